/*
 * Opens the deal detail screen for the tapped coupon row. It passes the coupon's tid, now-price
 * and price as extras.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

final class CouponItemClickListener implements View.OnClickListener {

	final CouponAdapter adapter;
	private final int position;

	CouponItemClickListener(CouponAdapter adapter, int position) {
		this.adapter = adapter;
		// Captured when the row is bound, so the item is read from couponItems again at click
		// time.
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity , DealDetailActivity.class);
		intent.putExtra("tid", adapter.activity.couponItems.get(position).getTid());
		intent.putExtra("nowprice", adapter.activity.couponItems.get(position).getNowPrice());
		intent.putExtra("price", adapter.activity.couponItems.get(position).getPrice());
		adapter.activity.startActivity(intent);
	}
}
