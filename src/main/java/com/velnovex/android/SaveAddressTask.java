/*
 * AsyncTask that sends the address held on DeliveryAddressActivity to TuanApi, always as a new
 * address. On success it posts 801 to OrderActivity's static handler and closes the screen. A
 * failure reply posts 802, and a null reply posts -100, to the activity's own handler, which shows
 * the toast.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

/**
 * @ClassName: SaveAddressTask 
 * @Description: 保存地址任务
 */
public final class SaveAddressTask extends AsyncTask {

	public SaveAddressTask(final DeliveryAddressActivity deliveryaddressactivity) {
		super();
		activity = deliveryaddressactivity;
	}

	protected final Object doInBackground(Object[] params) {
		// Only "saveaddress" triggers a request; any other action returns an empty status, which
		// onPostExecute ignores.
		String s1 = ((String[]) params)[0];
		String str = "";

		if (s1.equals("saveaddress")) {
			activity.saveResult = TuanApi.addAddress(activity.uid,
					activity.name, activity.province, activity.city,
					activity.district, activity.address, activity.zipCode,
					activity.phone);

			if (null == activity.saveResult){
				str = "mi_error";
			}else if (activity.saveResult.getRetcode().equals("1")){
				str = "saveaddress_ok";
			}else{
				str = "saveaddress_error";
			}
		}

		return str;
	}

	protected final void onPostExecute(Object obj) {
		String s1 = (String) obj;
		super.onPostExecute(s1);
		Message message;

		if (s1.equals("saveaddress_ok")) {
			message = Message.obtain();
			message.what = 801;

			// Success goes to the order screen's handler instead of this activity's, since this
			// activity finishes right after.
			OrderActivity.handler.sendMessage(message);
			activity.finish();
		} else if (s1.equals("saveaddress_error")) {
			message = Message.obtain();
			message.what = 802;
			activity.handler.sendMessage(message);
		} else if (s1.equals("mi_error")) {
			message = Message.obtain();
			message.what = -100;
			activity.handler.sendMessage(message);
		}

	}

	final DeliveryAddressActivity activity;

}
