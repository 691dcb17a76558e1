package com.velnovex.android;

final class QQLoginRetryRunnable
	implements Runnable
{
	final QQLoginListener listener;

	QQLoginRetryRunnable(QQLoginListener qqloginlistener)
	{
		listener = qqloginlistener;
	}

	public final void run()
	{
		listener.activity.tencentAuth.b(listener.activity, listener.pageName, new QQLoginCallback(listener.activity, (byte)0));
	}
}
