/*
 * List adapter for the deal rating screen that reads its rows straight from the activity's
 * rateList. Any change to that list appears after notifyDataSetChanged. Each row shows the
 * commenter's name, a read-only rating parsed from the score string, the comment text and its
 * date. getItem returns the position, not the comment.
 */
package com.velnovex.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.bean.TuanComment;

/**
 * 评价列表适配
 */
public final class RateListAdapter extends BaseAdapter {

	public RateListAdapter(final DealRateListActivity activityRateList) {
		super();
		activity = activityRateList;
	}

	public final int getCount() {
		// A null list counts as empty, and RateListRefreshHandler can store a null list.
		return activity.rateList == null ? 0 : activity.rateList.size();
	}

	public final Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}
	//评价晒单列表布局定义   图  标题 评分
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when no recycled view is supplied. Recycled views are refilled by
		// the lines below.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.rate_list_item,
					null);
		}

		convertView.findViewById(R.id.post_image);
		TextView titleTextView = (TextView) convertView
				.findViewById(R.id.post_title);
		RatingBar ratingBar = (RatingBar) convertView
				.findViewById(R.id.post_ratingbar);
		// Indicator mode stops the user from changing the displayed score.
		ratingBar.setIsIndicator(true);
		TextView commentsTextView = (TextView) convertView
				.findViewById(R.id.post_comments);

		TextView dateTextView = (TextView) convertView
				.findViewById(R.id.post_date);

		titleTextView
				.setText(((TuanComment) activity.rateList.get(position)).getUsername());
		// The score must parse as a float; for example, "4.5" sets a rating of 4.5.
		ratingBar.setRating(Float.parseFloat(((TuanComment) activity.rateList
				.get(position)).getScore()));
		commentsTextView.setText(((TuanComment) activity.rateList.get(position))
				.getMessage());

		dateTextView.setText(((TuanComment) activity.rateList.get(position))
				.getDateline());

		return convertView;
	}

	// DealRateListActivity 列表活动
	final DealRateListActivity activity;
	// BitmapUtil 位图调整
	BitmapUtil helper = new BitmapUtil();
}
