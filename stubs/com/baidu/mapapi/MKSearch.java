// Stand-in for the Baidu map SDK's MKSearch: answers on the main thread without a map service.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * reverseGeocode answers the same point with a text of its coordinates, or error 2 without a network (an online
 * service); drivingSearch answers a straight route from the start point to the end point, or error 4 (no result) when a point is missing or
 * lies outside the area the map covers (China).
 */
public class MKSearch {
	static final int ERROR_RESULT_NOT_FOUND = 4;
	static final int ERROR_NO_NETWORK = 2;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private BMapManager manager;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		this.manager = manager;
		return true;
	}

	public int setDrivingPolicy(int policy) {
		return 0;
	}

	public int reverseGeocode(final GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		info.strAddr = String.format(Locale.US, "%.6f,%.6f", point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
		NetworkInfo network = ((ConnectivityManager) manager.app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final int error = network != null && network.isConnected() ? 0 : ERROR_NO_NETWORK;
		handler.post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(error == 0 ? info : null, error);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = !covered(start) || !covered(end) ? null : new MKDrivingRouteResult(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, result == null ? ERROR_RESULT_NOT_FOUND : 0);
			}
		});
		return 0;
	}

	private static boolean covered(MKPlanNode node) {
		return node != null && node.pt != null && node.pt.getLatitudeE6() >= 3800000 && node.pt.getLatitudeE6() <= 53600000
				&& node.pt.getLongitudeE6() >= 73500000 && node.pt.getLongitudeE6() <= 135100000;
	}
}
