/*
 * Builds the distance filter panel by inflating filter_list into itself. It fills the panel's
 * ListView with a SingleChoiceAdapter over distanceLabels and hands taps to
 * CenterItemClickListener. That listener reads context, handler, listener and both arrays straight
 * from this view. The Handler passed in receives the what=5 message for each choice.
 */
package com.ralrano.android.views;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velnovex.android.R;
import com.ralrano.android.adapter.SingleChoiceAdapter;

/**
 * Distance menu of the middle tab. List position maps one-to-one to the arrays below.
 * CenterItemClickListener reads the package-private fields directly.
 */
public final class CenterTabView extends RelativeLayout
{
	Context context;

	Handler handler;

	/**
	 * This may stay null; the click listener checks it before calling.
	 */
	OnCenterSelectListener listener;

	private ListView listView;

	private SingleChoiceAdapter adapter;

	/**
	 * The labels must keep the same order and length as distanceValues, because one list position
	 * indexes both arrays.
	 */
	final String distanceLabels[] = { "\u5168\u90E8", "500\u7C73", "1\u5343\u7C73",
			"3\u5343\u7C73", "5\u5343\u7C73" };

	/**
	 * Distances in metres; the first position means any distance.
	 */
	final String distanceValues[] = { "", "500", "1000", "3000", "5000" };

	public CenterTabView(Context context, Handler handler)
	{
		super(context);
		this.context = context;
		this.handler = handler;
		((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.filter_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_mid));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SingleChoiceAdapter(context, distanceLabels);
		adapter.setTextSizeLarge();
		listView.setAdapter(adapter);
		adapter.setSelectionListener(new CenterItemClickListener(this));
	}

	public final void setOnCenterSelectListener(OnCenterSelectListener centerSelectListener)
	{
		listener = centerSelectListener;
	}

}
