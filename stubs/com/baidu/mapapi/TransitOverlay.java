// Stand-in for the Baidu map SDK's TransitOverlay: an overlay entry holding a transit plan; nothing is drawn.
package com.baidu.mapapi;

import android.app.Activity;

public class TransitOverlay extends Overlay {
	MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}
}
