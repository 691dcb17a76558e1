package com.ralrano.android.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The accounts that have logged in on this device, each kept once (by user name and login
 * type: "" for the shop's own account, "sina" or "qq").
 */
public final class AccountDbHelper extends SQLiteOpenHelper {

	public AccountDbHelper(Context context) {
		super(context, "accounts.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE account (username TEXT, password TEXT, logintype TEXT, faceurl TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Inserts the account unless one with the same user name and login type is stored.
	 */
	public final void saveAccountIfAbsent(String username, String password, String loginType,
			String faceUrl) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query("account", null, "username = ? AND logintype = ?",
				new String[] { username, loginType }, null, null, null);
		boolean present = cursor.moveToFirst();
		cursor.close();
		if (!present) {
			ContentValues values = new ContentValues();
			values.put("username", username);
			values.put("password", password);
			values.put("logintype", loginType);
			values.put("faceurl", faceUrl);
			db.insert("account", null, values);
		}
	}

}
