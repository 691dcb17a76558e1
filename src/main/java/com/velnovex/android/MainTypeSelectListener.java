/*
 * Forwards a type choice to MainActivity.updateFilterTitle, together with classFilterView and the
 * chosen string.
 */
package com.velnovex.android;

import com.ralrano.android.views.TypeSelectListener;

final class MainTypeSelectListener implements TypeSelectListener {
	final MainActivity activity;
	
	MainTypeSelectListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void onTypeSelected(String paramString) {
		MainActivity.updateFilterTitle(this.activity, this.activity.classFilterView, paramString);
	}
}
