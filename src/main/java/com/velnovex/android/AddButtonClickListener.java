/*
 * Handles the address list's add button by opening DeliveryAddressAdd_UpdateActivity for the user
 * id held by the activity, with no existing address attached.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

/**
 * 新增收货地址: 不带 addressid 和 state, 保存时走新增
 */
final class AddButtonClickListener implements View.OnClickListener {
	final DeliveryAddressListActivity activity;

	AddButtonClickListener(DeliveryAddressListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, DeliveryAddressAdd_UpdateActivity.class);
		intent.putExtra("uid", activity.userId);
		activity.startActivity(intent);
	}
}
