/*
 * Builds the sort filter panel from five fixed labels and their parallel sort values, shown
 * through the shared filter_list layout. A SortItemClickListener attached to the adapter reads
 * these package fields on each pick. It can notify two independent listeners: one given the value
 * and label, one given only the label.
 */
package com.ralrano.android.views;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velnovex.android.R;
import com.ralrano.android.adapter.SingleChoiceAdapter;

public final class SortFilterView extends RelativeLayout
{
	Context context;

	Handler handler;

	SortSelectListener listener;

	FooterChangeListener footerListener;

	private ListView listView;

	private SingleChoiceAdapter adapter;

	final String sortLabels[] = { "\u9ED8\u8BA4\u6392\u5E8F", "\u6700\u65B0\u53D1\u5E03",
			"\u4EBA\u6C14\u6700\u9AD8", "\u4EF7\u683C\u6700\u4F4E", "\u9500\u91CF\u6700\u9AD8" };

	/**
	 * Indexed in step with sortLabels. Positions 0 and 1 share one value, so both store the same
	 * AppGlobals.sortValue. For example, position 3 gives the value "2".
	 */
	final String sortValues[] = { "", "", "1", "2", "3" };

	String selectedLabel = "\u9ED8\u8BA4\u6392\u5E8F";

	public SortFilterView(Context context, Handler handler)
	{
		super(context);
		this.context = context;
		this.handler = handler;
		((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.filter_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_right));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SingleChoiceAdapter(context, sortLabels);
		adapter.setTextSizeLarge();
		listView.setAdapter(adapter);
		adapter.setSelectionListener(new SortItemClickListener(this));
	}

	public final void setOnSortSelectListener(SortSelectListener sortSelectListener)
	{
		listener = sortSelectListener;
	}

	/**
	 * For screens that want only the chosen label.
	 */
	public final void setOnSelectListener(FooterChangeListener footerChangeListener)
	{
		footerListener = footerChangeListener;
	}

}
