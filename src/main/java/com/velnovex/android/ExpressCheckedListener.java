/*
 * Records the delivery method the user picks: on each radio group change it finds the checked
 * button in the order activity and stores the label text after the delivery marker as the
 * activity's expressId.
 */
package com.velnovex.android;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class ExpressCheckedListener
		implements android.widget.RadioGroup.OnCheckedChangeListener
{

	final OrderHandler handler;

	ExpressCheckedListener(OrderHandler orderHandler)
	{
		this.handler = orderHandler;
	}

	public final void onCheckedChanged(RadioGroup checked, int checkid)
	{
		checkid = checked.getCheckedRadioButtonId();
		RadioButton radio = (RadioButton)this.handler.activity.findViewById(checkid);
		this.handler.activity.expressId = radio.getText().toString().split("配送ID:")[1];
	}
}
