// Stand-in for the Baidu map SDK's BMapManager: holds the location manager; no map service is started.
package com.baidu.mapapi;

import android.app.Application;

public class BMapManager {
	private final MKLocationManager locationManager;
	final Application app;

	public BMapManager(Application app) {
		this.app = app;
		locationManager = new MKLocationManager(app);
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
