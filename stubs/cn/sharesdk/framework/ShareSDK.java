// Stand-in for ShareSDK's entry class: hands out platforms; nothing to start or stop.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {
	private ShareSDK() {
	}

	public static void initSDK(Context context) {
	}

	// A new platform each time: no authorisation is kept between calls.
	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}

	public static void stopSDK(Context context) {
	}
}
