/*
 * Performs a login off the main thread and passes its outcome to the activity's handler.
 * doInBackground calls either the password login or the third-party login API and stores the
 * LoginResult in activity.userInfo. It reduces that result to one of three strings. onPostExecute,
 * on the main thread, turns the string into message code 101, 100 or -100. Username and password
 * are read from the activity, so callers set them before execute.
 */
package com.telbetro.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.AccountDbHelper;
import com.ralrano.bean.LoginResult;

final class LoginTask extends AsyncTask {
    final WxxyZdtLoginActivity activity;

    LoginTask(WxxyZdtLoginActivity activity) {
		this.activity = activity;
	}

    @Override
    protected final Object doInBackground(Object... param) {
        // The first element selects the mode. "otherlogin" also needs elements 1 to 3, which the
        // activity passes as the platform user id, the user name and "sina" or "qq".
        String[] temp = (String[]) param;
        if (temp[0].equals("login")) {
            activity.userInfo = new LoginResult();
            activity.userInfo = TuanApi.login(activity.username, activity.password);//调用登陆接口
        } else if (temp[0].equals("otherlogin")) {
            activity.userInfo = new LoginResult();
            activity.userInfo = TuanApi.thirdPartyLogin(temp[1], temp[2], temp[3]);
        }
        // A null result counts as a network failure. A non-null result succeeds only when its
        // return code is exactly "1".
        if (activity.userInfo != null) {
            if (activity.userInfo.getRetcode().equals("1")) {// 判断登录或注册是否成功
                return "login_ok";
            } else {
                return "login_reg_error";// 登录或注册失败
            }
        } else {
            return "ping_me_error";// 通信网络错误
        }
    }

    @Override
    protected final void onPostExecute(Object param) {
        super.onPostExecute(param);
        String result = (String) param;
        if (result.equals("login_ok")) {
            try {
                // The account is recorded locally with an empty password and the current loginType
                // (empty, "sina" or "qq"). Any exception here is printed and does not stop the
                // success message.
                AccountDbHelper dbHelper = new AccountDbHelper(activity);
                dbHelper.saveAccountIfAbsent(activity.userInfo.getUsername(), "",
                        activity.loginType, activity.userInfo.getFaceUrl());
                dbHelper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = Message.obtain();
            msg.what = 101;
            activity.handler.sendMessage(msg);
            // The success message is queued before finish is called, so the handler runs only
            // after this method returns.
            activity.finish();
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
