/*
 * Routes clicks on the login screen, by view id, to the matching action: opening registration,
 * checking input and starting a password login, clearing an input, closing the screen, or starting
 * a QQ or Sina login. It reads and writes fields of the shared WxxyZdtLoginActivity. The activity
 * must therefore have bound its views in onCreate before any click arrives. A password login
 * copies username and password into the activity first, because LoginTask reads them from there.
 */
package com.telbetro.android;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrano.android.helpers.AppUtils;
import com.velnovex.android.R;

final class LoginClickListener implements View.OnClickListener {
    final WxxyZdtLoginActivity activity;

    LoginClickListener(WxxyZdtLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnRegister://注册按钮
            Intent intent = new Intent(activity, WxxyZdtRegisterActivity.class);//跳入注册页面
            intent.putExtra("isBuy", activity.isBuy);
            // Request code 6 lets the activity's onActivityResult close this screen when
            // registration returns RESULT_OK.
            activity.startActivityForResult(intent,6);
            
            break;
        case R.id.btnLogin://登录按钮

            activity.username = activity.usernameInput.getText().toString();//获取登录页面的账号
            activity.password = activity.passwordInput.getText().toString();//获取登录页面的密码
            // Input is not trimmed, so a single space counts as filled. If either field is empty,
            // an alert is shown and no task starts. Only with both filled is a progress dialog
            // shown and LoginTask run with the "login" command.
            if ("".equals(activity.password) || "".equals(activity.username)) {
                AppUtils.showAlert(activity, "示例商城", "请输入用户名和密码!");
            }else{
                activity.progressDialog = AppUtils.showLayoutDialog(activity);
                activity.loginTask = new LoginTask(activity);
                activity.loginTask.execute(new String[] { "login" });
            }
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
            break;
        case R.id.imgClearUsername:
            activity.usernameInput.setText("");
            break;
        case R.id.imgClearPassword:
            activity.passwordInput.setText("");
            break;
        case R.id.imageGoback:
            activity.finish();
            break;
        case R.id.RL_loginPage_qqlogin:
            activity.loginWithQq();   
            break;
        case R.id.RL_loginPage_sinalogin:
            activity.loginWithSina();
            break;
        default:
            break;
        }
    }
}
