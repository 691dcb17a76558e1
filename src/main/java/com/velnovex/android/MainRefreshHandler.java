/*
 * Applies a pull-to-refresh result: the list in msg.obj replaces cachedList, currentPage resets to
 * 1, and the pull view is told that the refresh is complete.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.bean.Deal;

import java.util.ArrayList;

final class MainRefreshHandler extends Handler {
	final MainPullListener pullListener;

	MainRefreshHandler(MainPullListener pullListener) {
		this.pullListener = pullListener;
	}

	@Override
	public final void handleMessage(Message msg) {
		pullListener.activity.currentPage = 1;
		this.pullListener.activity.cachedList = ((ArrayList) msg.obj);
		this.pullListener.activity.adapter.notifyDataSetChanged();
		this.pullListener.activity.pullDownView.notifyRefreshComplete(true);
		// A null list leaves the no-more-data flag as it was, and an empty list keeps the old
		// pageCount.
		if (this.pullListener.activity.cachedList != null) {
			if (this.pullListener.activity.cachedList.size() > 0) {
				// The total count is read from the first deal and must parse as an integer.
				int i = Integer
						.parseInt(((Deal) this.pullListener.activity.cachedList
								.get(0)).getTotalCount());
				// Ten deals per page, rounded up: a total of 25 gives 2 + 1 = 3 pages, and 20
				// gives 2.
				this.pullListener.activity.pageCount = (i / 10 + (i % 10 > 0 ? 1
						: 0));
			}
			if (this.pullListener.activity.pageCount <= this.pullListener.activity.currentPage)
				this.pullListener.activity.pullDownView.setNoMoreData(true);
			else
				this.pullListener.activity.pullDownView.setNoMoreData(false);
		}
	}
}
