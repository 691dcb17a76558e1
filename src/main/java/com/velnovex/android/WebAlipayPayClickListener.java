package com.velnovex.android;

import android.view.View;

/**
 * On click it passes a new WebAlipayPayHandler to the activity's runInThread, and that handler
 * receives the outcome.
 */
final class WebAlipayPayClickListener
	implements android.view.View.OnClickListener
{

	final WebAlipayActivity activity;

	WebAlipayPayClickListener(WebAlipayActivity webactivity)
	{
		super();
		activity = webactivity;
	}

	public final void onClick(View view)
	{
		activity.runInThread(new WebAlipayPayHandler(this));
	}
}
