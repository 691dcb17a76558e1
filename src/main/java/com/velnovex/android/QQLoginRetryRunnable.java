/*
 * Posted by QQUserInfoListener through runOnUiThread. It calls tencentAuth.b with the listener's
 * activity, its stored scope and a new QQAuthListener.
 */
package com.velnovex.android;

final class QQLoginRetryRunnable
	implements Runnable
{
	final QQUserInfoListener listener;

	QQLoginRetryRunnable(QQUserInfoListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		listener.activity.tencentAuth.b(listener.activity, listener.scope, new QQAuthListener(listener.activity));
	}
}
