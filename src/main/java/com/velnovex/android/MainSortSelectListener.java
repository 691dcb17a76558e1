/*
 * Forwards a sort choice to MainActivity.updateFilterTitle, together with sortFilterView and the
 * chosen string.
 */
package com.velnovex.android;

import com.ralrano.android.views.FooterChangeListener;

final class MainSortSelectListener implements FooterChangeListener {
	final MainActivity activity;
	
	MainSortSelectListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void onFooterChanged(String paramString) {
		MainActivity.updateFilterTitle(this.activity, this.activity.sortFilterView, paramString);
	}
}
