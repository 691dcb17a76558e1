/*
 * Asks TuanApi to mark the activity's current deal as a favorite for its uid and keeps the reply
 * in activity.favoriteResult. It then posts what=101 to the activity's handler when the reply is
 * non-null, or 102 when it is null.
 */
package com.velnovex.android;

import android.os.Message;

import com.ralrano.bean.FavoriteResult;
import com.lorrelia.android.api.TuanApi;

/**
 * 设置关注
 */

public final class DealDetailFavoriteRunnable implements Runnable {
	final DealDetailActivity activity;

	public DealDetailFavoriteRunnable(final DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.favoriteResult = new FavoriteResult();
		activity.favoriteResult = TuanApi.setTuanFavorite(activity.tuanDetail.getTuanId(),
				activity.uid);

		Message msg = activity.handler.obtainMessage();
		if (activity.favoriteResult != null) {
			msg.what = 101;
		} else {
			msg.what = 102;
		}
		activity.handler.sendMessage(msg);
	}
}
