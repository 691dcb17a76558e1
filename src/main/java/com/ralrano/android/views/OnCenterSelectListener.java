package com.ralrano.android.views;

/**
 * Receives the chosen distance in metres ("" for any distance) and its label.
 */
public interface OnCenterSelectListener
{

	public void getValue(String distance, String showText);

}
