package com.ralrano.android.views;

import android.view.View;

import com.velnovex.android.DealRateActivity;

/**
 * Deletes the image at the position captured when the cell was bound.
 */
final class RemoveItemClickListener implements View.OnClickListener
{

	private final int position;

	final ImageAdapter adapter;

	RemoveItemClickListener(ImageAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		Object path = adapter.images.remove(position);
		// The same path is removed from photoPaths. A failure there is ignored, so the image
		// removal and counter still apply.
		try
		{
			DealRateActivity.photoPaths.remove(path);
		}
		catch (Exception e)
		{
		}
		DealRateActivity.remainPhotos++;
		// Rebinds every cell, so later listeners get the shifted positions.
		adapter.notifyDataSetChanged();
	}

}
