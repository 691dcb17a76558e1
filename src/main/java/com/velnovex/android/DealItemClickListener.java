/*
 * Opens the deal detail screen for one favourite row. Each listener keeps the row position given
 * by FavAdapter, and on click it reads that deal from the activity's favItems and passes its id,
 * current price and price as extras.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.ralrano.bean.Deal;

final class DealItemClickListener implements View.OnClickListener
{
	private final int position;
	final FavAdapter adapter;

	DealItemClickListener(FavAdapter favAdapter, int position)
	{
		this.adapter = favAdapter;
		this.position=position;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.adapter.favActivity, DealDetailActivity.class);
		intent.putExtra("tid", ((Deal)this.adapter.favActivity.favItems.get(this.position)).getId());
		intent.putExtra("nowprice", ((Deal)this.adapter.favActivity.favItems.get(this.position)).getNowPrice());
		intent.putExtra("price", ((Deal)this.adapter.favActivity.favItems.get(this.position)).getPrice());
		this.adapter.favActivity.startActivity(intent);
	}
}
