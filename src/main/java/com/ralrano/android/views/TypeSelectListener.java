/*
 * Receives only the chosen type's name after a networked selection.
 */
package com.ralrano.android.views;

public interface TypeSelectListener
{

	public void onTypeSelected(String typeName);

}
