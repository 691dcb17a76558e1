// Stand-in for the Tencent Open SDK's Tencent (QQ sign-in): answers with the user named by system properties.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The user comes from tuan.signin.id and tuan.signin.name (see SignInUser). */
public class Tencent {
	private String openId;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return openId != null;
	}

	public void logout(Context context) {
		openId = null;
	}

	public int login(Activity activity, final String scope, final IUiListener listener) {
		final String id = SignInUser.id();
		SignInUser.MAIN.post(new Runnable() {
			public void run() {
				if (id == null) {
					listener.onError(new UiError(-1, SignInUser.NO_USER, ""));
				} else {
					openId = id;
					listener.onComplete(SignInUser.authResponse(id));
				}
			}
		});
		return 0;
	}

	// An API request; the stand-in knows user/get_simple_userinfo only.
	public void a(final String graphPath, String httpMethod, final b listener) {
		final boolean signedIn = openId != null;
		SignInUser.MAIN.post(new Runnable() {
			public void run() {
				if (!signedIn) {
					listener.a(new Exception("未登录"));
				} else if (!"user/get_simple_userinfo".equals(graphPath)) {
					listener.a(new com.tencent.open.c("404 " + graphPath));
				} else {
					listener.a(SignInUser.userInfo());
				}
			}
		});
	}

	public String b() {
		return openId;
	}

	// An activity result; the stand-in starts no activity, so none is its own.
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	// Authorises again.
	public void b(Activity activity, String scope, IUiListener listener) {
		login(activity, scope, listener);
	}
}
