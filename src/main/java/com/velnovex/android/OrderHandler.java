/*
 * Runs on the order screen's message queue and updates the UI as order requests finish. 801 clears
 * the address and express choices and reloads the order with a setorder OrderTask. 200 fills in
 * the fetched order and builds radio buttons from AppGlobals.addressList and expressList when the
 * delivery type is 2. 201 saves the phone number and opens ConfirmOrderActivity with the order,
 * and 202 shows a failure message. OrderTask sends 200, 201 and 202, and the radio listeners
 * installed here write addressId and expressId back into the activity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.bean.OrderRecord;

final class OrderHandler extends Handler
{
	final OrderActivity activity;

	OrderHandler(OrderActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{

		// When the address list changes, the old radio buttons are removed and both ids are reset,
		// so the submit check asks the user to choose again from the new list.
		case 801:
			if(this.activity.addressGroup.getChildCount() > 0){
				this.activity.addressGroup.removeAllViews();
			}
			if(this.activity.expressGroup.getChildCount() > 0){
				this.activity.expressGroup.removeAllViews();
			}
			this.activity.addressId = "";
			this.activity.expressId = "";
			
			new StringBuilder("STATE_NEW_ADDRESS:").append(AppGlobals.addressList.size());
			this.activity.dismissProgress();
			this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
			this.activity.orderTask = new OrderTask(this.activity);
			this.activity.orderTask.execute(new String[] { "setorder" });
			break;
		case 202:
			this.activity.dismissProgress();
			// A null orderData means the request returned nothing, so a network-failure text
			// replaces the server message.
			AppUtils.showToast(this.activity, this.activity.orderData == null ? "通信失败,请检查网络!" : this.activity.orderData.getMessage(), 2);
			break;
		case 200:
			this.activity.dismissProgress();
			
			this.activity.totalText.setText(this.activity.orderData.getShowTitle());
			this.activity.nameInput.setText(this.activity.orderData.getPhone());
			// Delivery type 2 shows the city, time and pay sections and fills the address and
			// express groups; any other type hides all three sections.
			if(this.activity.orderData.getDeliveryType().equals("2")){
				this.activity.cityLayout.setVisibility(View.VISIBLE);
				this.activity.timeLayout.setVisibility(View.VISIBLE);
				this.activity.payLayout.setVisibility(View.VISIBLE);
				if(AppGlobals.addressList != null){
					// The group and amountText fields are looked up again from the layout before
					// the buttons are added.
					this.activity.addressGroup = (RadioGroup) this.activity.findViewById(R.id.time_change);
					this.activity.amountText = ((TextView)this.activity.findViewById(R.id.radio_time1));
					int i;
					OrderRecord record;

					record = new OrderRecord();
					new StringBuilder("Const.addressBeans.size():").append(AppGlobals.addressList.size());
					for (i = 0;  i < AppGlobals.addressList.size(); i++){
						record = AppGlobals.addressList.get(i);

						RadioButton amountRadio = new RadioButton(this.activity);
						// The label lists the receiver, phone and full address, then ends with the
						// address marker and id, which AddressCheckedListener splits off when the
						// button is checked.
						amountRadio.setText("" + record.getReceiverName() + " " + record.getReceiverPhone() +" " +  record.getProvince() + record.getCity() + record.getDistrict() + record.getStreet() + 
								"                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                \n\u5730\u5740ID:" +record.getAddressId() + "");
						
						amountRadio.setTextColor(this.activity.getResources().getColor(R.color.dark_gray));
						amountRadio.setTextSize(12f);
						amountRadio.setLines(2);
						this.activity.addressGroup.addView(amountRadio);
					}
					// Checked changes from these buttons update addressId through
					// AddressCheckedListener.
					this.activity.addressGroup.setOnCheckedChangeListener(new AddressCheckedListener(this));
				}

				if(AppGlobals.expressList != null){
					this.activity.expressGroup = (RadioGroup) this.activity.findViewById(R.id.pay_change);
					int i2;
					OrderRecord record;
					record = new OrderRecord();
					new StringBuilder("Const.sysexpressBeans.size():").append(AppGlobals.expressList.size());
					for (i2 = 0;  i2 < AppGlobals.expressList.size(); i2++){
						record = AppGlobals.expressList.get(i2);

						RadioButton amountRadio = new RadioButton(this.activity);
						// Express labels follow the same pattern, with the delivery marker and id
						// read back by ExpressCheckedListener.
						amountRadio.setText("" + record.getExpressName() + "                                                                                                                                                                                                                                                                                                                                                                                                                                                \u914d\u9001ID:" + record.getExpressId() + "");
						
						amountRadio.setTextColor(this.activity.getResources().getColor(R.color.dark_gray));
						amountRadio.setTextSize(12f);
						amountRadio.setLines(1);
						this.activity.expressGroup.addView(amountRadio);
					}
					this.activity.expressGroup.setOnCheckedChangeListener(new ExpressCheckedListener(this));
				}
				
			}else{
				this.activity.cityLayout.setVisibility(View.GONE);
				this.activity.timeLayout.setVisibility(View.GONE);
				this.activity.payLayout.setVisibility(View.GONE);
			}
			
			
			// Both the count view and the price view start out showing orderData's price.
			this.activity.countText.setText(this.activity.orderData.getPrice() + "");
			this.activity.priceText.setText(this.activity.orderData.getPrice() + "");
			break;
		case 201:

			this.activity.dismissProgress();
			this.activity.intent = new Intent(this.activity, ConfirmOrderActivity.class);
			Bundle bundle = new Bundle();
			// The entered phone is stored under phone in the loginInfo preferences before leaving
			// the screen; commit writes it synchronously.
			SharedPreferences prefs = this.activity.getSharedPreferences("loginInfo", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("phone", this.activity.nameInput.getText().toString());
			editor.commit();
			// The order goes in as a Serializable extra under orderdata, with username and uid as
			// separate string extras.
			bundle.putSerializable("orderdata", this.activity.orderData);
			this.activity.intent.putExtras(bundle);
			this.activity.intent.putExtra("username", this.activity.userName);
			this.activity.intent.putExtra("uid", this.activity.userId);

			this.activity.startActivity(this.activity.intent);
			break;
		}
	}
}
