// Stand-in for the Tencent Open SDK's Tencent (QQ sign-in): answers with the user named by system properties.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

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

	public int login(Activity activity, final String scope, final c listener) {
		final String id = SignInUser.id();
		SignInUser.MAIN.post(new Runnable() {
			public void run() {
				if (id == null) {
					listener.a(new e(-1, SignInUser.NO_USER, ""));
				} else {
					openId = id;
					listener.a(SignInUser.authResponse(id));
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

	// Authorises again.
	public void b(Activity activity, String scope, c listener) {
		login(activity, scope, listener);
	}
}
