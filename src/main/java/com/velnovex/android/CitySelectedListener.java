/*
 * Second step of the province, city and district spinner chain on the delivery address screen.
 * When a city is chosen, it records the city's position and text on the activity. It then fills
 * the district spinner for that city and attaches a district listener that reaches the activity
 * back through this object's parent.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * @ClassName: CitySelectedListener 
 * @Description: 城市项目选择监听
 */
final class CitySelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

	final ProvinceSelectedListener parent;

    CitySelectedListener(final ProvinceSelectedListener provinceselectedlistener) {
        super();
        parent = provinceselectedlistener;
    }
    
	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i,long l) {
		parent.activity.cityId = Integer.valueOf(parent.activity.citySpinner.getSelectedItemPosition());
        parent.activity.selectedCity = parent.activity.citySpinner.getSelectedItem().toString();
        new StringBuilder("city: ").append(parent.activity.citySpinner.getSelectedItem().toString()).append(parent.activity.cityId.toString());
        parent.activity.districtSpinner = (Spinner)parent.activity.findViewById(R.id.spinnerDistrict);
        parent.activity.districtSpinner.setPrompt("");
        // District lists exist only for the first province. When provinceId is 0, entry cityId of
        // cityLabels feeds the district spinner, so city 2 uses cityLabels[2]. For any other
        // province the spinner keeps its previous adapter.
        switch(parent.activity.provinceId.intValue())
        {
        case 0: // '\0'
            DeliveryAddressActivity.setSpinnerAdapter(parent.activity, parent.activity.districtSpinner, 
                    parent.activity.cityLabels[parent.activity.cityId.intValue()]);
            break;
        default:
            break;
        }
        // A new district listener is attached on every city change and replaces the previous one.
        parent.activity.districtSpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
	}

	@Override
	public void onNothingSelected(AdapterView adapterview) {

	}
}
