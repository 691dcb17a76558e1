package com.velnovex.android;

import android.os.Handler;

import com.lorrelia.android.api.TuanApi;

/**
 * Background job that asks TuanApi.confirmAlipayPayment for the status of the activity's uid and
 * orderNo. It stores the answer in webPayInfo and posts message 0 with it to the given handler.
 */
final class WebAlipayOrderRunnable
	implements Runnable
{
	final WebAlipayActivity activity;
	private final Handler handler;

	WebAlipayOrderRunnable(WebAlipayActivity webalipayactivity, Handler handler1)
	{
		activity = webalipayactivity;
		handler = handler1;
	}

	public final void run()
	{
		try
		{
			activity.webPayInfo = TuanApi.confirmAlipayPayment(activity.uid, activity.orderNo);
		}
		catch (Exception exception)
		{
			Thread.interrupted();
			exception.printStackTrace();
		}
		// This runs even after an exception, so the handler then receives the earlier webPayInfo,
		// which can be null.
		handler.obtainMessage(0, activity.webPayInfo).sendToTarget();
	}
}
