/*
 * Receives the chosen category's id and display name after each networked selection.
 */
package com.ralrano.android.views;

public interface CategorySelectListener
{

	public void getValue(String categoryId, String categoryName);

}
