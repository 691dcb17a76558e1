/*
 * Pull-down listener for MainActivity's list. When the network is up, load-more and refresh each
 * start an asynchronous load with a handler that receives the result. Without network, each resets
 * the pull-down view's state and shows a toast.
 */
package com.velnovex.android;

import com.example.pulldownview.OnLoadMoreListener;
import com.ralrano.android.helpers.AppUtils;

final class MainPullListener implements OnLoadMoreListener {
	final MainActivity activity;

	MainPullListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onLoadMore() {
		if (AppUtils.isNetworkAvailable(activity)) {
			MainActivity.loadNextPageAsync(activity, new MainLoadMoreHandler(this));
			return;
		}
		this.activity.pullDownView.setNoMoreData(false);
		AppUtils.showToast(this.activity, "", 1);
	}

	@Override
	public final void onRefresh() {
		if (AppUtils.isNetworkAvailable(activity)) {
			this.activity.loadDataAsync(new MainRefreshHandler(this));
			return;
		}
		this.activity.adapter.notifyDataSetChanged();
		this.activity.pullDownView.notifyRefreshComplete(true);
		// Load-more stays enabled only while pages remain past the current one; for example,
		// pageCount 3 with currentPage 3 disables it.
		if (this.activity.pageCount <= this.activity.currentPage)
			this.activity.pullDownView.setNoMoreData(true);
		else
			this.activity.pullDownView.setNoMoreData(false);
		AppUtils.showToast(this.activity, "", 1);
	}
}
