/*
 * Last step of the province, city and district spinner chain. When a district is chosen, it stores
 * the selected text on the activity, which it reaches through the city listener and that
 * listener's province parent.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: DistrictSelectedListener 
 * @Description: 街道项目选择监听
 */
final class DistrictSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

	DistrictSelectedListener(final CitySelectedListener citySelectedListener) {

		super();
		parent = citySelectedListener;
	}

	public final void onItemSelected(AdapterView adapterview, View view,
			int i, long l) {
		parent.parent.activity.selectedDistrict = parent.parent.activity.districtSpinner
				.getSelectedItem().toString();
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}

	/**
	 * The activity is reached as parent.parent.activity.
	 */
	final CitySelectedListener parent;
}
