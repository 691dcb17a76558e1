/*
 * Runnable that closes the activity's dialog if it is showing, then puts the given text into
 * statusText. It touches views, so it has to run on the UI thread.
 */
package com.velnovex.android;

final class QQLoginStatusUpdater
	implements Runnable
{
	final QQLoginActivity activity;
	private final String text;

	QQLoginStatusUpdater(QQLoginActivity activity, String text)
	{
		super();
		this.activity = activity;
		this.text = text;
	}

	public final void run()
	{
		if (activity.dialog.isShowing())
			activity.dialog.dismiss();
		activity.statusText.setText(text);
	}
}
