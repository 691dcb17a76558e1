/*
 * Applies the results of order-list, coupon and deal requests to OrderListActivity on the UI
 * thread. 30 and 20 bind the coupon or order adapter, and -101 rebuilds coupons from the
 * couponList preferences. 201, 501 and 11 open the confirm, rate or detail screen with the
 * activity's data, 43 and 44 report a close result, and 202 and -100 report failure. Most branches
 * dismiss the progress dialog, and the list-loading branches also end the pull-down loading state.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.bean.Coupon;

import java.util.ArrayList;

final class OrderListHandler extends Handler
{
	final OrderListActivity activity;

	OrderListHandler(OrderListActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 30:
			this.activity.dismissProgress();
			
			// With no coupons, a placeholder view is added to the coupon list frame and no adapter
			// is set.
			if (activity.couponItems == null || activity.couponItems.size() == 0) {

				FrameLayout mainView = (FrameLayout) activity.findViewById(R.id.coupon_list);
				View view = this.activity.inflater.inflate(R.layout.no_coupon, null);
				mainView.addView(view);
				
				this.activity.pullDownView.onLoadFinished();
			} else {

				this.activity.couponAdapter = new CouponAdapter(this.activity);
				this.activity.listView.setDivider(this.activity.getResources().getDrawable(R.drawable.lines));
				this.activity.listView.setAdapter(this.activity.couponAdapter);
				this.activity.pullDownView.onLoadFinished();

				// A loadCount of 1 or less means there is a single page, so load-more is switched
				// off.
				if (activity.loadCount <= 1) {

					activity.pullDownView.setNoMoreData(true);
				}
			}
			break;
		case 20:
			this.activity.dismissProgress();
			this.activity.orderAdapter = new OrderAdapter(this.activity);
			this.activity.listView.setDivider(this.activity.getResources().getDrawable(R.drawable.lines));
			this.activity.listView.setAdapter(this.activity.orderAdapter);
			this.activity.pullDownView.onLoadFinished();
			if (activity.loadCount <= 1) {

				activity.pullDownView.setNoMoreData(true);
			}
			break;
		case 202:
			this.activity.dismissProgress();
			AppUtils.showToast(activity, this.activity.orderData.getMessage(), 2);
			this.activity.pullDownView.onLoadFinished();
			break;
		case 501:
			this.activity.dismissProgress();
			this.activity.intent = new Intent(this.activity, DealRateActivity.class);
			this.activity.savedState = new Bundle();
			this.activity.savedState.putSerializable("tuanDetaildata", this.activity.tuanData);
			this.activity.intent.putExtras(this.activity.savedState);
			this.activity.intent.putExtra("username", this.activity.userName);
			this.activity.intent.putExtra("uid", this.activity.userId);
			this.activity.startActivity(this.activity.intent);
			break;
		case 201:
			this.activity.dismissProgress();
			this.activity.intent = new Intent(this.activity, ConfirmOrderActivity.class);
			this.activity.savedState = new Bundle();
			this.activity.savedState.putSerializable("orderdata", this.activity.orderData);
			this.activity.intent.putExtras(this.activity.savedState);
			this.activity.intent.putExtra("username", this.activity.userName);
			this.activity.intent.putExtra("uid", this.activity.userId);
			this.activity.startActivity(this.activity.intent);
			break;
		case -100:
			this.activity.dismissProgress();
			AppUtils.showToast(activity, "", 2);

			this.activity.pullDownView.onLoadFinished();
			break;
		case -101:
			this.activity.dismissProgress();
			this.activity.prefs = this.activity.getSharedPreferences("couponList", 0);
			int couponSize = this.activity.prefs.getInt("couponSize", 0);
			int turanCount = this.activity.prefs.getInt("turanCount", 0);

			// Saved coupons are used only if couponSize is not negative and the saved uid equals
			// the current user; otherwise a toast is shown and loading ends.
			if ((couponSize < 0) || !(this.activity.prefs.getString("uid", "").equals(this.activity.userId))) {

				AppUtils.showToast(activity, "", 2);

				this.activity.pullDownView.onLoadFinished();

			} else {

				// Existing couponItems are kept. The list is rebuilt only when it is null, from
				// the indexed keys couponSubject_i, couponNum_i, couponPwd_i and coupondate_i for
				// i below couponSize.
				if (this.activity.couponItems == null) {

					this.activity.couponItems = new ArrayList<Coupon>();
					for (int i = 0; i < couponSize; i++) {
						Coupon record = new Coupon();
						record.setSubject(this.activity.prefs.getString("couponSubject_"+i, ""));
						record.setCouponNumber(this.activity.prefs.getString("couponNum_"+i, ""));
						record.setCouponPassword(this.activity.prefs.getString("couponPwd_"+i, ""));
						record.setCouponDate(this.activity.prefs.getString("coupondate_"+i, ""));
						record.setTuanCount(turanCount +"");
						record.setCoverPath("");

						this.activity.couponItems.add(record);				
					}

				} 
				if (couponSize == 0) {

					FrameLayout mainView = (FrameLayout) activity.findViewById(R.id.coupon_list);
					View view = this.activity.inflater.inflate(R.layout.no_coupon, null);
					mainView.addView(view);
					
					this.activity.pullDownView.onLoadFinished();
				} else{

					this.activity.couponAdapter = new CouponAdapter(this.activity);
					this.activity.listView.setDivider(this.activity.getResources().getDrawable(R.drawable.lines));
					this.activity.listView.setAdapter(this.activity.couponAdapter);
					this.activity.pullDownView.onLoadFinished();
					// loadCount is the number of pages of 10, rounded up: a turanCount of 25 gives
					// 2 + 1 = 3, and 20 gives 2 + 0 = 2.
					this.activity.loadCount = (turanCount / 10 + (0 < turanCount % 10 ? 1 : 0));
					if (activity.loadCount <= 1) {

						activity.pullDownView.setNoMoreData(true);
					}
				}
			}
			break;
		case 43:
			AppUtils.showToast(activity, this.activity.closeResult.getMessage(), 2);
			// pageNumber is used here as the index of the closed order row, which is removed from
			// listItems before the adapter is refreshed.
			this.activity.listItems.remove(this.activity.pageNumber);
			this.activity.orderAdapter.notifyDataSetChanged();
			break;
		case 44:
			AppUtils.showToast(activity, this.activity.closeResult.getMessage(), 2);
			break;
		// This last case has no break, which is harmless because it ends the switch.
		case 11:
			this.activity.dismissProgress();
			this.activity.intent = new Intent(this.activity, DealDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("tuanDetail", this.activity.tuanData);
			this.activity.intent.putExtras(bundle);
			this.activity.startActivity(this.activity.intent);
		}
	}
}
