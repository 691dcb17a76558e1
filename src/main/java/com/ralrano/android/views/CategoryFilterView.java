/*
 * Builds a category filter panel whose list shows a fixed first label followed by each DealClass
 * name, with the class ids kept in a parallel list. Construction inflates the shared filter_list
 * layout, fills both lists and hands a CategoryItemClickListener to the adapter. That listener
 * later reads context, handler, ids, names and listener straight from these package fields.
 */
package com.ralrano.android.views;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velnovex.android.R;
import com.ralrano.android.adapter.SingleChoiceAdapter;
import com.ralrano.bean.DealClass;

import java.util.ArrayList;

public final class CategoryFilterView extends RelativeLayout
{

	private ArrayList categories;

	String selectedName;

	ArrayList names;

	Context context;

	Handler handler;

	ArrayList ids;

	CategorySelectListener listener;

	private ListView listView;

	private SingleChoiceAdapter adapter;

	public CategoryFilterView(Context context, ArrayList categories,
			Handler handler)
	{
		super(context);
		// Both lists must exist before initView, which appends to them.
		names = new ArrayList();
		ids = new ArrayList();
		selectedName = "item1";
		initView(context, categories, handler);
	}

	private void initView(Context context, ArrayList categories, Handler handler)
	{
		this.context = context;
		this.categories = categories;
		this.handler = handler;
		((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(R.layout.filter_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));
		listView = (ListView) findViewById(R.id.listView);
		names.add("\u5168\u90E8\u5206\u7C7B");
		// Keeps ids aligned with names, so one adapter position indexes both. For example, classes
		// A and B with ids "7" and "9" make position 2 resolve to "9". The listener casts each id
		// to String, so getClassId must return one.
		ids.add("");
		for (int i = 0; i < this.categories.size(); i++)
		{
			names.add(((DealClass) this.categories.get(i)).getClassName());
			ids.add(((DealClass) this.categories.get(i)).getClassId());
		}

		adapter = new SingleChoiceAdapter(context, names);
		adapter.setTextSizeLarge();
		listView.setAdapter(adapter);
		adapter.setSelectionListener(new CategoryItemClickListener(this));
	}

	public final void setOnCategorySelectListener(
			CategorySelectListener categorySelectListener)
	{
		listener = categorySelectListener;
	}

}
