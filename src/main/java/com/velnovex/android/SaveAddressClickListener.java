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
    	activity.zoneCode = activity.nameEdit.getText().toString();
        activity.district = activity.addressEdit.getText().toString();
        activity.zipCode = activity.phoneEdit.getText().toString();
        activity.cityCode = activity.provinceSpinner.getSelectedItem().toString();
        activity.province = activity.citySpinner.getSelectedItem().toString();
        activity.city = activity.districtSpinner.getSelectedItem().toString();
        activity.street = activity.zipEdit.getText().toString();
        if(activity.zoneCode.equals("") || activity.district.equals("") || activity.zipCode.equals("") || 
           activity.cityCode.equals("") || activity.province.equals("") || activity.city.equals("") || activity.street.equals(""))
            AppUtils.showToast(activity, "", 1);
        else
        {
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
