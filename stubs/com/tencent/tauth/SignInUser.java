// Stand-in helper of the Tencent Open SDK stand-ins: the one user that authorising answers with.
package com.tencent.tauth;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's platform id is the system property tuan.signin.id and the name tuan.signin.name; without
 * an id, authorising answers an error. Answers are posted to the main thread.
 */
final class SignInUser {
	static final String NO_USER = "未设置登录用户 (tuan.signin.id)";
	static final Handler MAIN = new Handler(Looper.getMainLooper());

	private SignInUser() {
	}

	static String id() {
		String id = System.getProperty("tuan.signin.id");
		return id == null || id.length() == 0 ? null : id;
	}

	static JSONObject authResponse(String openId) {
		try {
			return new JSONObject().put("ret", 0).put("openid", openId);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject userInfo() {
		try {
			String name = System.getProperty("tuan.signin.name", "");
			return new JSONObject().put("ret", 0).put("nickname", name).put("gender", "")
					.put("figureurl_qq_2", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
