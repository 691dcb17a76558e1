/*
 * Handles the buy, back and share buttons of ImageWebContentActivity, choosing the action by view
 * id. Buying reads uid from the activity's prefs. Without a uid it opens WxxyZdtLoginActivity
 * flagged with isBuy; otherwise it opens OrderActivity with tuanDetail under "tuanDetaildata".
 * Share offers a chooser for a plain-text send.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telbetro.android.WxxyZdtLoginActivity;
import com.ralrano.android.helpers.AppUtils;

/**
 * 商品详情页面点击监听: 购买, 返回, 分享
 */
final class ImageWebClickListener implements View.OnClickListener {
	final ImageWebContentActivity activity;

	ImageWebClickListener(ImageWebContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_btn:
			// Reads the uid again on every tap, so a login that finished meanwhile is picked up.
			activity.uid = activity.prefs.getString("uid", "");
			if (activity.uid == null || activity.uid.equals("")) {
				AppUtils.showToast(activity, "您还没有登录，请先登录账户!", 2);
				activity.intent = new Intent(activity, WxxyZdtLoginActivity.class);
				activity.intent.putExtra("isBuy", true);
				activity.startActivity(activity.intent);
			} else if (activity.tuanDetail != null) {
				activity.intent = new Intent(activity, OrderActivity.class);
				Bundle extras = new Bundle();
				extras.putSerializable("tuanDetaildata", activity.tuanDetail);
				activity.intent.putExtras(extras);
				activity.startActivity(activity.intent);
			}
			break;
		case R.id.header_inc_back:
			activity.finish();
			break;
		case R.id.header_inc_btn_right: {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(Intent.EXTRA_TEXT,
					activity.getResources().getString(R.string.user_feeds_share_sentence));
			// The flag is set on the inner send intent, not on the chooser that wraps it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
			break;
		}
		default:
			break;
		}
	}
}
