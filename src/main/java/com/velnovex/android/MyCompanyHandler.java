/*
 * Main-thread handler for the merchant centre, which receives the codes posted by
 * MyCompanyRefreshTask. Code 101 rebuilds the views and refreshes when a user id is set. Codes 400
 * and -100 close the progress dialog and show an error toast. Code 401 closes it, fills the screen
 * from storeInfo and saves the phone to loginInfo.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.ralrano.android.helpers.AppUtils;

/** 
 *商家个人中心UI处理handler
 */
final class MyCompanyHandler extends Handler {
	final MyCompanyActivity activity; 
	
	MyCompanyHandler(MyCompanyActivity act){
		activity=act;
	}
	
	public final void handleMessage(Message msg) {
		switch(msg.what){
			//刷新
			case 101:
				activity.initViews();
				// When userId is empty, no refresh task is started after the views are rebuilt.
				if(!activity.userId.equals("")){
					activity.accountTask=new MyCompanyRefreshTask(activity);
					activity.accountTask.execute(new String[]{"myaccount"});
				}
				break;
			//刷新失败
			case 400:
				//停止进度条
				activity.dismissProgress();
				// The server message is used unless it is null, empty or the literal text null;
				// otherwise the generic failure text is shown.
				if(activity.storeInfo.getMessage()!=null && !activity.storeInfo.getMessage().equals("null") && !activity.storeInfo.getMessage().equals("")){
					AppUtils.showToast(activity, activity.storeInfo.getMessage(), 1);
				}else{
					AppUtils.showToast(activity, "刷新失败...", 1);
				}
				break;										
			//刷新成功
			case 401:
				//停止进度条
				activity.dismissProgress();
				// storeInfo can be null here only when it was never filled, because the task
				// reports 401 without a request when offline.
				if(activity.storeInfo!=null){
					// A phone of false or empty counts as not bound; for example, false shows the
					// not-bound text and saves an empty phone.
					if(!activity.storeInfo.getPhone().equals("false") && !activity.storeInfo.getPhone().equals("")){
						activity.countText.setText(activity.storeInfo.getPhone());
						activity.prefsEditor=activity.getSharedPreferences("loginInfo", 0).edit();
						activity.prefsEditor.putString("phone", activity.storeInfo.getPhone());
						activity.prefsEditor.commit();
					}else{
						activity.countText.setText("尚未绑定手机");
						activity.prefsEditor=activity.getSharedPreferences("loginInfo", 0).edit();
						activity.prefsEditor.putString("phone","");
						activity.prefsEditor.commit();
					}
					
					activity.titleView.setText(activity.storeInfo.getStoreName());
					activity.statusText.setText(activity.storeInfo.getMoney()+"元");
					activity.tipText.setText(activity.storeInfo.getBlockedMoney()+"元");
					activity.amountText.setText(activity.storeInfo.getLinkman());
					activity.infoText.setText(activity.storeInfo.getAddress());
					activity.initSettingsButton();
				}else{
					// Without store data, the screen shows the phone last saved in loginInfo, and
					// only ok_pay is wired to userClickListener.
					activity.loginPrefs = activity.getSharedPreferences("loginInfo", 0);
					activity.countText.setText(activity.loginPrefs.getString("phone", ""));
					activity.settingsButton = (Button) activity.findViewById(R.id.ok_pay);
					activity.settingsButton.setOnClickListener(activity.userClickListener);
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
