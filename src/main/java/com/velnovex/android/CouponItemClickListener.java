package com.velnovex.android;

import android.content.Intent;
import android.view.View;

final class CouponItemClickListener implements View.OnClickListener {

	final CouponAdapter adapter;
	private final int position;

	CouponItemClickListener(CouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity , DealDetailActivity.class);
		intent.putExtra("tid", adapter.activity.orderItems.get(position).getTid());
		intent.putExtra("nowprice", adapter.activity.orderItems.get(position).getNowPrice());
		intent.putExtra("price", adapter.activity.orderItems.get(position).getPrice());
		adapter.activity.startActivity(intent);
	}
}
