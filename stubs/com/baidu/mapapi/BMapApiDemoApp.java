// Stand-in for the Baidu map SDK demo's application class, which holds the shared map manager.
package com.baidu.mapapi;

import android.app.Application;

public class BMapApiDemoApp extends Application {
	public BMapManager mBMapMan = null;
	public String mStrKey = "";

	public static class MyGeneralListener implements MKGeneralListener {
		public void onGetNetworkState(int error) {
		}

		public void onGetPermissionState(int error) {
		}
	}
}
