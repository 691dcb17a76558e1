/*
 * Handles the result of loading another page in the coupon or order list that belongs to
 * OrderListRefreshListener's activity. "coupMoreErr" falls back to coupons saved for the current
 * page in the couponMoreList preferences. Any other non-empty object appends pageItems to
 * couponItems when listType is "nouse", and to listItems otherwise. An empty object only refreshes
 * the adapter. Most paths either keep loading more enabled and return early, when loadCount or the
 * saved pageSize is above currentPage, or fall through to the final line that marks no more data.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.bean.Coupon;
import com.ralrano.bean.Order;
import com.ralrano.android.helpers.AppUtils;

final class OrderListMoreHandler extends Handler {
	
	final OrderListRefreshListener activity;
	
	OrderListMoreHandler(OrderListRefreshListener activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must not be null, because toString is called on it before any other check.
		if("coupMoreErr".equals(msg.obj.toString())){
			// loading the next page failed: fall back to the cached page
			activity.activity.dataPrefs = activity.activity.getSharedPreferences("couponMoreList", 0);
			int ps = activity.activity.dataPrefs.getInt("pageSize", 1);
			// When the saved page count is below currentPage, the handler only refreshes the
			// adapter and then marks no more data.
			if(ps>=activity.activity.currentPage){
				int couponSize = activity.activity.dataPrefs.getInt("couponSize", 0);
				// Saved coupons are used only when the stored uid matches userId; otherwise the
				// method returns without changing the no-more-data state.
				if(couponSize >= 0 && activity.activity.prefs.getString("uid", "").equals(activity.activity.userId)){
					Coupon couponData = null;
					for(int i=0; i<couponSize; i++){
						couponData = new Coupon();
						// Keys combine the field, the page and the index; for example, page 2,
						// item 0 reads couponSubject_2_0. Restored coupons get an empty cover
						// path.
						couponData.setSubject(activity.activity.dataPrefs.getString("couponSubject_" + activity.activity.currentPage + "_" + i, ""));
						couponData.setCouponNumber(activity.activity.dataPrefs.getString("couponNum_" + activity.activity.currentPage + "_" + i, ""));
						couponData.setCouponPassword(activity.activity.dataPrefs.getString("couponPwd_" + activity.activity.currentPage + "_" + i, ""));
						couponData.setCouponDate(activity.activity.dataPrefs.getString("coupondate_" + activity.activity.currentPage + "_" + i, ""));
						couponData.setCoverPath("");
						activity.activity.couponItems.add(couponData);
					}
					activity.activity.couponAdapter.notifyDataSetChanged();
					if(ps>activity.activity.currentPage){
						activity.activity.pullDownView.setNoMoreData(false);
						return;
					}
				}else{
					return;
				}
			}else{
				activity.activity.couponAdapter.notifyDataSetChanged();
			}
		}else if(!"".equals(msg.obj.toString())) {
			if(activity.activity.listType.equals("nouse")){
				for(int i = 0; i < activity.activity.pageItems.size(); i++) {
					activity.activity.couponItems.add((Coupon) activity.activity.pageItems.get(i));
				}
				activity.activity.couponAdapter.notifyDataSetChanged();
				if(activity.activity.loadCount>activity.activity.currentPage){
					activity.activity.pullDownView.setNoMoreData(false);
					return;
				}
			} else {
				for(int i = 0; i < activity.activity.pageItems.size(); i++) {
					activity.activity.listItems.add((Order) activity.activity.pageItems.get(i));
				}
				activity.activity.orderAdapter.notifyDataSetChanged();
				if(activity.activity.loadCount>activity.activity.currentPage){
					activity.activity.pullDownView.setNoMoreData(false);
					return;
				}
			} 
		}else{
			// With null pageItems it shows a toast and may still allow more loading; with
			// pageItems set it only refreshes and then ends loading.
			if(activity.activity.pageItems == null){
				AppUtils.showToast(activity.activity, "", 1);
				if(activity.activity.listType.equals("nouse")){
					activity.activity.couponAdapter.notifyDataSetChanged();
				}else {
					activity.activity.orderAdapter.notifyDataSetChanged();
				}
				if(activity.activity.loadCount > activity.activity.currentPage) {
					activity.activity.pullDownView.setNoMoreData(false);
					return;
				}
			}else{
				if(activity.activity.listType.equals("nouse")) {
					activity.activity.couponAdapter.notifyDataSetChanged();
				}else{
					activity.activity.orderAdapter.notifyDataSetChanged();
				}
			}
		}
		activity.activity.pullDownView.setNoMoreData(true);
	}
}
