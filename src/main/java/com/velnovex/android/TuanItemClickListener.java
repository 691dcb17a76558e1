/*
 * Row click handler that opens DealDetailActivity for the deal at a fixed list position, passing
 * that deal's id, nowprice, price and showtitle values as intent extras.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.ralrano.bean.Deal;

final class TuanItemClickListener implements View.OnClickListener {
	final TuanListAdapter adapter;
	private final int position;

	TuanItemClickListener(TuanListAdapter paramTuanListAdapter, int paramInt) {
		this.adapter = paramTuanListAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.activity, DealDetailActivity.class);
		// The position is captured when the row is bound, but the deal is read from cachedList at
		// click time, so the list must still hold at least position + 1 items.
		localIntent.putExtra("tid", 
				((Deal) this.adapter.activity.cachedList.get(position)).getId());
		localIntent.putExtra("nowprice", 
				((Deal) this.adapter.activity.cachedList.get(position)).getNowPrice());
		localIntent.putExtra("price", 
				((Deal) this.adapter.activity.cachedList.get(position)).getPrice());
		localIntent.putExtra("showtitle", 
				((Deal) this.adapter.activity.cachedList.get(position)).getShowTitle());
		this.adapter.activity.startActivity(localIntent);
	}
}
