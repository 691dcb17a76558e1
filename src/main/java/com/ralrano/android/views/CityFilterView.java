/*
 * Builds the city filter panel from the shared filter_list layout, a fixed first label and then
 * each City name, with a parallel list of city ids. initView wires a CityItemClickListener to the
 * adapter. That listener reads context, handler, ids, names and listener from these package
 * fields.
 */
package com.ralrano.android.views;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velnovex.android.R;
import com.ralrano.android.adapter.SingleChoiceAdapter;
import com.ralrano.bean.City;

import java.util.ArrayList;

public final class CityFilterView extends RelativeLayout
{

	private ArrayList cities;

	String selectedName;

	ArrayList names;

	Context context;

	Handler handler;

	ArrayList ids;

	CitySelectListener listener;

	private ListView listView;

	private SingleChoiceAdapter adapter;

	public CityFilterView(Context context, ArrayList cities, Handler handler)
	{
		super(context);
		// Both lists must exist before initView appends to them.
		names = new ArrayList();
		ids = new ArrayList();
		selectedName = "item1";
		initView(context, cities, handler);
	}

	private void initView(Context context, ArrayList cities, Handler handler)
	{
		this.context = context;
		this.cities = cities;
		this.handler = handler;
		((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.filter_list, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_mid));
		listView = (ListView) findViewById(R.id.listView);
		names.add("\u5168\u57CE");
		ids.add("");
		// ids stays index-aligned with names, so the adapter position picks both. A null cities
		// list fails at size() here.
		for (int i = 0; i < this.cities.size(); i++)
		{
			names.add(((City) this.cities.get(i)).getCityName());
			ids.add(((City) this.cities.get(i)).getCityId());
		}

		adapter = new SingleChoiceAdapter(context, names);
		adapter.setTextSizeLarge();
		listView.setAdapter(adapter);
		adapter.setSelectionListener(new CityItemClickListener(this));
	}

	public final void setOnCitySelectListener(CitySelectListener citySelectListener)
	{
		listener = citySelectListener;
	}

}
