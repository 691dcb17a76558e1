// Stand-in for the Baidu map SDK's MKSearch: answers on the main thread without a map service.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * reverseGeocode answers the same point with a text of its coordinates; drivingSearch answers a
 * straight route from the start point to the end point, or error 4 (no result) when a point is missing or
 * lies outside the area the map covers (China).
 */
public class MKSearch {
	static final int ERROR_RESULT_NOT_FOUND = 4;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int setDrivingPolicy(int policy) {
		return 0;
	}

	public int reverseGeocode(final GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		info.strAddr = String.format(Locale.US, "%.6f,%.6f", point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(info, 0);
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
