/*
 * Main-thread handler for the user account screen, which receives the result codes from
 * MyAccountRefreshTask. Code 101 reloads the user data and starts a refresh when a user id is set.
 * Codes 400 and -100 close the progress dialog and show an error toast. Code 401 closes it and
 * copies userState into the views and the loginInfo preferences.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.ralrano.android.helpers.AppUtils;

/** 
 *用户中心UI处理handler
 */
final class MyAccountHandler extends Handler {
	final MyAccountActivity activity;

	MyAccountHandler(MyAccountActivity act){
		activity=act;
	}
	
	public final void handleMessage(Message msg) {
		switch(msg.what){
			//刷新
			case 101:
				activity.loadUserData();
				// When userId is empty, no refresh task is started.
				if(!activity.userId.equals("")){
					activity.accountTask=new MyAccountRefreshTask(activity);
					activity.accountTask.execute(new String[]{"myaccount"});
				}
				break;
			//刷新失败
			case 400:
				//停止进度条
				activity.dismissProgress();
				// The server message is used unless it is null, empty or the literal text null;
				// for example, the text null falls back to the generic failure toast.
				if(activity.userState.getMessage()!=null && !activity.userState.getMessage().equals("null") && !activity.userState.getMessage().equals("")){
					AppUtils.showToast(activity, activity.userState.getMessage(), 1);
				}else{
					AppUtils.showToast(activity, "刷新失败...", 1);
				}
				break;										
			//刷新成功
			case 401:
				//停止进度条
				activity.dismissProgress();
				// userState can be null here because the task reports success without a request
				// when the network is unavailable, and userState may never have been filled.
				if(activity.userState!=null){
					String phone="";
					// A phone of false or empty means no phone is bound. The chosen value is also
					// saved to loginInfo so that the branch below can show it later.
					if(activity.userState.getPhone().equals("false") || activity.userState.getPhone().equals("")){
						activity.secondaryText.setText("尚未绑定手机");
						phone="";
					}else{
						activity.secondaryText.setText(activity.userState.getPhone());
						phone=activity.userState.getPhone();
					}
					activity.prefsEditor=activity.getSharedPreferences("loginInfo", 0).edit();
					activity.prefsEditor.putString("phone", phone);
					activity.prefsEditor.commit();							
					activity.primaryText.setText(activity.userState.getBalance()+"元");
					activity.unpaidCountText.setText(activity.userState.getUnpaidCount());
					activity.undeliveredCountText.setText(activity.userState.getUndeliveredCount());
					activity.unreceivedCountText.setText(activity.userState.getUnreceivedCount());
					activity.refundCountText.setText(activity.userState.getRefundCount());
					
					activity.bindOrderButtons();
				}else{
					// Without account data, the screen shows the last phone saved in loginInfo,
					// and only the ok_pay entry gets the click listener.
					activity.loginPrefs = activity.getSharedPreferences("loginInfo", 0);
					activity.secondaryText.setText(activity.loginPrefs.getString("phone", ""));
					activity.actionButton2 = (Button) activity.findViewById(R.id.ok_pay);
					activity.actionButton2.setOnClickListener(activity.clickListener);
				}
				break;
			//连接服务器失败
			case -100:
				//任务执行结束,解除等待对话框
				activity.dismissProgress();
				AppUtils.showToast(activity, "通信失败,请检查网络!", 1);
				break;	
		}
	}
}
