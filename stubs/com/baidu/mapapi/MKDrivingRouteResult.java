// Stand-in for the Baidu map SDK's MKDrivingRouteResult: one plan of one straight route from start to end.
package com.baidu.mapapi;

public class MKDrivingRouteResult {
	private final MKPlanNode start;
	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKPlanNode start, MKPlanNode end) {
		this.start = start;
		this.plan = new MKRoutePlan(new MKRoute(start.pt, end.pt));
	}

	public MKRoutePlan getPlan(int index) {
		if (index != 0) {
			throw new IndexOutOfBoundsException();
		}
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
