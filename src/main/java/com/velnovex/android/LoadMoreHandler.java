package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.bean.TuanComment;

/**
 * @ClassName: LoadMoreHandler 
 * @Description: 加载更多
 */
final class LoadMoreHandler extends Handler {

	LoadMoreHandler(final RateListRefreshListener refreshlistener) {
		super();
		refreshListener = refreshlistener;
	}

	public final void handleMessage(Message message) {

		if (!"".equals(message.obj.toString())) {
			for (int i = 0; i < refreshListener.activity.pageList.size(); i++) {
				refreshListener.activity.rateList
						.add((TuanComment) refreshListener.activity.pageList
								.get(i));
			}
			refreshListener.activity.refreshTask.notifyDataSetChanged();
			refreshListener.activity.pullView
					.setListEmpty(refreshListener.activity.rateList.isEmpty());
		} else {
			refreshListener.activity.refreshTask.notifyDataSetChanged();
			refreshListener.activity.pullView.setNoMoreData();
		}
	}

	private final RateListRefreshListener refreshListener;
}
