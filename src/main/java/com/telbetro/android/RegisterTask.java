/*
 * Registers an account off the main thread and, if that succeeds, logs in with the same
 * credentials, reporting to the activity's handler. doInBackground reduces the two API calls to
 * "login_ok", "login_reg_error" or "ping_me_error". onPostExecute maps these to message codes 101,
 * 100 and -100.
 */
package com.telbetro.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.AccountDbHelper;
import com.ralrano.bean.LoginResult;

final class RegisterTask extends AsyncTask {
	final WxxyZdtRegisterActivity activity;

	RegisterTask(WxxyZdtRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... param) {
		String[] temp = (String[]) param;
		if (temp[0].equals("regedit")) {
			activity.userInfo = new LoginResult();
			activity.userInfo = TuanApi.register(activity.username, activity.password);//用户名和密码
			if (activity.userInfo != null) {
				if (activity.userInfo.getRetcode().equals("1")) {// 判断登录或注册是否成功
					activity.infoMessage = activity.userInfo.getMessage();
					activity.userInfo = TuanApi.login(activity.username, activity.password);
					// The result depends on the second call. For example, a null login result
					// gives "ping_me_error" even though registration succeeded.
					return activity.userInfo == null ? "ping_me_error" : activity.userInfo.getRetcode().equals("1") ? "login_ok" : "login_reg_error";
				} else {
					return "login_reg_error";//登录或注册失败
				}

			} else {
				return "ping_me_error";//通信网络错误
			}
		}
		// Any other command returns an empty string, which matches no branch in onPostExecute, so
		// no message is sent.
		return "";
	}

	@Override
	protected final void onPostExecute(Object temp) {
		super.onPostExecute(temp);
		String result = (String) temp;
		if (result.equals("login_ok")) {
			try {
				AccountDbHelper dbHelper =  new AccountDbHelper(activity);

				// The local account record gets an empty password and an empty login type.
				dbHelper.saveAccountIfAbsent(activity.userInfo.getUsername(), "",
						"", activity.userInfo.getFaceUrl());
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message msg = Message.obtain();
			msg.what = 101;
			activity.handler.sendMessage(msg);
		} else if (result.equals("login_reg_error")) {
			Message msg = Message.obtain();
			msg.what = 100;
			activity.handler.sendMessage(msg);
		} else if (result.equals("ping_me_error")) {
			Message msg = Message.obtain();
			msg.what = -100;
			activity.handler.sendMessage(msg);
		}
	}
}
