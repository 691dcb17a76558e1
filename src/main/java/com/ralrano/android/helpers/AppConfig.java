package com.ralrano.android.helpers;

/**
 * Despite the names, userName holds the last known latitude and userPassword the longitude, as
 * decimal text ("" until a position is known).
 */
public final class AppConfig {

	public static String userName = "";

	public static String userPassword = "";

}
