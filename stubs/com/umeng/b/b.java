// Stand-in for the Umeng update SDK's obfuscated UmengUpdateAgent: every check answers "no update".
package com.umeng.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * a(Context) checks; the answer, status 1 (no update), goes on the main thread to the listener set
 * by a(e) at that time (the app sets it after starting the check).
 */
public final class b {
	private static final int STATUS_NO_UPDATE = 1;
	private static e listener;

	private b() {
	}

	// Settings of the real agent (update only on Wi-Fi, auto popup, ...); nothing to set here.
	public static void a() {
	}

	public static void b() {
	}

	public static void c() {
	}

	public static void a(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.a(STATUS_NO_UPDATE, null);
				}
			}
		});
	}

	public static void a(e updateListener) {
		listener = updateListener;
	}

	// Shows the update dialog; there is never an update to show.
	public static void a(Context context, f response) {
	}
}
