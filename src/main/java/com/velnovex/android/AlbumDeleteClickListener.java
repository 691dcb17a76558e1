/*
 * Removes one photo from the album when its delete control is clicked. It unchecks the paired
 * toggle, removes the path from the activity's selection and hides the thumbnail.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

final class AlbumDeleteClickListener
	implements android.view.View.OnClickListener
{
	final AlbumCheckListener listener;
	private final String fileName;
	private final ImageView imageView;
	private final ToggleButton toggleButton;

	AlbumDeleteClickListener(AlbumCheckListener albumchecklistener, ToggleButton togglebutton, String path, ImageView imageview)
	{
		super();
		listener = albumchecklistener;
		toggleButton = togglebutton;
		fileName = path;
		imageView = imageview;
	}

	public final void onClick(View view)
	{
		toggleButton.setChecked(false);
		// This class keeps no activity reference of its own, so it reaches the activity through
		// the check listener's activity field.
		listener.activity.removePhoto(fileName);
		imageView.setVisibility(View.GONE);
	}
}
