/*
 * Second step of the add/update screen's spinner chain, attached by FirstLevelSelectedListener. A
 * city choice records cityIndex and, for the first province only, loads that city's districts from
 * districtArrayIds. When an existing order address is being edited, it also reselects the district
 * matching order.getDistrict().
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: SecondLevelSelectedListener 
 * @Description: 街道选择监听：三
 */
final class SecondLevelSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

	final FirstLevelSelectedListener parent;

    SecondLevelSelectedListener(final FirstLevelSelectedListener firstlevelselectedlistener) {
        super();
        parent = firstlevelselectedlistener;
    }
    
    public final void onItemSelected(AdapterView adapterview, View view, int i,long l)
    {
        // The edit case needs all of these at once: an order, a non-empty addressId and a state of
        // "update".
        if(parent.activity.order != null && parent.activity.addressId != null && parent.activity.state != null && 
            !parent.activity.addressId.equals("") && parent.activity.state.equals("update"))
            parent.activity.citySpinner.setSelection(i);
        parent.activity.cityIndex = Integer.valueOf(parent.activity.citySpinner.getSelectedItemPosition());
        parent.activity.districtSpinner.setPrompt("");
        // Only provinceIndex 0 has district arrays. For example, city 1 loads districtArrayIds[1],
        // while for other provinces the district spinner stays as it was.
        switch(parent.activity.provinceIndex.intValue())
        {
        case 0: // '\0'
            parent.activity.setSpinnerEntries(parent.activity.districtSpinner, parent.activity.districtArrayIds[parent.activity.cityIndex.intValue()]);
            // Reselects the stored order's district, using the position that selectItemByText
            // returns for its text.
            if(parent.activity.order != null && parent.activity.addressId != null && parent.activity.state != null && !parent.activity.addressId.equals("") && parent.activity.state.equals("update"))
                parent.activity.districtSpinner.setSelection(DeliveryAddressAdd_UpdateActivity.selectItemByText(parent.activity.districtSpinner, parent.activity.order.getDistrict()));
            break;
        default:
            break;
        }
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
