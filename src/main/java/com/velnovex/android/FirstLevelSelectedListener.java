/*
 * First step of the spinner chain on the add/update address screen. A province choice stores its
 * position in provinceIndex, which SecondLevelSelectedListener reads to pick district entries. It
 * then attaches a fresh city listener linked back to this object.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: FirstLevelSelectedListener 
 * @Description: 城市选择监听：二
 */
final class FirstLevelSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

    public final void onItemSelected(AdapterView adapterview, View view, int i,long l)
    {
        activity.provinceIndex = Integer.valueOf(activity.provinceSpinner.getSelectedItemPosition());
        // The city spinner's contents are left as they are; only its listener is replaced.
        activity.citySpinner.setOnItemSelectedListener(new SecondLevelSelectedListener(this));
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
	
    FirstLevelSelectedListener(final DeliveryAddressAdd_UpdateActivity deliveryaddressadd_updateactivity) {

        super();
        activity = deliveryaddressadd_updateactivity;
    }
	
    final DeliveryAddressAdd_UpdateActivity activity;
}
