/*
 * Opens the deal detail screen for the tapped order. It passes the order's tid, buy time and price
 * as extras.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

final class OrderItemClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final int position;

	OrderItemClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity , DealDetailActivity.class);
		intent.putExtra("tid", adapter.activity.listItems.get(position).getTid());
		// The buy time is sent under the "nowprice" key that DealDetailActivity reads.
		intent.putExtra("nowprice", adapter.activity.listItems.get(position).getBuyTime());
		intent.putExtra("price", adapter.activity.listItems.get(position).getPrice());
		adapter.activity.startActivity(intent);
	}
}
