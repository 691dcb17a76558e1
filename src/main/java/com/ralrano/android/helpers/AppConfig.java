package com.ralrano.android.helpers;

/**
 * The last known latitude and longitude of the device, as decimal text ("" until a position is
 * known).
 */
public final class AppConfig {

	public static String latitude = "";

	public static String longitude = "";

}
