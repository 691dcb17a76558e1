/*
 * doInBackground writes the loaded list or the delete result straight into the activity's fields
 * and returns a state string. onPostExecute then maps that state to a message code for the static
 * listHandler.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.OrderRecord;

/**
 * 收货地址列表任务: "initListData" 读取列表, "deleteAddress" 删除参数二的地址
 */
final class AddressLoadTask extends AsyncTask {
	final DeliveryAddressListActivity activity;

	AddressLoadTask(DeliveryAddressListActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		String state = "";
		// params[0] picks the action. Any other value leaves state as "", which onPostExecute
		// sends as -100.
		if (params[0].equals("initListData")) {
			activity.addresses = TuanApi.getAddressList(activity.userId);
			if (activity.addresses == null) {
				state = "mi_error";
			} else {
				// 没有地址时服务器只回一条状态记录
				if (!activity.addresses.isEmpty() && !"1".equals(((OrderRecord) activity.addresses.get(0)).getRetcode()))
					activity.addresses.clear();
				// A first record whose Retcode isn't "1" empties the list, so [{retcode "0"}]
				// becomes [] and still reports list_ok.
				state = "list_ok";
			}
		} else if (params[0].equals("deleteAddress")) {
			activity.deleteResult = TuanApi.deleteAddress(activity.userId, (String) params[1]);
			if (activity.deleteResult == null)
				state = "mi_error";
			else if (activity.deleteResult.getRetcode().equals("1"))
				state = "delete_ok";
			else
				state = "delete_error";
		}
		return state;
	}

	protected final void onPostExecute(Object result) {
		String state = (String) result;
		super.onPostExecute(state);
		Message message = Message.obtain();
		// Every state other than the three known ones, "mi_error" included, becomes -100.
		if (state.equals("list_ok"))
			message.what = 800;
		else if (state.equals("delete_ok"))
			message.what = 803;
		else if (state.equals("delete_error"))
			message.what = 804;
		else
			message.what = -100;
		DeliveryAddressListActivity.listHandler.sendMessage(message);
	}
}
