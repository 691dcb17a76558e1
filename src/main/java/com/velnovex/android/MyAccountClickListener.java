/*
 * Routes clicks on the user account screen by view id, and plays the activity's animation first on
 * every click. Refresh stores b.a's result in progressDialog and runs MyAccountRefreshTask. The
 * order-status entries open OrderListActivity with the uid and a type. Login and avatar open the
 * login screen, and favourites and addresses open their lists with the uid. Logout blanks the
 * saved login fields, finishes this activity and opens MenuTabActivity on the iInfo tab.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.alipay.android.a.b;
import com.telbetro.android.WxxyZdtLoginActivity;

/** 
 *用户账户中心点击处理事件
 */
final class MyAccountClickListener implements View.OnClickListener {
	final MyAccountActivity activity;
	
	MyAccountClickListener(MyAccountActivity act){
		activity=act;
	}
	
	public final void onClick(View view) {
		view.startAnimation(activity.animation);
		switch (view.getId()) {
			//刷新
			case R.id.actionButton1:
				activity.progressDialog=b.a(activity, "正在刷新,请稍等....");
				activity.accountTask=new MyAccountRefreshTask(activity);
				// The task needs a String array whose first entry is myaccount, and it reports
				// through updateHandler as 401, 400 or -100.
				activity.accountTask.execute(new String[]{"myaccount"});
				break;
			//已付款
			case R.id.ok_pay:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				// The type extra chooses which orders the list shows: nouse, nopay, ok, notui or
				// tui across these five cases.
				activity.intent.putExtra("type", "nouse");
				activity.startActivity(activity.intent);
				break;
			//未付款
			case R.id.unpaidLayout:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "nopay");
				activity.startActivity(activity.intent);
				break;
			//已消费
			case R.id.undeliveredLayout:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "ok");
				activity.startActivity(activity.intent);
				break;											
			//退款中
			case R.id.unreceivedLayout:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "notui");
				activity.startActivity(activity.intent);
				break;											
			//已退款
			case R.id.refundLayout:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "tui");
				activity.startActivity(activity.intent);
				break;													
			//登录
			case R.id.loginButton:
				activity.intent=new Intent(activity,WxxyZdtLoginActivity.class);
				activity.startActivity(activity.intent);
				break;
			//登录
			case R.id.avatarButton:
				activity.intent=new Intent(activity,WxxyZdtLoginActivity.class);
				activity.startActivity(activity.intent);
				break;
			//我的收藏
			case R.id.orderButton:
				activity.intent=new Intent(activity,MyFavActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.startActivity(activity.intent);
				break;																																								
			//地址管理
			case R.id.pointsButton: 
				activity.intent=new Intent(activity,DeliveryAddressListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.startActivity(activity.intent);
				break;
			case R.id.actionButton3:
				activity.progressDialog=b.a(activity, "正在退出,请稍等....");
				// The fields are overwritten with empty strings rather than removed from
				// loginInfo.
				activity.prefsEditor=activity.loginPrefs.edit();
				activity.prefsEditor.putString("uid", "");
				activity.prefsEditor.putString("username", "");
				activity.prefsEditor.putString("password", "");
				activity.prefsEditor.putString("isStore", "");
				activity.prefsEditor.putString("phone", "");
				// commit writes synchronously, so the cleared values are stored before the menu
				// activity starts.
				activity.prefsEditor.commit();
				// finish only schedules the close, so the lines that follow still run and start
				// the menu tab.
				activity.finish();
				activity.intent=new Intent(activity,MenuTabActivity.class);
				activity.intent.putExtra("TabName", "iInfo");
				activity.startActivity(activity.intent);
				activity.closeOptionsMenu();
		}
	}
}
