/*
 * Shows the activity's addresses list and reads it on every call rather than keeping a copy. A
 * list replaced by AddressLoadTask therefore appears once notifyDataSetChanged is called.
 */
package com.velnovex.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrano.bean.OrderRecord;

/**
 * 收货地址列表: 点击一行修改, 长按删除
 */
final class AddressListAdapter extends BaseAdapter {
	final DeliveryAddressListActivity activity;

	AddressListAdapter(DeliveryAddressListActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		// A null list, as left when getAddressList returns null, counts as zero rows.
		return activity.addresses == null ? 0 : activity.addresses.size();
	}

	public final Object getItem(int position) {
		return activity.addresses.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.address_list_item, null);
		}
		// The detail line joins province, city, district and street with no separators, then adds
		// a space and the zip. A null part prints as "null".
		OrderRecord address = (OrderRecord) activity.addresses.get(position);
		((TextView) convertView.findViewById(R.id.address_item_name)).setText(address.getConsigneeName());
		((TextView) convertView.findViewById(R.id.address_item_phone)).setText(address.getPhone());
		((TextView) convertView.findViewById(R.id.address_item_detail)).setText(address.getProvince() + address.getCity()
				+ address.getDistrict() + address.getStreetAddress() + " " + address.getZipCode());
		// Listeners are rebound on every call so that a reused row view acts on its current
		// position.
		convertView.setOnClickListener(new AddressEditClickListener(this, position));
		convertView.setOnLongClickListener(new AddressLongClickListener(this, position));
		return convertView;
	}
}
