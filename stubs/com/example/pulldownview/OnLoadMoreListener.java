// Stand-in for the pull-down list library's listener: called when the user pulls to refresh or asks for more.
package com.example.pulldownview;

public interface OnLoadMoreListener {
	void onLoadMore();

	void onRefresh();
}
