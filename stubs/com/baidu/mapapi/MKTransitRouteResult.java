// Stand-in for the Baidu map SDK's MKTransitRouteResult: the stand-in search never answers a transit route.
package com.baidu.mapapi;

public class MKTransitRouteResult {
	MKPlanNode start;
	MKTransitRoutePlan plan;

	public MKTransitRoutePlan getPlan(int index) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
