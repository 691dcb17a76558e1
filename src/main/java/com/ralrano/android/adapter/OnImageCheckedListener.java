/*
 * Callback that receives the image path whose toggle was clicked and its new checked state.
 */
package com.ralrano.android.adapter;

import android.widget.ToggleButton;

public interface OnImageCheckedListener {
	public void onItemChecked(ToggleButton checkBox, String imageUrl,
			boolean isChecked);

}
