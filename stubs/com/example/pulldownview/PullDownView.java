// Stand-in for the pull-down list library's PullDownView: a list with a pull-to-refresh header and a load-more footer.
package com.example.pulldownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The header shows while the first load runs (after setShowHeader/init/setup), while the list is
 * pulled down and while a refresh runs. Pulling down further than PULL_DISTANCE and releasing calls
 * onRefresh; tapping the footer, or pulling up at the end of the list, calls onLoadMore. The callers
 * end each state under several names; each group below does the same thing.
 */
public class PullDownView extends LinearLayout {
	static final int PULL_DISTANCE = 60;

	private final TextView header;
	private final TextView footer;
	private final ScrollOverListView listView;
	private OnLoadMoreListener listener;
	private boolean loading;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean noMoreData;
	private boolean footerEnabled = true;
	private boolean listEmpty;
	private String lastUpdated = "";

	public PullDownView(Context context) {
		this(context, null);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 16, 0, 16);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ScrollOverListView(context);
		listView.owner = this;
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 24, 0, 24);
		footer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadMore();
			}
		});
		// A GONE row still takes its height in a ListView, so the footer text sits in a holder.
		LinearLayout holder = new LinearLayout(context);
		holder.addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.addFooterView(holder, null, false);
		updateViews();
	}

	// Start: show the header in its loading state until the first load ends.
	public void setShowHeader() {
		loading = true;
		updateViews();
	}

	public void init() {
		setShowHeader();
	}

	public void setup() {
		setShowHeader();
	}

	public ScrollOverListView getListView() {
		return listView;
	}

	public void setOnPullDownListener(OnLoadMoreListener l) {
		listener = l;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener l) {
		listener = l;
	}

	// The first (or a new) list load ended: the footer offers more pages again.
	public void notifyDidLoad() {
		loading = false;
		loadingMore = false;
		noMoreData = false;
		listEmpty = false;
		footerEnabled = true;
		updateViews();
	}

	public void notifyLoadComplete() {
		notifyDidLoad();
	}

	public void onLoadFinished() {
		notifyDidLoad();
	}

	public void finishLoad() {
		notifyDidLoad();
	}

	// A refresh ended; true when it brought data, which dates the header.
	public void notifyRefreshComplete(boolean updated) {
		refreshing = false;
		loading = false;
		if (updated) {
			lastUpdated = " (更新于 " + new SimpleDateFormat("HH:mm").format(new Date()) + ")";
		}
		updateViews();
	}

	public void onRefreshFinished(boolean updated) {
		notifyRefreshComplete(updated);
	}

	public void finishRefresh(boolean updated) {
		notifyRefreshComplete(updated);
	}

	// Ends a load-more; true means the last page is shown and no more is asked for.
	public void setNoMoreData(boolean noMore) {
		loadingMore = false;
		noMoreData = noMore;
		footerEnabled = true;
		updateViews();
	}

	public void setNoMoreData() {
		setNoMoreData(true);
	}

	public void setFooterEnabled(boolean enabled) {
		footerEnabled = enabled;
		updateViews();
	}

	// Ends a load-more or refresh; the footer says so when the list has nothing.
	public void setListEmpty(boolean empty) {
		loadingMore = false;
		footerEnabled = true;
		listEmpty = empty;
		updateViews();
	}

	void pulling(float distance) {
		if (refreshing || listener == null) {
			return;
		}
		header.setVisibility(VISIBLE);
		header.setText((distance > PULL_DISTANCE ? "松开刷新" : "下拉刷新") + lastUpdated);
	}

	void released(float distance) {
		if (refreshing || listener == null) {
			return;
		}
		if (distance > PULL_DISTANCE && !loadingMore) {
			refreshing = true;
			updateViews();
			listener.onRefresh();
		} else {
			updateViews();
		}
	}

	void loadMore() {
		if (listener == null || loadingMore || refreshing || noMoreData || !footerEnabled) {
			return;
		}
		loadingMore = true;
		updateViews();
		listener.onLoadMore();
	}

	private void updateViews() {
		if (refreshing || loading) {
			header.setVisibility(VISIBLE);
			header.setText(refreshing ? "正在刷新..." : "加载中...");
		} else {
			header.setVisibility(GONE);
		}
		footer.setVisibility(footerEnabled ? VISIBLE : GONE);
		if (loadingMore) {
			footer.setText("正在加载...");
		} else if (listEmpty) {
			footer.setText("暂无数据");
		} else if (noMoreData) {
			footer.setText("没有更多了");
		} else {
			footer.setText("点击加载更多");
		}
	}
}
