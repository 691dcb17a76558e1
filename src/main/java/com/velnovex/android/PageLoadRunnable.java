/*
 * Loads the next page in the background after a two-second pause and posts it to the handler as
 * message what=0. The message object is the page list, "coupMoreErr" for a failed coupon page
 * already in the cache, or "" when nothing was loaded. Coupon pages are also written to the
 * "couponMoreList" preferences.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.Coupon;

final class PageLoadRunnable implements Runnable {

	final OrderListActivity activity;
	private final Handler handler;

	PageLoadRunnable(OrderListActivity activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		try {
			
			Thread.sleep(2000);                
			// The page number is advanced before the fetch and stepped back on any failure, so the
			// next attempt asks for the same page.
			activity.currentPage++;
			int turanCount = 0;
			if(activity.listType.equals("nouse")){
				// The total count is read from the first loaded item; an empty list throws here
				// and goes to the catch below.
				turanCount = Integer.parseInt(activity.couponItems.get(0).getTuanCount());
			}else{
				turanCount = Integer.parseInt(activity.listItems.get(0).getTuanCount());
			}
			// ten entries per page
			activity.loadCount = turanCount / 10;
			if(turanCount % 10 > 0){
				activity.loadCount += 1;
			}
			new StringBuilder("").append(activity.currentPage);
	        // With 3 pages and currentPage now 4, no request is made and "" is sent, so
	        // currentPage stays past the last page.
	        if(activity.loadCount >= activity.currentPage){
	        	if(activity.listType.equals("nouse")){
	        		activity.pageItems = TuanApi.getCouponList(activity.userId, activity.listType, activity.currentPage + "");
	        		// "pageSize" holds the highest page cached so far, defaulting to 1.
	        		if(activity.pageItems == null && activity.getSharedPreferences("couponMoreList", 0).getInt("pageSize", 1) >= activity.currentPage) {
	        			// the page is cached: the handler shows it for this page number, so nothing is sent after it
	        			handler.obtainMessage(0, "coupMoreErr").sendToTarget();                   	
	        			return;
	        		}else if(activity.pageItems != null){
	        			// cache the page so it can be shown again if a later load fails
	        			activity.dataPrefs = activity.getSharedPreferences("couponMoreList", 0);
	        			activity.dataEditor = activity.dataPrefs.edit();
	
	    				int mCount = activity.pageItems.size();
	    				activity.dataEditor.putInt("couponSize", mCount);
	    				// Records this page number as the latest cached page, which the cache
	    				// check above compares against.
	    				activity.dataEditor.putInt("pageSize", activity.currentPage);

	    				Coupon couponData = null;
	    				for(int i=0; i<mCount; i++){
	    					couponData = (Coupon) activity.pageItems.get(i);
	    					activity.dataEditor.remove("couponSubject_" + activity.currentPage + "_" + i);
	    					activity.dataEditor.putString("couponSubject_" + activity.currentPage + "_" + i, couponData.getSubject());
	    					activity.dataEditor.remove("couponNum_" + activity.currentPage + "_" + i);
	    					activity.dataEditor.putString("couponNum_" + activity.currentPage + "_" + i, couponData.getCouponNumber());
	    					activity.dataEditor.remove("couponPwd_" + activity.currentPage + "_" + i);
	    					activity.dataEditor.putString("couponPwd_" + activity.currentPage + "_" + i, couponData.getCouponPassword());
	    					activity.dataEditor.remove("coupondate_" + activity.currentPage + "_" + i);
	    					activity.dataEditor.putString("coupondate_" + activity.currentPage + "_" + i, couponData.getCouponDate());
	    				}        			    		        				
	    				activity.dataEditor.putString("uid", activity.userId);
	    				activity.dataEditor.commit();
	        		}
	        		
	        	} else {
	        		activity.pageItems = TuanApi.getOrderList(activity.userId, activity.listType, activity.currentPage + "");
				}
	        	if(activity.pageItems!=null){
	        		new StringBuilder("refLists:").append(activity.pageItems.size());
	        		Message m = handler.obtainMessage(0, activity.pageItems);
	        		m.sendToTarget();
	        	}else{
	        		// A failed fetch rolls the page counter back so the failed page can be
	        		// requested again.
	        		activity.currentPage--;
	        		handler.obtainMessage(0, "").sendToTarget();
	        	}
	        }else{
	        	handler.obtainMessage(0, "").sendToTarget();
	        } 
	        
		} catch (Exception e) {
			Thread.interrupted();
			e.printStackTrace();
			// Exceptions, including parse errors and empty lists, also roll the page counter back
			// and send "".
			activity.currentPage--;
			handler.obtainMessage(0, "").sendToTarget();
		}
		
	}
}
