/*
 * Single click listener for DealDetailActivity that dispatches on the clicked view's id. Buying
 * and favoriting first read the uid from loginPrefs and treat an empty value as logged out. When
 * logged out, buying redirects to the login screen, while favoriting only shows a toast. The other
 * ids open detail, rating, map or dialer screens, passing the activity's tuanDetail under the key
 * tuanDetaildata, or launch a text share chooser. It writes the activity's intent, extras and uri
 * fields as it goes.
 */
package com.velnovex.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telbetro.android.WxxyZdtLoginActivity;
import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.ProgressDialogHelper;

/**
 * 团购详情Activity View 点击监听类
 * 
 */
final class DealDetailClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	DealDetailClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_buy:
			// Read again on every click, so a login completed on another screen is picked up.
			activity.uid = activity.loginPrefs.getString("uid", "");
			if (activity.uid == null || activity.uid.equals("")) {
				AppUtils.showToast(activity, "您还没有登录，请先登录账户!", 2);
				activity.intent = new Intent(activity, WxxyZdtLoginActivity.class);
				activity.intent.putExtra("isBuy", true);
				activity.startActivity(activity.intent);
			} else {
				// Without loaded details the buy click does nothing, so the order screen never
				// opens with empty data.
				if (activity.tuanDetail != null) {
					activity.intent = new Intent(activity, OrderActivity.class);
					activity.extras = new Bundle();
					activity.extras.putSerializable("tuanDetaildata",
							activity.tuanDetail);
					activity.intent.putExtras(activity.extras);
					activity.startActivity(activity.intent);
				}
			}

			break;
		case R.id.deal_image:
			if (activity.tuanDetail != null) {
				activity.intent = new Intent(activity,
						ImageWebContentActivity.class);
				activity.extras = new Bundle();
				activity.extras.putSerializable("tuanDetaildata",
						activity.tuanDetail);
				activity.intent.putExtras(activity.extras);
				activity.startActivity(activity.intent);
			}
			break;
		case R.id.image_back_to1:
			activity.finish();
			break;
		// Opens the same screen with the same extras as deal_image, but without checking
		// tuanDetail first.
		case R.id.button_rate:
			activity.intent = new Intent(activity, ImageWebContentActivity.class);
			activity.extras = new Bundle();
			activity.extras.putSerializable("tuanDetaildata",
					activity.tuanDetail);
			activity.intent.putExtras(activity.extras);
			activity.startActivity(activity.intent);
			break;
		case R.id.layout_price:
			activity.intent = new Intent(activity, ImageWebContentActivity.class);
			activity.extras = new Bundle();
			activity.extras.putSerializable("tuanDetaildata",
					activity.tuanDetail);
			activity.intent.putExtras(activity.extras);
			activity.startActivity(activity.intent);
			break;
		case R.id.layout_shop: {
			// Dials whatever text the shop phone view shows right now. ACTION_DIAL only fills in
			// the dialer and places no call.
			activity.uri = Uri.parse("tel:" + activity.shopPhoneText.getText());
			Intent intent = new Intent(Intent.ACTION_DIAL, activity.uri);
			activity.startActivity(intent);
			break;
		}
		case R.id.layout_bottom: {
			activity.uri = Uri.parse("tel:" + activity.getResources().getString(R.string.customer_service_phone));
			Intent intent = new Intent(Intent.ACTION_DIAL, activity.uri);
			activity.startActivity(intent);
			break;
		}
		case R.id.layout_rate: {
			// These cases build a local Intent and leave the activity's intent field alone, though
			// they still replace its extras.
			Intent intent = new Intent(activity, DealRateListActivity.class);
			activity.extras = new Bundle();
			activity.extras.putSerializable("tuanDetaildata",
					activity.tuanDetail);
			intent.putExtras(activity.extras);
			activity.startActivity(intent);
			break;
		}
		case R.id.layout_map: {
			Intent intent = new Intent(activity, DealMapActivity.class);
			activity.extras = new Bundle();
			activity.extras.putSerializable("tuanDetaildata",
					activity.tuanDetail);
			intent.putExtras(activity.extras);
			activity.startActivity(intent);
			break;
		}
		case R.id.image_fav:
			activity.uid = activity.loginPrefs.getString("uid", "");
			if (activity.uid == null || activity.uid.equals("")) {
				AppUtils.showToast(activity, "您还没有登录，请先登录账户!", 2);
			} else {
				if (activity.tuanDetail != null) {
					// The dialog is shown before the runnable starts, and the runnable then runs
					// on its own thread, off the UI thread.
					activity.progressDialog = ProgressDialogHelper.showProgressDialog(
							activity, "");
					new Thread(new DealDetailFavoriteRunnable(activity)).start();
				}
			}
			break;
		case R.id.image_share: {
			// Shares a fixed sentence from resources, not deal-specific text, through a chooser
			// titled with the activity title.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					activity.getResources().getString(
							R.string.user_feeds_share_sentence));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent,
					activity.getTitle()));
			break;
		}
		default:
			break;
		}
	}
}
