/*
 * Connects the pull-down view's refresh and load-more gestures to OrderListActivity. Each gesture
 * hands a new result handler to startLoadMoreThread or startRefreshThread, and
 * OrderListLoadHandler then applies the refreshed list.
 */
package com.velnovex.android;

import com.example.pulldownview.OnLoadMoreListener;

final class OrderListRefreshListener
	implements OnLoadMoreListener
{
	final OrderListActivity activity;

	OrderListRefreshListener(OrderListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onLoadMore()
	{
		this.activity.startLoadMoreThread(new OrderListMoreHandler(this));
	}

	@Override
	public final void onRefresh()
	{

		if (OrderListActivity.isNetworkAvailable(this.activity)) {
			
			this.activity.startRefreshThread(new OrderListLoadHandler(this));
			
		} else {
			this.activity.pullDownView.onRefreshFinished(false);
			if (this.activity.listType == null || !this.activity.listType.equals("nouse")) {

				if (activity.loadCount <= activity.currentPage) {

					this.activity.pullDownView.setNoMoreData(true);
				} else {

					this.activity.pullDownView.setNoMoreData(false);
				}
			} else {

				this.activity.titleView.setText("示例团券 (离线)");

				this.activity.dataPrefs =  this.activity.getSharedPreferences("couponMoreList", 0);
				if (this.activity.dataPrefs.getInt("pageSize", 1) <= this.activity.currentPage) {

					this.activity.pullDownView.setNoMoreData(true);
				} else {

					this.activity.pullDownView.setNoMoreData(false);
				}
			}
		}
	}
}
