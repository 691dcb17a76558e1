package com.ralrano.android.views;

/**
 * Receives the label of the chosen sort; the value is already in AppGlobals.sortValue.
 */
public interface FooterChangeListener
{

	public void onFooterChanged(String label);

}
