/*
 * Records the delivery address the user picks: on each radio group change it finds the checked
 * button in the order activity and stores the label text after the address marker as the
 * activity's addressId.
 */
package com.velnovex.android;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class AddressCheckedListener
		implements android.widget.RadioGroup.OnCheckedChangeListener
{

	final OrderHandler handler;

	AddressCheckedListener(OrderHandler orderHandler)
	{
		this.handler = orderHandler;
	}

	public final void onCheckedChanged(RadioGroup checked, int checkid)
	{
		checkid = checked.getCheckedRadioButtonId();
		RadioButton radio = (RadioButton)this.handler.activity.findViewById(checkid);
		this.handler.activity.addressId = radio.getText().toString().split("地址ID:")[1];
	}
}
