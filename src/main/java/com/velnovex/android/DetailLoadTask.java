/*
 * Runs one MainActivity data request off the UI thread, chosen by the first string argument, and
 * reports the outcome as a handler message. doInBackground writes its results straight into
 * MainActivity fields (class and city lists, filter load counter, deal detail) or into its own
 * tuanList, then returns a state string. onPostExecute maps that string to message code 0, 10, 11
 * or -100 and sends it to MainActivity.updateHandler, whose handling relies on those fields
 * already being set.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class DetailLoadTask extends AsyncTask {
	final MainActivity activity;
	private java.util.ArrayList tuanList;

	DetailLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Copying into a String[] lets callers pass Object varargs, but every element must really
		// be a String or the copy throws ArrayStoreException.
		String[] args = java.util.Arrays.copyOf(params, params.length, String[].class);
		// An unrecognised command leaves the state empty, and onPostExecute then sends no message.
		String state = "";
		if (args[0].equals("initClassAndCityView")) {
			this.activity.classList = TuanApi.getClassList();
			this.activity.cityList = TuanApi.getCityList();
			if ((this.activity.classList == null)
					|| (this.activity.cityList == null)) {
				state = "mi_error";
			} else {
				// Counts successful filter loads; MainMessageHandler dismisses the progress dialog
				// only when this is above zero.
				this.activity.filterLoadCount = (1 + this.activity.filterLoadCount);
				state = "state_class_city_view";
			}
		} else if (args[0].equals("initCAndCView")) {
			MainActivity.loadCachedClasses(this.activity);
			MainActivity.loadCachedCities(this.activity);
			if ((this.activity.classList == null)
					|| (this.activity.cityList == null)) {
				state = "mi_error";
			} else {
				this.activity.filterLoadCount = (1 + this.activity.filterLoadCount);
				state = "state_class_city_view";
			}
		} else if (args[0].equals("initTuanList")) {
			// args[1] to args[4] are passed in order, so this command needs at least five
			// arguments.
			this.tuanList = TuanApi.getTuanList(args[1],
					args[2], args[3], args[4], "");
			if (this.tuanList == null) {
				state = "mi_error";
			} else {
				state = "state_tuanList";
			}
		} else if (args[0].equals("")) {
			this.activity.dataModel = TuanApi.getTuan(args[1]);
			if (this.activity.dataModel == null) {
				state = "mi_error";
			} else {
				state = "state_tuanDetail";
			}
		}
		return state;
	}

	@Override
	protected final void onPostExecute(Object state) {
		super.onPostExecute(state);
		if (state.equals("state_class_city_view")) {
			Message message = Message.obtain();
			message.what = 0;
			MainActivity.updateHandler.sendMessage(message);
		} else if (state.equals("state_tuanList")) {
			// The list is published on the UI thread before the adapter is notified, because the
			// adapter reads cachedList directly.
			this.activity.cachedList = this.tuanList;
			this.activity.adapter.notifyDataSetChanged();
			Message message = Message.obtain();
			message.what = 10;
			MainActivity.updateHandler.sendMessage(message);
		} else if (state.equals("state_tuanDetail")) {
			Message message = Message.obtain();
			message.what = 11;
			MainActivity.updateHandler.sendMessage(message);
		} else if (state.equals("mi_error")) {
			Message message = Message.obtain();
			message.what = -100;
			MainActivity.updateHandler.sendMessage(message);
		}
	}
}
