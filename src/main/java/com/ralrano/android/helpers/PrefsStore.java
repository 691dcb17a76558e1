/*
 * Saves and restores the deal, class and city lists, with one SharedPreferences file per list.
 * Each save writes "count" and the indexed keys, then commits once. Each load loops from 0 to
 * count and rebuilds the beans through their setters. The preferences and editor fields are
 * reassigned by every call, so they only reflect the last file touched.
 */
package com.ralrano.android.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrano.bean.City;
import com.ralrano.bean.DealClass;
import com.ralrano.bean.Deal;

import java.util.ArrayList;

/**
 * The lists last loaded, kept in SharedPreferences so that the screens can show them without a
 * network. Each file holds "count" and, per index i, one "key_i" string per field, the keys
 * named as the server's fields (the format MainMessageHandler writes the top cities in).
 */
public final class PrefsStore {

	/**
	 * This is the file of the most recent save or load call.
	 */
	public SharedPreferences preferences;

	/**
	 * Only the save methods set this; loads leave it as it was.
	 */
	public SharedPreferences.Editor editor;

	/**
	 * The home deal list.
	 */
	public final void saveMainItems(Context context, ArrayList deals) {
		saveDeals(context, "tuanListInfo", deals);
	}

	public final ArrayList loadMainItems(Context context) {
		return loadDeals(context, "tuanListInfo");
	}

	/**
	 * The nearby deal list.
	 */
	public final void saveTuanList(Context context, ArrayList deals) {
		saveDeals(context, "mapTuanListInfo", deals);
	}

	public final ArrayList readTuanList(Context context) {
		return loadDeals(context, "mapTuanListInfo");
	}

	/**
	 * The deal classes (DealClass).
	 */
	public final void saveClassList(Context context, ArrayList classes) {
		// Mode 0 is Context.MODE_PRIVATE.
		preferences = context.getSharedPreferences("topClassInfo", 0);
		editor = preferences.edit();
		editor.putInt("count", classes.size());
		for (int i = 0; i < classes.size(); i++) {
			DealClass item = (DealClass) classes.get(i);
			editor.putString("classid_" + i, item.getClassId());
			editor.putString("classname_" + i, item.getClassName());
			// "count_i" is the class's own count and is separate from the list's "count" key.
			editor.putString("count_" + i, item.getCount());
		}
		// commit writes synchronously, so the data is stored when this method returns.
		editor.commit();
	}

	public final ArrayList readClassList(Context context) {
		preferences = context.getSharedPreferences("topClassInfo", 0);
		ArrayList classes = new ArrayList();
		// A missing file gives count 0 and an empty list.
		for (int i = 0; i < preferences.getInt("count", 0); i++) {
			DealClass item = new DealClass();
			// Class and city loads default absent keys to "", while deal loads default them to
			// null.
			item.setClassId(preferences.getString("classid_" + i, ""));
			item.setClassName(preferences.getString("classname_" + i, ""));
			item.setCount(preferences.getString("count_" + i, ""));
			classes.add(item);
		}
		return classes;
	}

	/**
	 * The cities (City) as MainMessageHandler writes them to "topCityInfo".
	 */
	public final ArrayList loadCityItems(Context context) {
		// This method only reads the file; MainMessageHandler writes it.
		preferences = context.getSharedPreferences("topCityInfo", 0);
		ArrayList cities = new ArrayList();
		for (int i = 0; i < preferences.getInt("count", 0); i++) {
			City city = new City();
			city.setCityId(preferences.getString("cityid_" + i, ""));
			city.setCityName(preferences.getString("cityname_" + i, ""));
			city.setDisplayOrder(preferences.getString("displayorder_" + i, ""));
			city.setCount(preferences.getString("count_" + i, ""));
			city.setCityCount(preferences.getString("citycount_" + i, ""));
			cities.add(city);
		}
		return cities;
	}

	/**
	 * The keys follow the server's names, not the getters. For example, getTitle is stored as
	 * "subject_i", getBuyCount as "sellnum_i", getDate as "overtime_i", getStatus as "isnew_i" and
	 * getDistance as "m_i". loadDeals reads these keys back through the matching setters.
	 */
	private void saveDeals(Context context, String name, ArrayList deals) {
		preferences = context.getSharedPreferences(name, 0);
		editor = preferences.edit();
		// Keys above the new count are not removed, but loads stop at count. For example, saving 3
		// deals over 5 leaves "tid_3" and "tid_4" stored and unread.
		editor.putInt("count", deals.size());
		for (int i = 0; i < deals.size(); i++) {
			Deal deal = (Deal) deals.get(i);
			editor.putString("tid_" + i, deal.getId());
			editor.putString("subject_" + i, deal.getTitle());
			editor.putString("coverpath_" + i, deal.getImageUrl());
			editor.putString("showtitle_" + i, deal.getShowTitle());
			editor.putString("nowprice_" + i, deal.getNowPrice());
			editor.putString("price_" + i, deal.getPrice());
			editor.putString("sellnum_" + i, deal.getBuyCount());
			editor.putString("overtime_" + i, deal.getDate());
			editor.putString("isnew_" + i, deal.getStatus());
			editor.putString("m_" + i, deal.getDistance());
			editor.putString("page_" + i, deal.getPage());
			editor.putString("tuancount_" + i, deal.getTuanCount());
		}
		editor.commit();
	}

	private ArrayList loadDeals(Context context, String name) {
		preferences = context.getSharedPreferences(name, 0);
		ArrayList deals = new ArrayList();
		for (int i = 0; i < preferences.getInt("count", 0); i++) {
			Deal deal = new Deal();
			// Absent keys come back as null, so readers of a loaded Deal must allow null fields.
			deal.setTid(preferences.getString("tid_" + i, null));
			deal.setSubject(preferences.getString("subject_" + i, null));
			deal.setCoverPath(preferences.getString("coverpath_" + i, null));
			deal.setShowTitle(preferences.getString("showtitle_" + i, null));
			deal.setNowPrice(preferences.getString("nowprice_" + i, null));
			deal.setPrice(preferences.getString("price_" + i, null));
			deal.setSellNum(preferences.getString("sellnum_" + i, null));
			deal.setOverTime(preferences.getString("overtime_" + i, null));
			deal.setIsNew(preferences.getString("isnew_" + i, null));
			deal.setM(preferences.getString("m_" + i, null));
			deal.setPage(preferences.getString("page_" + i, null));
			deal.setTuanCount(preferences.getString("tuancount_" + i, null));
			deals.add(deal);
		}
		return deals;
	}

}
