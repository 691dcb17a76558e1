/*
 * Logs in or registers in the background for LoginRegActivity. The worker reads the activity's
 * username and password, calls TuanApi, stores the LoginResult on the activity and returns a state
 * string. The UI-thread callback turns that string into a message for the activity's
 * messageHandler. A retcode of "1" means success, and a null result means no usable response.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.LoginResult;

/**
 * 登录和注册AsyncTask任务
 */
public final class LoginRegTask extends AsyncTask {

	/** LoginRegActivity */
	final LoginRegActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public LoginRegTask(LoginRegActivity activity) {
		this.activity = activity;
	}

	/**
	 * Retrieves the data in the background
	 */
	@Override
	protected final Object doInBackground(Object... arg0) {
		/** 传递状态 */
		String state = "";
		/** 获取登录参数 */
		String[] loginStates = (String[]) arg0;
		/** Username + Password 登录 */
		if (loginStates[0].equals("login")) {
			// The new LoginResult is replaced at once by the API result, which may be null.
			activity.loginResult = new LoginResult();
			activity.loginResult = TuanApi.login(activity.username,
					activity.password);
			/** 数据为空, 程序错误 */
			if (activity.loginResult == null) {
				state = "ping_me_error";
			} else {
				/** 成功标志 => 1 */
				if (activity.loginResult.getRetcode().equals("1")) {
					state = "login_ok";
				} else {
					/** 登录失败 */
					state = "login_reg_error";
				}
			}
		}
		/** Username + Password 注册 */
		else if (loginStates[0].equals("register")) {
			// On a registration retcode of "1" the task logs in again with the same credentials,
			// and that second result decides the state: null gives ping_me_error, "1" gives
			// login_ok, anything else gives login_reg_error.
			activity.loginResult = new LoginResult();
			activity.loginResult = TuanApi.register(activity.username,
					activity.password);
			/** 数据为空, 程序错误 */
			if (activity.loginResult == null) {
				state = "ping_me_error";
			} else {
				/** 成功标志 => 1 */
				if (activity.loginResult.getRetcode().equals("1")) {
					/** 注册成功, 继续登录 */
					activity.loginResult = TuanApi.login(activity.username,
							activity.password);
					/** 注册 + 登录成功 */
					state = activity.loginResult == null ? "ping_me_error" : activity.loginResult.getRetcode().equals("1") ? "login_ok" : "login_reg_error";
				} else {
					/** 注册时出错 */
					state = "login_reg_error";
				}
			}
		}
		/** 返回状态 */
		return state;
	}

	/**
	 * Automatically run in the UI thread
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// The state is whatever doInBackground returned; an empty state, from a command other than
		// login or register, matches no branch and sends nothing.
		String state = (String) result;
		super.onPostExecute(state);
		/** 登录操作 */
		if (state.equals("login_ok")) {
			// Code 101 is sent before the activity finishes itself.
			Message message = Message.obtain();
			message.what = 101;
			activity.messageHandler.sendMessage(message);
			/** 结束本Activity */
			activity.finish();
		}
		/** 注册操作 */
		else if (state.equals("register_ok")) {
			Message message = Message.obtain();
			message.what = 201;
			activity.messageHandler.sendMessage(message);
			/** 结束本Activity */
			activity.finish();
		}
		/** 登录或注册失败 */
		else if (state.equals("login_reg_error")) {
			// Failures send a message without calling finish, so the activity stays open.
			Message message = Message.obtain();
			message.what = 100;
			activity.messageHandler.sendMessage(message);
		}
		/** 没有数据 | 程序错误 */
		else if (state.equals("ping_me_error")) {
			Message message = Message.obtain();
			message.what = -100;
			activity.messageHandler.sendMessage(message);
		}
	}
}
