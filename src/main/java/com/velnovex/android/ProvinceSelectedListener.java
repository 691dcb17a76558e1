/*
 * First step of the province, city and district spinner chain on the delivery address screen. A
 * province choice stores its position and text and looks up the city and district spinners. It
 * loads the city spinner from provinceLabels at that position and attaches a city listener linked
 * back to this object, so each province change restarts the chain.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * @ClassName: ProvinceSelectedListener 
 * @Description: 省份项目选择监听
 */
final class ProvinceSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

	final DeliveryAddressActivity activity;

    ProvinceSelectedListener(final DeliveryAddressActivity deliveryaddressactivity) {
        super();
        activity = deliveryaddressactivity;
    }
    
    public final void onItemSelected(AdapterView adapterview, View view, int i,long l)
    {
        // provinceId indexes provinceLabels below. CitySelectedListener checks it later and fills
        // districts only for position 0.
        activity.provinceId = Integer.valueOf(activity.provinceSpinner.getSelectedItemPosition());
        activity.selectedProvince = activity.provinceSpinner.getSelectedItem().toString();
        activity.citySpinner = (Spinner)activity.findViewById(R.id.spinnerCity);
        new StringBuilder("province: ").append(activity.provinceSpinner.getSelectedItem().toString()).append(activity.provinceId.toString());
        activity.districtSpinner = (Spinner)activity.findViewById(R.id.spinnerDistrict);
        activity.citySpinner = (Spinner)activity.findViewById(R.id.spinnerCity);
        activity.citySpinner.setPrompt("");
        // For example, choosing the third province loads provinceLabels[2] into the city spinner.
        DeliveryAddressActivity.setSpinnerAdapter(activity, activity.citySpinner, 
                activity.provinceLabels[activity.provinceId.intValue()]);
        activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
