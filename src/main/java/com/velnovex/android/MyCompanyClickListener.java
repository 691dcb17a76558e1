/*
 * Routes clicks on the merchant centre screen by view id, and plays the activity's animation first
 * on every click. Refresh runs MyCompanyRefreshTask, and the order entries open OrderListActivity
 * with the uid and a type. Login and avatar open the login screen, and settings and ok_pay open
 * CompanyYanzActivity. Logout clears the saved credentials, finishes the activity and returns to
 * the menu on the iInfo tab.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.alipay.android.a.b;
import com.telbetro.android.WxxyZdtLoginActivity;

/** 
 *商家个人中心点击处理事件
 */
final class MyCompanyClickListener implements View.OnClickListener {
	final MyCompanyActivity activity;
	
	MyCompanyClickListener(MyCompanyActivity act){
		activity=act;
	}
	
	public final void onClick(View view) {
		view.startAnimation(activity.loadAnimation);
		switch (view.getId()) {
			//刷新
			case R.id.menuButton:
				activity.progressDialog=b.a(activity, "正在刷新,请稍等....");
				activity.accountTask=new MyCompanyRefreshTask(activity);
				// The results return through MyCompanyActivity.uiHandler as 401, 400 or -100.
				activity.accountTask.execute(new String[]{"myaccount"});
				break;
			//未付款
			case R.id.no_pay:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				// The type values nopay, ok, notui and tui choose the order list filter in these
				// four cases.
				activity.intent.putExtra("type", "nopay");
				activity.startActivity(activity.intent);
				break;
			//已消费
			case R.id.ok_use:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "ok");
				activity.startActivity(activity.intent);
				break;											
			//退款中
			case R.id.will_back:
				activity.intent=new Intent(activity,OrderListActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.intent.putExtra("type", "notui");
				activity.startActivity(activity.intent);
				break;											
			//已退款
			case R.id.already_back:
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
			//商家验证
			case R.id.settingsButton:
			// Both ids fall through to the same verification screen, which receives the uid.
			case R.id.ok_pay:
				activity.intent=new Intent(activity,CompanyYanzActivity.class);
				activity.intent.putExtra("uid", activity.userId);
				activity.startActivity(activity.intent);
				break;																															
			case R.id.logoutButton:
				activity.progressDialog=b.a(activity, "正在退出,请稍等....");
				// Only uid, username and password are blanked here; isStore and phone keep their
				// stored values.
				activity.prefsEditor=activity.loginPrefs.edit();
				activity.prefsEditor.putString("uid", "");
				activity.prefsEditor.putString("username", "");
				activity.prefsEditor.putString("password", "");
				activity.prefsEditor.commit();
				// finish only schedules the close, so the menu activity below is still started.
				activity.finish();
				activity.intent=new Intent(activity,MenuTabActivity.class);
				activity.intent.putExtra("TabName", "iInfo");
				activity.startActivity(activity.intent);
				activity.closeOptionsMenu();
		}
	}
}
