/*
 * Forwards a city choice to MainActivity.updateFilterTitle, together with areaFilterView and the
 * chosen string.
 */
package com.velnovex.android;

import com.ralrano.android.views.CitySelectListener;

final class MainCitySelectListener implements CitySelectListener {
	final MainActivity activity;

	MainCitySelectListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onCitySelected(String paramString) {
		MainActivity.updateFilterTitle(this.activity, this.activity.areaFilterView, paramString);
	}
}
