/*
 * Fetches the first page in the background: the coupon list when listType is "nouse", otherwise
 * the order list. It then posts the result to the given handler as message what=0.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class ListFetchRunnable implements Runnable {

	final OrderListActivity activity;
	private final Handler handler;

	ListFetchRunnable(OrderListActivity activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		try {
	                if(activity.listType.equals("nouse")){
	                	// Results are written straight into the activity's fields from this worker
	                	// thread, and the handler reads them later.
	                	activity.couponItems = TuanApi.getCouponList(activity.userId, activity.listType, activity.pageKey);
	                }else{
	                	activity.listItems = TuanApi.getOrderList(activity.userId, activity.listType, activity.pageKey);
	                }
		} catch (Exception e) {
			// Clears the thread's interrupt flag before logging, so the message below is still
			// sent.
			Thread.interrupted();
			e.printStackTrace();
		}
		// A message is sent even after a failure; it carries whatever the list field holds at that
		// moment, which may be null.
		if(activity.listType.equals("nouse")){
			Message m = handler.obtainMessage(0, activity.couponItems);
			m.sendToTarget();
		}else{
			Message m = handler.obtainMessage(0, activity.listItems);
			m.sendToTarget();
		}
	}
}
