// Stand-in for the Baidu map SDK's MKWalkingRouteResult: the stand-in search never answers a walking route.
package com.baidu.mapapi;

public class MKWalkingRouteResult {
	MKPlanNode start;
	MKRoutePlan plan;

	public MKRoutePlan getPlan(int index) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
