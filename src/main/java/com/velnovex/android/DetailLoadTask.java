package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class DetailLoadTask extends AsyncTask {
	final MainActivity activity;
	private java.util.ArrayList tuanList;

	DetailLoadTask(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		String[] arrayOfString = java.util.Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length, String[].class);
		String str = "";
		if (arrayOfString[0].equals("initClassAndCityView")) {
			this.activity.classList = TuanApi.getClassList();
			this.activity.cityList = TuanApi.getCityList();
			if ((this.activity.classList == null)
					|| (this.activity.cityList == null)) {
				str = "mi_error";
			} else {
				this.activity.filterLoadCount = (1 + this.activity.filterLoadCount);
				str = "state_class_city_view";
			}
		} else if (arrayOfString[0].equals("initCAndCView")) {
			MainActivity.loadCachedClasses(this.activity);
			MainActivity.loadCachedCities(this.activity);
			if ((this.activity.classList == null)
					|| (this.activity.cityList == null)) {
				str = "mi_error";
			} else {
				this.activity.filterLoadCount = (1 + this.activity.filterLoadCount);
				str = "state_class_city_view";
			}
		} else if (arrayOfString[0].equals("initTuanList")) {
			this.tuanList = TuanApi.getTuanList(arrayOfString[1],
					arrayOfString[2], arrayOfString[3], arrayOfString[4], "");
			if (this.tuanList == null) {
				str = "mi_error";
			} else {
				str = "state_tuanList";
			}
		} else if (arrayOfString[0].equals("")) {
			this.activity.dataModel = TuanApi.getTuan(arrayOfString[1]);
			if (this.activity.dataModel == null) {
				str = "mi_error";
			} else {
				str = "state_tuanDetail";
			}
		}
		return str;
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		super.onPostExecute((String) paramObject);
		if (((String) paramObject).equals("state_class_city_view")) {
			Message message = Message.obtain();
			message.what = 0;
			MainActivity.updateHandler.sendMessage(message);
		} else if (((String) paramObject).equals("state_tuanList")) {
			this.activity.cachedList = this.tuanList;
			this.activity.adapter.notifyDataSetChanged();
			Message message = Message.obtain();
			message.what = 10;
			MainActivity.updateHandler.sendMessage(message);
		} else if (((String) paramObject).equals("state_tuanDetail")) {
			Message message = Message.obtain();
			message.what = 11;
			MainActivity.updateHandler.sendMessage(message);
		} else if (((String) paramObject).equals("mi_error")) {
			Message message = Message.obtain();
			message.what = -100;
			MainActivity.updateHandler.sendMessage(message);
		}
	}
}
