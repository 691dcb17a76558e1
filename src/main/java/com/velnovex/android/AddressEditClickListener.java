/*
 * Opens the address editor for one row, sending uid, the row's addressid, state "update" and the
 * whole OrderRecord.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.ralrano.bean.OrderRecord;

/**
 * 修改收货地址: 带上该行的地址
 */
final class AddressEditClickListener implements View.OnClickListener {
	final AddressListAdapter adapter;
	private final int position;

	AddressEditClickListener(AddressListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// The row is looked up by position when clicked, so it reflects activity.addresses as it
		// is at that moment.
		OrderRecord address = (OrderRecord) adapter.activity.addresses.get(position);
		Intent intent = new Intent(adapter.activity, DeliveryAddressAdd_UpdateActivity.class);
		intent.putExtra("uid", adapter.activity.userId);
		intent.putExtra("addressid", address.getAddressId());
		intent.putExtra("state", "update");
		// OrderRecord is Serializable through OrderData, so the record travels serialized in this
		// extra.
		intent.putExtra("orderBean", address);
		adapter.activity.startActivity(intent);
	}
}
