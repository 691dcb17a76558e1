package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

/**
 * 检测消息
 */
final class DealRateHandler extends Handler {
	final DealRateActivity activity;

	DealRateHandler(final DealRateActivity activity) {
		this.activity = activity;
	}

	/**
	 * 601 shows the server message and finishes. 600 shows it and stays. 602 and 603 are content
	 * checks, and -100 is a network failure. Other codes do nothing and leave the dialog open.
	 * rateResult must be set before 600 or 601 arrive.
	 */
	public final void handleMessage(final Message m) {
		super.handleMessage(m);
		switch (m.what) {
		// 评价提交成功
		case 601:
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.rateResult.getMessage(), 1);
			activity.finish();
			break;
		case 600:
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.rateResult.getMessage(), 1);
			break;
		case 602:
			activity.dismissProgress();
			AppUtils.showToast(activity, "评价内容字数太少!", 1);
			break;
		case 603:
			activity.dismissProgress();
			AppUtils.showToast(activity, "评价内容和图片上传不能都为空!", 1);
			break;
		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "网络异常,请检查网络!", 1);
			break;
		}
	}
}
