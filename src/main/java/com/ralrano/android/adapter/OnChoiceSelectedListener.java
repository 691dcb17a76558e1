/*
 * Callback that receives the position chosen in a single-choice list.
 */
package com.ralrano.android.adapter;

public interface OnChoiceSelectedListener {
	public void onItemSelected(int position);
}
