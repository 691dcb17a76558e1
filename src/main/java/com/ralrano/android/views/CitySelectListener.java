/*
 * Receives only the chosen city's name after a networked selection.
 */
package com.ralrano.android.views;

public interface CitySelectListener
{

	public void onCitySelected(String cityName);

}
