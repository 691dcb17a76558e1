/*
 * Receives the cache-clearing outcome that ClearCacheTask posts and, on the main thread, closes
 * MoreActivity's progress dialog and shows a toast: message 1 is the success case, message 2 the
 * failure case, and any other code is ignored.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

final class ClearCacheHandler extends Handler {
	final MoreActivity activity;

	ClearCacheHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.dismissProgress();
			AppUtils.showToast(this.activity, "\u7f13\u5b58\u5df2\u6e05\u7406\u5b8c\u6bd5", 2);
			break;
		case 2:
			this.activity.dismissProgress();
			AppUtils.showToast(this.activity, "", 2);
			break;
		default:
			break;
		}
	}
}
