// Stand-in for the Baidu map SDK's MapController: remembers the centre it is moved to.
package com.baidu.mapapi;

public class MapController {
	GeoPoint center;

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
