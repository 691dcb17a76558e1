/*
 * Handles, on the main thread, the codes LoginTask posts after a login: 101 for success, 100 for a
 * rejected login and -100 for a failed request. On success it marks the app logged in and stores
 * uid, username, an empty password and the store flag in the activity's preferences. It then picks
 * the next screen. Codes 101 and 100 read the LoginResult that LoginTask left in
 * activity.userInfo. Both failure codes close the progress dialog: 100 shows a blocking alert and
 * -100 shows a toast.
 */
package com.telbetro.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velnovex.android.MenuTabActivity;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class LoginHandler extends Handler {
	final WxxyZdtLoginActivity activity;

	LoginHandler(WxxyZdtLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 101:
			AppUtils.showToast(activity, activity.userInfo.getMessage(), 2);
			final String isStore = activity.userInfo.getIsStore();//获取isStore
			AppGlobals.isLoggedIn = true;
			// A fresh editor is taken on each success, and commit writes the values synchronously
			// before the next screen is started.
			activity.preferencesEditor = activity.preferences.edit();
			activity.preferencesEditor.putString("uid", activity.userInfo
					.getUid());//保存uid
			activity.preferencesEditor.putString("username", activity.userInfo
					.getUsername());//保存用户名
			activity.preferencesEditor.putString("password", "");//不保存密码
			activity.preferencesEditor.putString("isStore", isStore);
			activity.preferencesEditor.commit();
			//如果isStore为1的时候，带上isStore标识
                if(isStore != null&&isStore.equals("1")){
                	
                	// A store account (isStore "1") always opens the main tab screen with an extra
                	// isStore flag, even when the login came from a purchase flow.
                	Intent intentStore = new Intent(activity, MenuTabActivity.class);
                	intentStore.putExtra("userdata", activity.userInfo);
    				intentStore.putExtra("TabName", "iInfo");
                	intentStore.putExtra("isStore", "1");
                	activity.startActivity(intentStore);
                }else{
                    // In a purchase flow, a normal account only closes the login screen instead of
                    // opening the main tab screen.
                    if(activity.isBuy){
                        activity.finish();
                    }else{
            			Intent intent = new Intent(activity, MenuTabActivity.class);//跳入主界面
        				intent.putExtra("userdata", activity.userInfo);//获取用户的信息
        				intent.putExtra("TabName", "iInfo");
        				activity.startActivity(intent);//启动主界面
                    	
                    }
                } 

			break;

		case 100:// 登陆或者注册失败
			activity.dismissProgressDialog();
			final String infoMessage = activity.userInfo.getMessage();
			// Because setCancelable is false, only the confirm button, wired to
			// CancelDialogListener, closes this alert.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(infoMessage).setCancelable(false).setPositiveButton(
					"确定", new CancelDialogListener(activity));//弹出信息确定框
			AlertDialog alert = builder.create();
			alert.show();
			break;

		case -100:// 网络错误
			activity.dismissProgressDialog();
			AppUtils.showToast(activity, "通信失败,请检查网络!", 2);//弹出提示
			break;

		}
	}
}
