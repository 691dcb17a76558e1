/*
 * Makes the order requests for OrderActivity in the background. setorder fetches a new order for
 * the deal and buyNum, and order_submit sends the existing order id with the quantity, phone,
 * address and express choices. Both store the reply in orderData, and only a reply with retcode 1
 * counts as success. onPostExecute reports the outcome to OrderActivity's static handler as 200,
 * 201 or 202.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

public final class OrderTask extends AsyncTask<Object, Integer, Object>
{
	final OrderActivity activity;

	public OrderTask(OrderActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// Starting from order_error means that an unknown command or a null reply is reported as
		// failure, message 202.
		String str = "order_error";
		String[] args = (String[])params;
		if (args[0].equals("setorder")){

			this.activity.orderData = TuanApi.getTuanBuyByTid(this.activity.tuanDetail.getTuanId(), this.activity.userId, this.activity.userName, "", this.activity.buyNum, "", "", "", "", "", "");

			if (this.activity.orderData != null) {

				if (this.activity.orderData.getRetcode().equals("1"))
					str = "setorder_ok";
				else
					str = "order_error";
			}
			else
				str = "order_error";
		}
		else if(args[0].equals("order_submit")){
			// Submit reads the order id from the current orderData before overwriting the field,
			// so a successful setorder must have run first.
			this.activity.orderData = TuanApi.getTuanBuyByTid(this.activity.tuanDetail.getTuanId(), this.activity.userId, this.activity.userName, this.activity.orderData.getOrderId(), this.activity.quantity + "", this.activity.nameInput.getText().toString(), "", "1", this.activity.addressId, this.activity.expressId, this.activity.phoneInput.getText().toString());
			if (this.activity.orderData != null) {
				
				if (this.activity.orderData.getRetcode().equals("1"))
					str = "order_submit_ok";
				else
					str = "order_error";
			}
			else
				str = "order_error";
		}
		return str;
	}

	protected final void onPostExecute(Object result)
	{
		String str = (String)result;
		super.onPostExecute(str);
		Message message;
		if (str.equals("setorder_ok"))
		{
			message = Message.obtain();
			message.what = 200;
			OrderActivity.handler.sendMessage(message);
			
		}
		else if (str.equals("order_submit_ok"))
		{
			message = Message.obtain();
			message.what = 201;
			OrderActivity.handler.sendMessage(message);
		}
		else if (str.equals("order_error"))
		{
			message = Message.obtain();
			message.what = 202;
			OrderActivity.handler.sendMessage(message);
		}
	}
}
