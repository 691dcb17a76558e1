/*
 * Handler for LoadMoreRunnable's message. A payload other than the empty string means
 * activity.pageList holds the new page, whose items are appended to rateList before the adapter is
 * refreshed. The empty-string payload marks the pull view as having no more data.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: RateListLoadMoreHandler 
 * @Description: 加载更多
 */
final class RateListLoadMoreHandler extends Handler {

	RateListLoadMoreHandler(final RateListRefreshListener refreshListener) {
		super();
		this.refreshListener = refreshListener;
	}

	public final void handleMessage(Message message) {

		if (!"".equals(message.obj.toString())) {
			// Items are read from pageList, not from message.obj, so pageList must still hold the
			// page that was just fetched.
			for (int i = 0; i < refreshListener.activity.pageList.size(); i++) {
				refreshListener.activity.rateList
						.add(refreshListener.activity.pageList
								.get(i));
			}
			refreshListener.activity.adapter.notifyDataSetChanged();
			refreshListener.activity.pullView
					.setListEmpty(refreshListener.activity.rateList.isEmpty());
		} else {
			refreshListener.activity.adapter.notifyDataSetChanged();
			refreshListener.activity.pullView.setNoMoreData();
		}
	}

	private final RateListRefreshListener refreshListener;
}
