/*
 * Main-thread handler for DealDetailActivity. Each handled code dismisses the progress dialog,
 * then shows a retryable load failure (-100), fills the loaded detail (11), toasts the
 * favoriteResult message (101) or shows an empty toast (102).
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralrano.android.helpers.AppUtils;

/**
 * 团购详情 Activity Hanlder 处理类
 *
 *
 */
final class DealDetailHandler extends Handler {
	final DealDetailActivity activity;
	DealDetailHandler(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case -100:
			activity.dismissProgress();
			activity.loadingBar.setVisibility(View.GONE);
			activity.loadingText.setText(R.string.loading_failed);
			// The failure text becomes clickable and is wired to a DealDetailRetryClickListener
			// built with this handler.
			activity.loadingText
					.setOnClickListener(new DealDetailRetryClickListener(this));
			break;
			case 11:
				activity.dismissProgress();
				activity.loadingBar.setVisibility(View.GONE);
				activity.fillDetail();
				break;
			case 101:
				activity.dismissProgress();
				AppUtils.showToast(activity, activity.favoriteResult.getMessage(),
						2);
				break;
			case 102:
				activity.dismissProgress();
				AppUtils.showToast(activity,
						"",
						2);
				break;
			default :
				break;
		}
	}
}
