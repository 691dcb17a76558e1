/*
 * Handles checking and unchecking photos in an album grid. It keeps the activity's selectedPaths
 * list, its path-to-thumbnail map and a strip of thumbnails in step, and it refuses new checks
 * once maxCount is reached.
 */
package com.velnovex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ralrano.android.adapter.OnImageCheckedListener;

final class AlbumCheckListener
	implements OnImageCheckedListener
{
	final AlbumActivity activity;

	AlbumCheckListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemChecked(ToggleButton button, String path, boolean isChecked)
	{

		ImageView checkImage = (ImageView)((ViewGroup)button.getParent()).findViewById(R.id.checked);
		// A check goes through if the item already shows its mark, if there is no selection list,
		// or if fewer than maxCount paths are selected; e.g. with maxCount 9 and 9 selected, an
		// unmarked photo is refused.
		if ((checkImage.getVisibility() != View.GONE) || (this.activity.selectedPaths == null) || (this.activity.selectedPaths.size() < this.activity.maxCount))
		{
			if (isChecked)
			{
				checkImage.setVisibility(View.VISIBLE);
				// The map check keeps a path that is already selected from getting a second
				// thumbnail.
				if (!this.activity.itemViews.containsKey(path))
				{
					ImageView thumbView = (ImageView)LayoutInflater.from(this.activity).inflate(R.layout.thumb_child_layout, this.activity.photoContainer, false);
					this.activity.photoContainer.addView(thumbView);
					// The scroll is posted with a delay so it runs after the new thumbnail has
					// been added.
					thumbView.postDelayed(new ScrollToEndRunnable(this), 100L);
					this.activity.itemViews.put(path, thumbView);
					this.activity.selectedPaths.add(path);
					com.image.loader.ThumbnailLoader.getInstance(this.activity).display(thumbView, path);
					thumbView.setOnClickListener(new AlbumDeleteClickListener(this, button, path, checkImage));
					this.activity.countText.setText(""+this.activity.selectedPaths.size()+"/"+this.activity.maxCount+")");
				}
			}
			else
			{
				checkImage.setVisibility(View.GONE);

				this.activity.removePhoto(path);
			}
		}
		else
		{
			// On a refused check the toggle is set back to unchecked and removePhoto is tried; the
			// toast with the limit shows only when removePhoto returns false.
			button.setChecked(false);
			if (!this.activity.removePhoto(path)){

				Toast.makeText(this.activity, ""+this.activity.maxCount+"", 200).show();

			}
		}
	}
}
