/*
 * Handles, on the main thread, the code RegisterTask posts: 101 when registration and the
 * follow-up login both succeed, 100 when either is rejected, and -100 when a request fails.
 * Success mirrors the login screen: it shows the messages, marks the app logged in, saves uid,
 * username, an empty password and the store flag, then chooses the next screen. Every branch
 * dismisses progressDialog directly, which relies on the click listener having shown it before
 * starting the task.
 */
package com.telbetro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velnovex.android.MenuTabActivity;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class RegisterHandler extends Handler {
	final WxxyZdtRegisterActivity activity;

	RegisterHandler(WxxyZdtRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 101:
			activity.progressDialog.dismiss();
			// infoMessage holds the registration response's message, saved before the follow-up
			// login replaced userInfo. It is shown first, then the login message.
			if (activity.infoMessage != null && !activity.infoMessage.equals(""))
				AppUtils.showToast(activity, activity.infoMessage, 2);//显示提醒信息
			AppUtils.showToast(activity, activity.userInfo.getMessage(), 2);
			final String isStore = activity.userInfo.getIsStore();
			AppGlobals.isLoggedIn = true;
			activity.preferencesEditor = activity.preferences.edit();
			activity.preferencesEditor.putString("uid", activity.userInfo
					.getUid());
			activity.preferencesEditor.putString("username", activity.userInfo
					.getUsername());
			activity.preferencesEditor
					.putString("password", "");//保存uid和username, 不保存password
			activity.preferencesEditor.putString("isStore", isStore);
			activity.preferencesEditor.commit();

			if(isStore != null&&isStore.equals("1")){
	        	
	        	Intent intentStore = new Intent(activity, MenuTabActivity.class);//跳入主页面
	        	intentStore.putExtra("userdata", activity.userInfo);
	        	intentStore.putExtra("TabName", "iInfo");
	        	intentStore.putExtra("isStore", "1");
	        	activity.startActivity(intentStore);
	        }else{
	        	if(activity.isBuy){
	        		// RESULT_OK returns to the login screen, whose onActivityResult finishes on
	        		// request code 6. A purchase flow therefore leaves both screens.
	        		activity.setResult(Activity.RESULT_OK,activity.getIntent());
	        		activity.finish();
	        	}else{
	        	
	            Intent intent = new Intent(activity, MenuTabActivity.class);//跳入主页面
				intent.putExtra("userdata", activity.userInfo);//userdata用来专门保存用户信息
				intent.putExtra("TabName", "iInfo");//默认停留的页面
				activity.startActivity(intent);//启动主页面
	        	}
	        } 	
			break;
		case 100:
			activity.progressDialog.dismiss();
			// For 100, userInfo holds whichever response failed, registration or the follow-up
			// login, so its message is the one shown.
			AppUtils.showAlert(activity, "示例商城", activity.userInfo.getMessage());
			activity.usernameInput.requestFocus();
			break;
		case -100:

			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "通信失败,请检查网络!", 2);
			break;
		}
	}
}
