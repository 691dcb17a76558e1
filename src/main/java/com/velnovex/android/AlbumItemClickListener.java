/*
 * Click handler tied to one photo path: a tap removes that photo from the album activity and then
 * refreshes the activity's adapter so the list redraws.
 */
package com.velnovex.android;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
	final AlbumActivity activity;
	private final String path;

	AlbumItemClickListener(AlbumActivity albumactivity, String path) {
		activity = albumactivity;
		this.path = path;
	}

	@Override
	public final void onClick(View v) {
		this.activity.removePhoto(this.path);
		this.activity.adapter.notifyDataSetChanged();
	}
}
