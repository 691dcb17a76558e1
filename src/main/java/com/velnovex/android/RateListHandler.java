/*
 * Handler on the rating list screen that answers InitRateListTask. Code 40 hides progress, ends
 * the pull view's load state, flags whether the list is empty and installs a new adapter over
 * rateList. Code -100 hides progress and shows a toast.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

/**
 * @ClassName: RateListHandler 
 * @Description: 消息处理 异步启动
 */
final class RateListHandler extends Handler {

	RateListHandler(final DealRateListActivity ratelist) {
		super();
		activity = ratelist;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:
			break;
		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "", 2);
			break;
		case 40:
			activity.dismissProgress();
			activity.pullView.finishLoad();
			// rateList is not null here, because the task sends 40 only after a non-null fetch.
			activity.pullView.setListEmpty(activity.rateList.isEmpty());

			activity.adapter = new RateListAdapter(activity);
			activity.listView.setDivider(activity.getResources().getDrawable(
					R.drawable.list_divider_line));
			activity.listView.setAdapter(activity.adapter);

			break;
		}
	}

	final DealRateListActivity activity;
}
