/*
 * Pull view listener for the rating list. It passes each load-more or refresh gesture to
 * DealRateListActivity's static helpers, each time with a new handler bound to this listener, so
 * the results reach the same activity.
 */
package com.velnovex.android;

import com.example.pulldownview.OnLoadMoreListener;

/**
 * @ClassName: RateListRefreshListener 
 * @Description: 刷新
 */
final class RateListRefreshListener implements OnLoadMoreListener {
	/**
	 * Both handlers reach the activity through this field.
	 */
	final DealRateListActivity activity;

	RateListRefreshListener(final DealRateListActivity ratelist) {

		super();
		activity = ratelist;
	}

	/* (non-Javadoc)
	 * @see com.example.pulldownview.OnLoadMoreListener#onLoadMore()
	 */
	public final void onLoadMore()
    {
        DealRateListActivity.loadMoreRates(activity, new RateListLoadMoreHandler(this));
    }

	public final void onRefresh()
    {
        DealRateListActivity.refreshRateList(activity, new RateListRefreshHandler(this));
    }
}
