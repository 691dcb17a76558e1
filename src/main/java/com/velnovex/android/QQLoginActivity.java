/*
 * QQ login screen built on the Tencent SDK. The login button logs out when the session is valid
 * and otherwise starts a login with scope "all", whose callback receives this activity. postResult
 * moves a result string onto the main thread through the Handler created in onCreate.
 * appendUserInfo adds a comma-joined user id, nickname, gender and avatar URL to userInfoBuffer.
 * Analytics sessions are opened in onResume and closed in onPause.
 */
package com.velnovex.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginActivity extends BaseActivity implements View.OnClickListener {
	com.tencent.tauth.Tencent   tencentAuth;
	TextView statusText;
	Handler  handler;
	Dialog dialog;
	StringBuffer userInfoBuffer;
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.loginBtn:
			new StringBuilder("").append(tencentAuth.isSessionValid());
			// The same button works as a toggle, with the current session state choosing between
			// logout and login.
			if (tencentAuth.isSessionValid()) {
				tencentAuth.logout(this);
			} else {
				QQLoginSuccessCallback listener = new QQLoginSuccessCallback(this);

				tencentAuth.login(this, "all", listener);

			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qqloginlayout);

		tencentAuth = com.tencent.tauth.Tencent.createInstance("",
				this.getApplicationContext());
		handler = new Handler();
		dialog = new ProgressDialog(this);
		statusText = (TextView) findViewById(R.id.statusTV);

		findViewById(R.id.loginBtn).setOnClickListener(this);

		userInfoBuffer = new StringBuffer();

	}

	/**
	 * Returns null for malformed input; the JSONException is printed, not thrown.
	 */
	static JSONObject parseJson(String result) {
		JSONObject json = null;
		try {
			json = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	// 在主线程中处理返回结果
	void postResult(String result) {
		// The handler is created on the main thread in onCreate, so the updater runs there; this
		// may be called from any thread once onCreate has run.
		handler.post(new QQLoginStatusUpdater(this, result));
	}

	// 把用户信息（昵称、性别、头像）追加到缓冲区
	void appendUserInfo(String result, String userId) {
		// Empty or null results are skipped; "".equals(null) is false, so the order of the two
		// checks causes no exception.
		if (!"".equals(result) && result != null) {
			JSONObject json = parseJson(result);
			try {
				// The whole entry is built before append, so if any of the three keys is missing
				// getString throws and nothing is added. Example: id 42 with nickname A, gender m
				// and url u appends "42,A,m,u". Successive calls concatenate with no separator
				// between entries.
				userInfoBuffer.append(new StringBuilder(String.valueOf(userId)).append(",")
						.append(json.getString("nickname")).append(",")
						.append(json.getString("gender")).append(",")
						.append(json.getString("figureurl_qq_2")).toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

}
