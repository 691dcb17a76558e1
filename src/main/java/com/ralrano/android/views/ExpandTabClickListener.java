/*
 * Forwards a tap on its tab to ExpandTabView.toggle, which opens or closes that tab's popup.
 */
package com.ralrano.android.views;

import android.view.View;

final class ExpandTabClickListener implements View.OnClickListener
{

	final ExpandTabView tabView;

	private final int position;

	ExpandTabClickListener(ExpandTabView tabView, int position)
	{
		this.tabView = tabView;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		tabView.toggle(position);
	}

}
