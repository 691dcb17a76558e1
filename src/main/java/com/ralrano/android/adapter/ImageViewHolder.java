/*
 * Caches the three views of one grid cell so ImageGridAdapter can rebind a recycled cell without
 * new findViewById lookups.
 */
package com.ralrano.android.adapter;

import android.widget.ImageView;
import android.widget.ToggleButton;

final class ImageViewHolder {
	public ImageView thumbnail;
	public ToggleButton checkBox;
	public ImageView checkedMark;

	final ImageGridAdapter owner;

	ImageViewHolder(ImageGridAdapter owner) {
		super();
		this.owner = owner;
	}
}
