/*
 * Chooses the first screen at startup by comparing the installed versionCode with the one saved
 * under "version_key" in the default shared preferences. A newer install saves its code and opens
 * GuideActivity, and otherwise MenuTabActivity opens. The launching activity finishes in both
 * cases.
 */
package com.velnovex.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

final class StartupRunnable
	implements Runnable
{
	final XyzdTuanPrjActivity activity;

	StartupRunnable(XyzdTuanPrjActivity xyzdtuanprjactivity)
	{
		super();
		activity = xyzdtuanprjactivity;
	}

	public final void run()
	{
		try
		{
			int i = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// A missing key reads as 0. So a first install with versionCode 3 sees 3 > 0 and shows
			// the guide.
			int j = sharedpreferences.getInt("version_key", 0);
			if (i > j)
			{
				(new StringBuilder("currentVersion:")).append(i).append(",lastVersion:").append(j);
				// Saving before launching makes the guide appear once per version: on the next
				// start 3 > 3 is false.
				sharedpreferences.edit().putInt("version_key", i).commit();
				Intent intent1 = new Intent(activity, GuideActivity.class);
				activity.startActivity(intent1);
				activity.finish();
				return;
			} else
			{
				(new StringBuilder("currentVersion:")).append(i).append(",lastVersion:").append(j);
				activity.intent = new Intent(activity, MenuTabActivity.class);
				activity.startActivity(activity.intent);
				activity.finish();
				return;
			}
		}
		catch (PackageManager.NameNotFoundException namenotfoundexception)
		{
			// If the package lookup fails, nothing is launched and the activity stays open.
			namenotfoundexception.printStackTrace();
		}
	}
}
