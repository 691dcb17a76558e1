/*
 * Receives the chosen sort value and its label after a networked selection.
 */
package com.ralrano.android.views;

public interface SortSelectListener
{

	public void getValue(String sortId, String sortName);

}
