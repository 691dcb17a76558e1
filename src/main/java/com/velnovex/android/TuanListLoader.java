/*
 * Worker that fetches the deal list with the global filters and posts it to a handler as message
 * code 0, with the list as obj.
 */
package com.velnovex.android;

import android.os.Handler;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.AppGlobals;

final class TuanListLoader implements Runnable {
	final MainActivity activity;
	private final Handler handler;

	TuanListLoader(MainActivity paramMainActivity, Handler paramHandler) {
		this.activity = paramMainActivity;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		// Starting from the current cachedList means a failed fetch posts the old list back
		// instead of nothing.
		Object list = this.activity.cachedList;
		try {
			list = TuanApi.getTuanList(AppGlobals.typeId,
					AppGlobals.cityId, AppGlobals.sortValue, AppGlobals.searchKeyword, "");
		} catch (Exception localException) {
			// Clears the thread's interrupt flag before logging.
			Thread.interrupted();
			localException.printStackTrace();
		}
		this.handler.obtainMessage(0, list).sendToTarget();
	}
}
