/*
 * Dispatches clicks on the order screen by view id. Back closes the screen, the action text opens
 * address management with the user id, two views step the quantity in remarkInput up or down, and
 * the submit button validates the input and then starts an OrderTask. After any click that does
 * not return early, the quantity field is rewritten from activity.quantity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.ProgressDialogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderClickListener
	implements View.OnClickListener
{
	final OrderActivity activity;

	OrderClickListener(OrderActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.backImageView:
				this.activity.finish();
				break;
			case R.id.actionText:
				this.activity.intent = new Intent(this.activity, DeliveryAddressActivity.class);
				this.activity.intent.putExtra("uid", this.activity.userId);
				this.activity.startActivity(this.activity.intent);
				break;

			case R.id.tuanPriceText:
				this.activity.quantity = Integer.parseInt(this.activity.remarkInput.getText().toString());

				// The increment stops at 99: 98 becomes 99, and 99 or more is left unchanged.
				if (this.activity.quantity >= 99) {

				} else {

					this.activity.quantity = (1 + this.activity.quantity);
				}
				break;
			case R.id.tuanNameText:
				this.activity.quantity = Integer.parseInt(this.activity.remarkInput.getText().toString());
				// The decrement stops at 1: 2 becomes 1, and 1 or less is left unchanged.
				if (this.activity.quantity <= 1) {

				} else {
					this.activity.quantity = (-1 + this.activity.quantity);
				}
				break;
			case R.id.submitButton:
				if (this.activity.orderData != null) {
					// For delivery type 2 both an address and an express choice must be picked. A
					// missing one shows a toast and returns, which also skips the quantity
					// rewrite.
					if(this.activity.orderData.getDeliveryType() != null && this.activity.orderData.getDeliveryType().equals("2") && !this.activity.orderData.getDeliveryType().equals("")){
						if(this.activity.addressId.equals("")){
							AppUtils.showToast(this.activity, "", 2);
							return;
						}else{
							if(this.activity.expressId.equals("")){
								AppUtils.showToast(this.activity, "请确认配送方式!", 2);
								return;
							}
						}
					}
				
					String number = this.activity.nameInput.getText().toString();
					// The phone number must be 11 digits: a 1, then a digit from 3 to 9, then nine
					// more digits.
					Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
					Matcher m = pattern.matcher(number);
					if (!m.matches()) {
						AppUtils.showToast(this.activity, "手机号码格式有误，请重新输入!", 2);
						break;
					}else{

						// Any open progress dialog is dismissed before a new one is shown for the
						// submit task.
						this.activity.dismissProgress();
						this.activity.orderTask = new OrderTask(this.activity);
						this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
						this.activity.orderTask.execute(new String[] { "order_submit" });
					}
				} else {
					AppUtils.showToast(this.activity, "", 2);
				}
				break;
			default:
				break;
			}
		this.activity.remarkInput.setText(this.activity.quantity+"");
	}
}
