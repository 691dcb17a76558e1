package com.velnovex.android;

import com.ralrano.android.views.TypeSelectListener;

final class MainTitleListener implements TypeSelectListener {
	final MainActivity activity;
	
	MainTitleListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void onTypeSelected(String paramString) {
		MainActivity.updateFilterTitle(this.activity, this.activity.classFilterView, paramString);
	}
}
