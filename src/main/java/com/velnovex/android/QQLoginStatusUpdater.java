package com.velnovex.android;

final class QQLoginStatusUpdater
	implements Runnable
{
	final QQLoginActivity activity;
	private final String text;

	QQLoginStatusUpdater(QQLoginActivity qqactivity, String s)
	{
		super();
		activity = qqactivity;
		text = s;
	}

	public final void run()
	{
		if (activity.dialog.isShowing())
			activity.dialog.dismiss();
		activity.statusText.setText(text);
	}
}
