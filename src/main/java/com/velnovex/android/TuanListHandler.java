/*
 * Receives a refreshed deal list on the UI thread and installs it as MainActivity's cachedList,
 * then ends the pull-down load state. For a non-empty list it recomputes the page count and saves
 * the list to the cache.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.bean.Deal;

import java.util.ArrayList;

final class TuanListHandler extends Handler {
	final MainActivity activity;

	TuanListHandler(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		this.activity.cachedList = ((ArrayList) paramMessage.obj);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.pullDownView.notifyLoadComplete();
		if ((this.activity.cachedList != null)
				&& (this.activity.cachedList.size() > 0)) {
			int i = Integer.parseInt(((Deal) this.activity.cachedList.get(0)).getTotalCount());
			// The total is divided by 10 per page and rounded up: a total of 41 gives 4 + 1 = 5
			// pages.
			this.activity.pageCount = (i / 10 + (i % 10 > 0 ? 1 : 0));
			this.activity.cacheManager.saveMainItems(this.activity, this.activity.cachedList);
		}
		if (this.activity.pageCount <= 1)
			this.activity.pullDownView.setNoMoreData(true);
	}
}
