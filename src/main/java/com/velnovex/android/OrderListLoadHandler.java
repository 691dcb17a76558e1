/*
 * Receives the result of a pull-down refresh for OrderListActivity. It resets to page 1, replaces
 * either couponItems (list type nouse) or listItems with the list in message.obj, notifies the
 * matching adapter and ends the refresh.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.bean.Coupon;
import com.ralrano.bean.Order;

import java.util.ArrayList;

final class OrderListLoadHandler extends Handler
{
	final OrderListRefreshListener listener;
	OrderListLoadHandler(OrderListRefreshListener listener)
	{
		this.listener = listener;
	}

	public final void handleMessage(Message message)
	{
		this.listener.activity.currentPage = 1;
		if (this.listener.activity.listType.equals("nouse")) {
			this.listener.activity.titleView.setText("");
			this.listener.activity.couponItems = (ArrayList<Coupon>) message.obj;
			this.listener.activity.couponAdapter.notifyDataSetChanged();
			this.listener.activity.pullDownView.onRefreshFinished(true);
			// The page count comes from the first item's tuanCount in pages of 10, rounded up: 31
			// gives 3 + 1 = 4. With an empty list the previous loadCount stays.
			if(this.listener.activity.couponItems.size() > 0){
				this.listener.activity.loadCount = (Integer.parseInt(this.listener.activity.couponItems.get(0).getTuanCount()) / 10 + (0 < Integer.parseInt(this.listener.activity.couponItems.get(0).getTuanCount()) % 10 ? 1 : 0));
			}
			// Load-more stays on only while loadCount is greater than the page just loaded; e.g.
			// with loadCount 4 and page 1 it stays on.
			if (this.listener.activity.loadCount <= this.listener.activity.currentPage) {

				this.listener.activity.pullDownView.setNoMoreData(true);
			}else{
				this.listener.activity.pullDownView.setNoMoreData(false);
			}
		}else{
			this.listener.activity.listItems = (ArrayList<Order>) message.obj;
			this.listener.activity.orderAdapter.notifyDataSetChanged();
			this.listener.activity.pullDownView.onRefreshFinished(true);
			if(this.listener.activity.listItems.size() > 0){
				// Orders use the same page arithmetic, based on the first order's tuanCount.
				this.listener.activity.loadCount = (Integer.parseInt(this.listener.activity.listItems.get(0).getTuanCount()) / 10 + (0 < Integer.parseInt(this.listener.activity.listItems.get(0).getTuanCount()) % 10 ? 1 : 0));
			}
			if (this.listener.activity.loadCount <= this.listener.activity.currentPage) {

				this.listener.activity.pullDownView.setNoMoreData(true);
			}else{
				this.listener.activity.pullDownView.setNoMoreData(false);
			}
		}
	}
}
