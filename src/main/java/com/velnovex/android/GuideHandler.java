package com.velnovex.android;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

/**
 * Shows the guide popup once GuideStartRunnable reports that the window can hold it (message 1).
 */
final class GuideHandler extends Handler {
	final GuideActivity activity;

	GuideHandler(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.isFinishing() && !activity.popup.isShowing()) {
				activity.popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			}
			break;
		default:
			break;
		}
	}
}
