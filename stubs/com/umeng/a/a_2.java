// Stand-in for the Umeng analytics SDK's obfuscated MobclickAgent: no analytics; the calls do nothing.
package com.umeng.a;

import android.content.Context;

public final class a_2 {
	private a_2() {
	}

	// onPause
	public static void a(Context context) {
	}

	// onResume
	public static void b(Context context) {
	}
}
