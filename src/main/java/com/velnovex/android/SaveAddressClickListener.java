/*
 * Save button listener on the delivery address screen. It copies the form fields and the three
 * spinner selections onto the activity. It starts SaveAddressTask only when every value is
 * non-empty; otherwise it shows a toast and sends nothing.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.AppUtils;

/**
 * @ClassName: SaveAddressClickListener 
 * @Description: 保存地址
 */
final class SaveAddressClickListener
	implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
    	activity.name = activity.nameEdit.getText().toString();
        activity.address = activity.addressEdit.getText().toString();
        activity.phone = activity.phoneEdit.getText().toString();
        // These lines need every spinner to have a selected item, because toString is called on
        // each result directly.
        activity.province = activity.provinceSpinner.getSelectedItem().toString();
        activity.city = activity.citySpinner.getSelectedItem().toString();
        activity.district = activity.districtSpinner.getSelectedItem().toString();
        activity.zipCode = activity.zipEdit.getText().toString();
        if(activity.name.equals("") || activity.address.equals("") || activity.phone.equals("") || 
           activity.province.equals("") || activity.city.equals("") || activity.district.equals("") || activity.zipCode.equals(""))
            AppUtils.showToast(activity, "", 1);
        else
        {
        	// A new task is created on each click, because an AsyncTask instance can execute only
        	// once. The task is kept on the activity.
        	activity.saveTask = new SaveAddressTask(activity);
        	activity.saveTask.execute(new String[] {
                "saveaddress"
            });
        }
    }
    
    SaveAddressClickListener(final DeliveryAddressActivity deliveryaddressactivity) {
        super();
        activity = deliveryaddressactivity;
    }
	
    final DeliveryAddressActivity activity;
}
