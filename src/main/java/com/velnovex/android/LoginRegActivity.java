/*
 * Login screen for account-and-password login and for logins through the Weibo and Tencent SDK
 * objects. onCreate restores weiboToken from the "com_weibo_sdk_android" preferences, sets
 * messageText according to it and creates the Tencent instance. It then prefills username and
 * password from the "loginInfo" preferences and sends every button and checkbox click to one
 * LoginRegClickListener. loginByAccountToken and loginByOpenId fetch an OpenAccountInfo, put its
 * account and token into SessionInfo and log in with them. On retcode "1" they set
 * AppGlobals.isLoggedIn, save uid and username, notify MyAccountActivity.updateHandler if it is
 * set, and finish. onActivityResult passes results on to the Tencent object and then to
 * weiboCallback, and onResume and onDestroy close any open progress dialog.
 */
package com.velnovex.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.sdk.android.c.b;
import com.lorrelia.android.api.LoginApi;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.ToastHelper;
import com.ralrano.bean.OpenAccountInfo;
import com.ralrano.bean.LoginResult;
import com.ralrano.bean.SessionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginRegActivity extends BaseActivity {
	Button loginButton;
	Button registerButton;
	TextView forgetText;
	private ImageView backImage;
	EditText usernameEdit;
	EditText passwordEdit;
	SharedPreferences loginPrefs;
	SharedPreferences.Editor prefsEditor;
	Handler handler;
	Animation animation;
	String username;
	String password;
	ProgressDialog progressDialog;
	LoginResult loginResult;
	boolean isBuy = false;
	/**
	 * Static field, overwritten by each onCreate with a value built from the stored preferences.
	 */
	public static com.weibo.sdk.android.a_2 weiboToken;
	TextView weiboText;
	TextView messageText;
	com.weibo.sdk.android.b.a_2 weiboCallback;
	com.tencent.tauth.Tencent qqAuth;
	com.weibo.sdk.android.e weiboAuth;
	private CheckBox rememberCheck;
	private CheckBox autoLoginCheck;
	Dialog dialog;
	
	public View.OnClickListener clickListener  = new LoginRegClickListener(this);
	Handler messageHandler = new LoginRegMessageHandler(this);
	com.weibo.sdk.android.net.g weiboListener = new WeiboLoginListener(this);
	LoginRegTask loginTask;

	// 在主线程中处理登录结果
	void postLoginResult(String text, String detail) {
		// handler is created in onCreate on the thread running it, so the posted runnable runs on
		// the main thread; this may only be called after onCreate.
		handler.post(new LoginResultRunnable(this, text, detail));
	}

	// 获取第三方账号信息后登录，成功则保存用户信息
	void loginByAccountToken(String uid, String accessToken) {
		// Runs synchronously on the calling thread. Nothing visible happens when info is null, the
		// account is empty or loginResult is null; only a retcode other than "1" shows the server
		// message, both in messageText and as a toast.
		OpenAccountInfo info = LoginApi.fetchOpenAccount(uid, accessToken);
		if (info != null) {
			SessionInfo.account = info.account;
			SessionInfo.token = info.token;
			if (SessionInfo.account != null && !SessionInfo.account.equals("")) {
				loginResult = new LoginResult();
				loginResult = LoginApi.loginWithOpenAccount(info.account, info.token, info.source);
				if (loginResult != null) {
					if (loginResult.getRetcode().equals("1")) {
						AppGlobals.isLoggedIn = true;
						prefsEditor = loginPrefs.edit();
						prefsEditor.putString("uid", loginResult.getUid());
						prefsEditor.putString("username", loginResult.getUsername());
						// An empty password is saved, so after this login the password box starts
						// empty the next time the screen opens.
						prefsEditor.putString("password", "");
						prefsEditor.commit();
						if (MyAccountActivity.updateHandler != null) {
							Message message = Message.obtain();
							// The message goes out only when MyAccountActivity has published a
							// handler; otherwise the login still completes and the screen
							// finishes.
							message.what = 101;
							MyAccountActivity.updateHandler.sendMessage(message);
						}
						finish();
					} else {
						messageText.setText("Message:" + loginResult.getMessage());
						ToastHelper.show(this, loginResult.getMessage(), 2);
					}
				}
			}
		}
	}

	// 获取第三方账号信息后登录，成功则保存用户信息
	void loginByOpenId(String openId) {
		// Same flow as loginByAccountToken, except that the account is looked up from openId
		// alone.
		OpenAccountInfo info = LoginApi.fetchOpenAccountById(openId);
		if (info != null) {
			SessionInfo.account = info.account;
			SessionInfo.token = info.token;
			if (SessionInfo.account != null && !SessionInfo.account.equals("")) {
				loginResult = new LoginResult();
				loginResult = LoginApi.loginWithOpenAccount(info.account, info.token, info.source);
				if (loginResult != null) {
					if (loginResult.getRetcode().equals("1")) {
						AppGlobals.isLoggedIn = true;
						prefsEditor = loginPrefs.edit();
						prefsEditor.putString("uid", loginResult.getUid());
						prefsEditor.putString("username", loginResult.getUsername());
						prefsEditor.putString("password", "");
						prefsEditor.commit();
						if (MyAccountActivity.updateHandler != null) {
							Message message = Message.obtain();
							message.what = 101;
							MyAccountActivity.updateHandler.sendMessage(message);
						}
						finish();
					} else {
						messageText.setText("Message:" + loginResult.getMessage());
						ToastHelper.show(this, loginResult.getMessage(), 2);
					}
				}
			}
		}
	}

	// 会话无效时请求授权，否则注销
	void qqLogin() {
		// With no valid session, login is requested with the scope "all" and the result goes to
		// LoginRegQQLoginListener; with a valid session the same call logs out instead.
		if (!qqAuth.isSessionValid()) {
			LoginRegQQLoginListener listener = new LoginRegQQLoginListener(this);
			qqAuth.login(this, "all", listener);
		} else {
			qqAuth.logout(this);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
		// weiboCallback is reached only when qqAuth is non-null; both receive the raw request
		// code, result code and data.
		if(qqAuth != null ){
			qqAuth.onActivityResult(requestCode, resultCode, data) ;
			if(weiboCallback != null ){
				weiboCallback.a(requestCode, resultCode, data) ;
			}
		}
	}
	
	/**
	 * Same rule as in the list screen: the field is cleared after dismiss, and any exception is
	 * printed and swallowed.
	 */
	final void dismissProgress(){
		try {
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		weiboText = (TextView)this.findViewById(R.id.login_weibo_txt);
		messageText = (TextView)this.findViewById(R.id.login_message_txt);
		weiboAuth = com.weibo.sdk.android.e.a("", "");
		try {
			// Loads that class and runs its static initialisation; if it is missing, the stack
			// trace is printed and setup carries on.
			Class.forName("com.weibo.sdk.android.b.a");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		com.weibo.sdk.android.a_2 tempToken = new com.weibo.sdk.android.a_2();
		// Missing keys fall back to an empty token and an expiry of 0.
		SharedPreferences sp = this.getSharedPreferences("com_weibo_sdk_android", MODE_APPEND);
		tempToken.c(sp.getString("token", ""));
		tempToken.a(sp.getLong("expiresTime", 0));
		weiboToken = tempToken;
		if(weiboToken.a()){
			com.weibo.sdk.android.e.e = b.a(this);
			// "hh" prints the hour on a 12-hour clock (01–12), and Date treats the value from
			// weiboToken.d() as milliseconds since the epoch.
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
			Date date = new Date(weiboToken.d());
			String strDate = format.format(date);
			messageText.setText("access_token 仍在有效期内,无需再次登录: \naccess_token:"+weiboToken.b()+""+strDate);
		}else{
			messageText.setText("");
		}
		weiboAuth = com.weibo.sdk.android.e.a("", "");
		qqAuth = com.tencent.tauth.Tencent.createInstance("",this.getApplicationContext());
		// Created on the main thread, which is where postLoginResult's runnables end up.
		handler = new Handler();
		rememberCheck = (CheckBox)this.findViewById(R.id.login_remember_cb);
		autoLoginCheck = (CheckBox)this.findViewById(R.id.login_auto_login);
		rememberCheck.setOnClickListener(clickListener);
		autoLoginCheck.setOnClickListener(clickListener);
		// The dialog field is separate from progressDialog, so dismissProgress never closes this
		// one.
		dialog = new ProgressDialog(this);
		animation = (Animation) AnimationUtils.loadAnimation(this, R.anim.rotate_animation);	
		MyApplication.getInstance().addActivity(this);
		loginPrefs = getSharedPreferences("loginInfo",MODE_PRIVATE);
		usernameEdit =(EditText)findViewById(R.id.login_username_edit);		
		passwordEdit = (EditText)findViewById(R.id.login_password_edit);
		// Empty defaults are used when nothing has been saved; after a third-party login the
		// password stays empty because "" was stored.
		usernameEdit.setText(loginPrefs.getString("username", ""));
		passwordEdit.setText(loginPrefs.getString("password", ""));
		forgetText = (TextView)findViewById(R.id.login_forget_txt);
		backImage = (ImageView)findViewById(R.id.header_inc_back);
		Bundle bundle = this.getIntent().getExtras();  
		if(bundle!=null){
			// getBoolean returns false when the key is absent, so isBuy is true only when the
			// caller sets it.
			isBuy = bundle.getBoolean("isBuy");
		}	
		registerButton = (Button)findViewById(R.id.login_register_btn);
		loginButton = (Button)findViewById(R.id.login_btn_login);
		backImage.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		findViewById(R.id.btn_qq_login).setOnClickListener(clickListener);
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		try {
			dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResume(){
		// Any progress dialog still open when the screen comes back to the foreground is closed
		// here.
		super.onResume();
		try {
			dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
