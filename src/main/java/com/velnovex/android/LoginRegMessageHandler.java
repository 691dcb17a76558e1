/*
 * Acts on login or registration results on the main thread, reading the outcome from
 * activity.loginResult. Each handled code first closes the progress dialog. On success (101 or
 * 201) it marks the app as logged in and stores uid, username, a blank password and the isStore
 * flag in loginPrefs. It then tells MyAccountActivity to refresh and routes the user: stores go to
 * the iInfo tab of MenuTabActivity with isStore "1", and other users go there too unless they came
 * to buy.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

/**
 * 登录注册结果处理: 101/201 成功, 100 失败, -100 通信失败
 */
final class LoginRegMessageHandler extends Handler {
	final LoginRegActivity activity;

	LoginRegMessageHandler(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
		case 201: {
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.loginResult.getMessage(), 2);
			String isStore = activity.loginResult.getIsStore();
			AppGlobals.isLoggedIn = true;
			activity.prefsEditor = activity.loginPrefs.edit();
			activity.prefsEditor.putString("uid", activity.loginResult.getUid());
			activity.prefsEditor.putString("username", activity.loginResult.getUsername());
			activity.prefsEditor.putString("password", "");
			activity.prefsEditor.putString("isStore", isStore);
			activity.prefsEditor.commit();
			// updateHandler is static and is only notified when it is set.
			if (MyAccountActivity.updateHandler != null) {
				MyAccountActivity.updateHandler.sendEmptyMessage(101);
			}
			// 商家进入商家页面, 购买时返回团购详情, 否则进入用户中心
			if (isStore != null && isStore.equals("1")) {
				Intent intent = new Intent(activity, MenuTabActivity.class);
				intent.putExtra("userdata", activity.loginResult);
				intent.putExtra("TabName", "iInfo");
				intent.putExtra("isStore", "1");
				activity.startActivity(intent);
			} else if (!activity.isBuy) {
				Intent intent = new Intent(activity, MenuTabActivity.class);
				intent.putExtra("userdata", activity.loginResult);
				intent.putExtra("TabName", "iInfo");
				activity.startActivity(intent);
			}
			break;
		}
		case 100:
			activity.dismissProgress();
			AppUtils.showAlert(activity, "示例商城", activity.loginResult.getMessage());
			break;
		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "通信失败,请检查网络!", 2);
			break;
		default:
			break;
		}
	}
}
