/*
 * Worker that waits two seconds, advances MainActivity to the next page and fetches that page if
 * it exists. It posts the result to a handler as code 0: the new list, an empty string when no
 * pages remain, or null after an exception.
 */
package com.velnovex.android;

import android.os.Handler;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.bean.Deal;

final class TuanPageLoader implements Runnable {
	final MainActivity activity;
	private final Handler handler;

	TuanPageLoader(MainActivity paramMainActivity, Handler paramHandler) {
		this.activity = paramMainActivity;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000L);
			// currentPage is incremented even when the fetch below is skipped or fails.
			this.activity.currentPage = (1 + this.activity.currentPage);
			int i = Integer.parseInt(((Deal) this.activity.cachedList.get(0)).getTotalCount());
			// For example, a total of 35 gives 3 + 1 = 4 pages, so page 5 is never requested.
			int pages = (i / 10 + (i % 10 > 0 ? 1 : 0));
			this.activity.pageCount = pages;
			if (pages >= this.activity.currentPage) {
				this.activity.items = TuanApi.getTuanList(AppGlobals.typeId, AppGlobals.cityId, AppGlobals.sortValue, AppGlobals.searchKeyword, "" + this.activity.currentPage);
				this.handler.obtainMessage(0, this.activity.items).sendToTarget();
				return;
			}
			this.handler.obtainMessage(0, "").sendToTarget();
			return;
		} catch (Exception localException) {
			Thread.interrupted();
			localException.printStackTrace();
			this.handler.obtainMessage(0, null).sendToTarget();
		}
	}
}
