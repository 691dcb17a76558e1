/*
 * Handles the buttons on the payment-success screen, choosing the action by the clicked view's id.
 * Back and home both finish this screen and open MenuTabActivity. The order button opens
 * OrderListActivity in "nouse" mode and leaves this screen on the stack.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

final class PaySuccessClickListener implements View.OnClickListener {

	final PaySuccessActivity activity;

	PaySuccessClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImageView:
			activity.finish();
			activity.intent = new Intent(activity, MenuTabActivity.class);
			activity.startActivity(activity.intent);
			break;
		case R.id.orderButton:
			activity.intent = new Intent(activity, OrderListActivity.class);
			activity.intent.putExtra("uid", activity.orderData.getUserId());
			// "nouse" makes OrderListActivity load the coupon list rather than the order list.
			activity.intent.putExtra("type", "nouse");
			activity.startActivity(activity.intent);
			break;
		case R.id.homeButton:
			activity.finish();
			activity.intent = new Intent(activity, MenuTabActivity.class);
			activity.startActivity(activity.intent);
			break;
		}
	}
}
