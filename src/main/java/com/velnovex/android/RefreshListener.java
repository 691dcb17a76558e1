package com.velnovex.android;

import com.example.pulldownview.OnLoadMoreListener;

/**
 * @ClassName: RefreshListener 
 * @Description: 刷新
 */
final class RefreshListener implements OnLoadMoreListener {
	final DealRateListActivity activity;

	RefreshListener(final DealRateListActivity ratelist) {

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
        DealRateListActivity.refreshRateList(activity, new RefreshHandler(this));
    }
}
