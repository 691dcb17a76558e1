/*
 * Runnable that fetches page 1 of a deal's comments off the UI thread and posts the list to the
 * given handler as what 0. If the fetch throws, it posts activity.rateList, the list already held.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class InitRateListRunnable implements Runnable {

	InitRateListRunnable(final DealRateListActivity ratelist, Handler handler) {
		super();
		activity = ratelist;
		this.handler = handler;
	}

	public final void run() {
		java.util.ArrayList list = activity.rateList;
		try {

			list = TuanApi.getTuanComments(
					activity.tuanDetail.getId(), "1");

		} catch (Exception e) {
			// Clears the thread's interrupt flag before logging, and the message is still sent
			// afterwards.
			Thread.interrupted();
			e.printStackTrace();

		}
		Message message = handler.obtainMessage(0, list);
		message.sendToTarget();
	}

	final DealRateListActivity activity;
	private final Handler handler;

}
