// Stand-in for the Baidu map SDK's MKTransitRoutePlan: one transit plan (never answered by the stand-in search).
package com.baidu.mapapi;

public class MKTransitRoutePlan {
}
