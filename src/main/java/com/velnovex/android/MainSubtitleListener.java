package com.velnovex.android;

import com.ralrano.android.views.CitySelectListener;

final class MainSubtitleListener implements CitySelectListener {
	final MainActivity activity;

	MainSubtitleListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onCitySelected(String paramString) {
		MainActivity.updateFilterTitle(this.activity, this.activity.areaFilterView, paramString);
	}
}
