/*
 * Handler for a pull-to-refresh result. It replaces rateList with the fetched list and resets
 * pageNo to 1, so the next load-more asks for page 2. It then refreshes the adapter and ends the
 * pull view's refresh.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class RateListRefreshHandler extends Handler {

	RateListRefreshHandler(final RateListRefreshListener refreshlistener) {
		super();
		refreshListener = refreshlistener;
	}

	public final void handleMessage(Message message) {
		refreshListener.activity.pageNo = 1;
		refreshListener.activity.rateList = (ArrayList) message.obj;
		refreshListener.activity.adapter.notifyDataSetChanged();
		refreshListener.activity.pullView.finishRefresh(true);
		// A null list is treated as empty.
		refreshListener.activity.pullView
				.setListEmpty(refreshListener.activity.rateList == null || refreshListener.activity.rateList.isEmpty());
	}

	private final RateListRefreshListener refreshListener;
}
