package com.ralrano.android.helpers;

import com.ralrano.bean.OrderRecord;

import java.util.ArrayList;

/**
 * The app's global state: the deal filters the list screens send ("" = all), the login flag, and the express
 * options and delivery addresses of the deal being ordered.
 */
public final class AppGlobals {

	public static String cityId = "", categoryId = "", typeId = "", sortValue = "", distance = "";
	public static String pageCursor = "", searchKeyword = "";

	public static boolean isLoggedIn;

	public static ArrayList<OrderRecord> expressList, addressList, sysexpressBeans, addressBeans;
}
