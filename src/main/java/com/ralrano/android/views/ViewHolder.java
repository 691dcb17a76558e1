/*
 * Caches one photo cell's image and delete views plus its bitmaps, stored as the cell's tag.
 */
package com.ralrano.android.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ViewHolder
{

	final ImageAdapter adapter;

	ImageView image;

	ImageView deleteButton;

	Bitmap thumbnail;

	Bitmap original;

	ViewHolder(ImageAdapter adapter)
	{
		this.adapter = adapter;
	}
}
