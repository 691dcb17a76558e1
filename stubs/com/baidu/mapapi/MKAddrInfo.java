// Stand-in for the Baidu map SDK's MKAddrInfo: a point and its address text.
package com.baidu.mapapi;

public class MKAddrInfo {
	public GeoPoint geoPt;
	public String strAddr;
}
