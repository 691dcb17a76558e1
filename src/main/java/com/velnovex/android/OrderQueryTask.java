/*
 * Runs one remote call per execution, chosen by the first string parameter, and stores the result
 * in the activity's fields. It then turns the outcome into a result string. onPostExecute runs on
 * the UI thread and maps that string to a handler message code; the handler does the screen
 * updates.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.Coupon;

final class OrderQueryTask extends AsyncTask {

	final OrderListActivity activity;

	OrderQueryTask(OrderListActivity activity) {
		this.activity = activity;
	}

	protected Object doInBackground(Object... params) {
		String result = "";
		// The caller must pass a String[]; the command name is at index 0 and its arguments
		// follow.
		String[] dataItems = (String[])params;
		if (dataItems[0].equals("initCouponList")) {
			activity.couponItems = TuanApi.getCouponList(activity.userId, activity.listType, activity.pageKey);
			if (activity.couponItems != null) {
				// The first coupon page is cached in the "couponList" preferences under
				// index-suffixed keys, with the count in "couponSize".
				activity.prefs = activity.getSharedPreferences("couponList", 0);
				activity.prefsEditor = activity.prefs.edit();

				int mCount = activity.couponItems.size();
				activity.prefsEditor.putInt("couponSize", mCount);
				int turanCount = 0;
				if(mCount>0){
					// The total entry count comes from the first item; with no items it stays 0.
					turanCount = Integer.parseInt(activity.couponItems.get(0).getTuanCount());;
				}
				activity.prefsEditor.putInt("turanCount", turanCount);

				Coupon couponData = null;
				for(int i=0; i<mCount; i++){
					couponData = activity.couponItems.get(i);
					activity.prefsEditor.remove("couponSubject_"+i);
					activity.prefsEditor.putString("couponSubject_"+i, couponData.getSubject());
					activity.prefsEditor.remove("couponNum_"+i);
					activity.prefsEditor.putString("couponNum_"+i, couponData.getCouponNumber());
					activity.prefsEditor.remove("couponPwd_"+i);
					activity.prefsEditor.putString("couponPwd_"+i, couponData.getCouponPassword());
					activity.prefsEditor.remove("coupondate_"+i);
					activity.prefsEditor.putString("coupondate_"+i, couponData.getCouponDate());

				}        			    		        				
				activity.prefsEditor.putString("uid", activity.userId);
				activity.prefsEditor.commit();
				
				activity.dataPrefs = activity.getSharedPreferences("couponMoreList", 0);
				// Clearing "couponMoreList" discards pages cached by PageLoadRunnable, so paging
				// restarts from this fresh list.
				activity.dataPrefs.edit().clear().commit();

				// Ten entries per page, rounded up: 23 entries gives 23/10 = 2, and the remainder
				// 3 makes 3 pages.
				activity.loadCount = turanCount / 10;
				if(turanCount % 10 > 0){
					activity.loadCount += 1;
				}
				result = "initCouponList_ok";
			}else{
				result = "mi_error_coupon";
			}
		} else if (dataItems[0].equals("initOrderList")) {
			activity.listItems = TuanApi.getOrderList(activity.userId, activity.listType, activity.pageKey);
			if (activity.listItems != null) {
				int turanCount = 0;
				if(activity.listItems.size()>0){
					turanCount = Integer.parseInt(activity.listItems.get(0).getTuanCount());
					activity.loadCount = turanCount / 10;
					if(turanCount % 10 > 0){
						activity.loadCount += 1;
					}
					result = "initOrderList_ok";
				}else{
					result = "initOrderList_ok";
				}

			}else{
				result = "mi_error";
			}
		} else if (dataItems[0].equals("pay_order")) {
			// Arguments 1 to 8 come from PayClickListener in its order (tid, uid, username,
			// orderId, buyNum, phone, cc, ss), with fixed values inserted between them.
			activity.orderData = TuanApi.getTuanBuyByTid(dataItems[1], dataItems[2], dataItems[3], dataItems[4], dataItems[5], dataItems[6], "", "1", dataItems[7], dataItems[8], "");
			if (activity.orderData != null) {
				// Only retcode "1" counts as submitted; any other code becomes "order_error".
				if(activity.orderData.getRetcode().equals("1")){
					result = "order_submit_ok";
				}else{
					result = "order_error";
				}
			}else{
				result = "mi_error";
			}
		} else if (dataItems[0].equals("deal_rate")) {
			activity.tuanData = TuanApi.getTuan(dataItems[1]);
			if (activity.tuanData != null) {
				result = "deal_rate_ok";
			} else {
				result = "mi_error";
			}
		} else if (dataItems[0].equals("tuan_detail")) {
			activity.tuanData = TuanApi.getTuan(dataItems[1]);
			if (activity.tuanData != null) {
				result = "tuan_detail_ok";
			}else{
				result = "mi_error";
			}
		} else if (dataItems[0].equals("order_delete")) {
			activity.closeResult = TuanApi.closeOrder(dataItems[1], dataItems[2]);
			if (activity.closeResult != null) {
				if(activity.closeResult.getRetcode().equals("1")){
					result = "closeorder_success";
				}else{
					result = "closeorder_fail";
				}
			}else{
				result = "mi_error";
			}
		}
		// An unrecognised command returns "", for which onPostExecute sends no message.
		return result;
	}

	/**
	 * Notify the activity that task has finished.
	 */
	@Override
	protected void onPostExecute(Object res) {
		String result = (String)res;
		super.onPostExecute(result);
		// Each result string maps to one handler code: 20 and 30 for list loads, 201 and 202 for
		// payment, 501 and 11 for deal data, -100 and -101 for failed calls, and 43 and 44 for
		// closing an order.
		if(result.equals("initOrderList_ok")) {
			Message m = Message.obtain();
			m.what = 20;
			activity.handler.sendMessage(m);
		}else if(result.equals("initCouponList_ok")) {
			Message m = Message.obtain();
			m.what = 30;
			activity.handler.sendMessage(m);
		}else if(result.equals("order_submit_ok")){
			Message m = Message.obtain();
			m.what = 201;
			activity.handler.sendMessage(m);
		}else if(result.equals("order_error")){
			Message m = Message.obtain();
			m.what = 202;
			activity.handler.sendMessage(m);
		}else if(result.equals("deal_rate_ok")){
			Message m = Message.obtain();
			m.what = 501;
			activity.handler.sendMessage(m);
		}else if(result.equals("tuan_detail_ok")){
			Message m = Message.obtain();
			m.what = 11;
			activity.handler.sendMessage(m);
		}else if(result.equals("mi_error")){
			Message m = Message.obtain();
			m.what = -100;
			activity.handler.sendMessage(m);
		}else if(result.equals("mi_error_coupon")){
			Message m = Message.obtain();
			m.what = -101;
			activity.handler.sendMessage(m);
		}else if(result.equals("closeorder_success")){
			Message m = Message.obtain();
			m.what = 43;
			activity.handler.sendMessage(m);
		}else if(result.equals("closeorder_fail")){
			Message m = Message.obtain();
			m.what = 44;
			activity.handler.sendMessage(m);
		}
	}

}
