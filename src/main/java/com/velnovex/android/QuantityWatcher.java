/*
 * Keeps the quantity field and the total price in step as the user types. onTextChanged fills an
 * empty field with 1 and caps the value at 99, then stores it in activity.quantity. Once orderData
 * has a price, it shows price times quantity to two decimals.
 */
package com.velnovex.android;

import android.text.Editable;
import android.text.TextWatcher;

final class QuantityWatcher
	implements TextWatcher
{
	final OrderActivity activity;

	QuantityWatcher(OrderActivity activity)
	{
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s)
	{
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		double dMoney;
		if (!this.activity.remarkInput.getText().toString().equals(""))
		{
			if (Integer.parseInt(this.activity.remarkInput.getText().toString())>99) {
				
				// setText calls this watcher again with the new text, which then passes the
				// checks.
				this.activity.remarkInput.setText("99");
				
			}
				
				
		}
		else {
			
			this.activity.remarkInput.setText("1");
		}
		this.activity.quantity = Integer.parseInt(this.activity.remarkInput.getText().toString());
		if ((this.activity.orderData != null) && (this.activity.orderData.getPrice() != null) && (!(this.activity.orderData.getPrice().equals(""))))
		{
			// For example, a price of 12.5 and a quantity of 3 show 37.50.
			dMoney = Double.parseDouble(this.activity.orderData.getPrice());
			new StringBuilder("totalprice:").append(dMoney * this.activity.quantity);
			this.activity.priceText.setText(String.format("%.2f", dMoney * this.activity.quantity));
		}
	}
}
