// Stand-in for the Tencent Open SDK's obfuscated Tencent (QQ sign-in): answers with the user named by system properties.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The user comes from tuan.signin.id and tuan.signin.name (see SignInUser). */
public class d {
	private String openId;

	private d() {
	}

	public static d a(String appId, Context context) {
		return new d();
	}

	// Is the session valid.
	public boolean a() {
		return openId != null;
	}

	// Log in.
	public int a(Activity activity, String scope, final IUiListener listener) {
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

	// Log out.
	public void a(Context context) {
		openId = null;
	}

	// An activity result; the stand-in starts no activity, so none is its own.
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	// Authorises again.
	public void b(Activity activity, String scope, IUiListener listener) {
		a(activity, scope, listener);
	}
}
