// Stand-in for the Weibo SDK's obfuscated AccessTokenKeeper: reads the token kept in the com_weibo_sdk_android preferences.
package com.weibo.sdk.android.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.a_2;

public final class b {
	private b() {
	}

	public static a_2 a(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
		a_2 token = new a_2();
		token.c(prefs.getString("token", ""));
		token.a(prefs.getLong("expiresTime", 0));
		return token;
	}
}
