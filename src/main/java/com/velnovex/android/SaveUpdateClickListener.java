/*
 * Save button listener on the add/update address screen. It copies the name, phone, zip and detail
 * text plus the three spinner selections onto the activity. It then runs AddUpdateSaveTask if all
 * seven values are non-empty, or shows a toast otherwise.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.AppUtils;

/**
 * @ClassName: SaveUpdateClickListener 
 * @Description: 收货地址保存数据监听
 */
final class SaveUpdateClickListener
	implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
    	activity.consigneeName = activity.nameEdit.getText().toString();
    	activity.phone = activity.phoneEdit.getText().toString();
    	activity.zipCode = activity.zipEdit.getText().toString();
    	// Spinner values are copied only when all three spinners have a selection. Otherwise
    	// province, city and district keep their earlier values, and the check below tests those.
    	if(activity.provinceSpinner.getSelectedItem() != null && 
    	   activity.citySpinner.getSelectedItem() != null &&
    	   activity.districtSpinner.getSelectedItem() != null)
    	{
    		activity.province = activity.provinceSpinner.getSelectedItem().toString();
    		activity.city = activity.citySpinner.getSelectedItem().toString();
    		activity.district = activity.districtSpinner.getSelectedItem().toString();
    	}
    	activity.address = activity.detailEdit.getText().toString();
        if(activity.consigneeName.equals("") || activity.phone.equals("") || activity.zipCode.equals("") || 
           activity.province.equals("") || activity.city.equals("") || activity.district.equals("") || activity.address.equals(""))
            AppUtils.showToast(activity, "", 1);
        else
        {
        	// A new task is created on each click, because an AsyncTask instance can execute only
        	// once.
        	activity.addressTask = new AddUpdateSaveTask(activity);
        	activity.addressTask.execute(new String[] {
                "saveaddress"
            });
        }
    }
    
    SaveUpdateClickListener(final DeliveryAddressAdd_UpdateActivity deliveryaddressadd_updateactivity) {
        super();
        activity = deliveryaddressadd_updateactivity;
    }
	
    final DeliveryAddressAdd_UpdateActivity activity;
}
