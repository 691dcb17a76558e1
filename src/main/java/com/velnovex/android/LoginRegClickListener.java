/*
 * Routes clicks on the login/register screen. Login and register both go through startTask, which
 * trims and checks the fields, shows a progress dialog and runs a new LoginRegTask with the action
 * name. QQ login and back go straight to the activity.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.ProgressDialogHelper;

/**
 * 登录注册页面点击监听: 登录, 注册, QQ登录, 返回
 */
final class LoginRegClickListener implements View.OnClickListener {
	final LoginRegActivity activity;

	LoginRegClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login:
			startTask("login");
			break;
		case R.id.login_register_btn:
			startTask("register");
			break;
		case R.id.btn_qq_login:
			activity.qqLogin();
			break;
		case R.id.header_inc_back:
			activity.finish();
			break;
		default:
			break;
		}
	}

	// 用户名和密码不能为空, 否则启动登录或注册任务
	private void startTask(String taskName) {
		activity.username = activity.usernameEdit.getText().toString().trim();
		activity.password = activity.passwordEdit.getText().toString().trim();
		if (activity.username.equals("") || activity.password.equals("")) {
			AppUtils.showAlert(activity, "示例商城", "请输入用户名和密码!");
			return;
		}
		// The dialog is stored on the activity so that LoginRegMessageHandler can dismiss it when
		// the result arrives.
		activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "正在登录,请稍等....");
		// A new task is built each time because an AsyncTask instance can run only once.
		activity.loginTask = new LoginRegTask(activity);
		activity.loginTask.execute(new String[] { taskName });
	}
}
