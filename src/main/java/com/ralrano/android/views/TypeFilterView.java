/*
 * Builds a type filter panel from DealClass entries: the shared filter_list layout, a fixed first
 * label, then each class name, with class ids kept in a parallel list. initView hands a
 * TypeItemClickListener to the adapter. That listener reads context, handler, ids, names and
 * listener from these package fields.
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

public final class TypeFilterView extends RelativeLayout
{

	private ArrayList types;

	String selectedName;

	ArrayList names;

	Context context;

	Handler handler;

	ArrayList ids;

	TypeSelectListener listener;

	private ListView listView;

	private SingleChoiceAdapter adapter;

	public TypeFilterView(Context context,
			ArrayList types, Handler handler)
	{
		super(context);
		// Created before initView because it appends to both lists.
		names = new ArrayList();
		ids = new ArrayList();
		selectedName = "item1";
		initView(context, types, handler);
	}

	private void initView(Context context,
			ArrayList types, Handler handler)
	{
		this.context = context;
		this.types = types;
		this.handler = handler;
		((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.filter_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));
		listView = (ListView) findViewById(R.id.listView);
		names.add("\u5168\u90E8\u5206\u7C7B");
		// Keeps ids index-aligned with names. The listener casts each id to String, so getClassId
		// must return one.
		ids.add("");
		for (int i = 0; i < types.size(); i++)
		{
			names.add(((DealClass) types.get(i)).getClassName());
			ids.add(((DealClass) types.get(i)).getClassId());
		}

		adapter = new SingleChoiceAdapter(context, names);
		adapter.setTextSizeLarge();
		listView.setAdapter(adapter);
		adapter.setSelectionListener(new TypeItemClickListener(this));
	}

	public final void setOnTypeSelectListener(TypeSelectListener typeSelectListener)
	{
		listener = typeSelectListener;
	}

}
