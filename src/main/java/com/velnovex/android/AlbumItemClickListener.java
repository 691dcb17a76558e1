package com.velnovex.android;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
	final AlbumActivity activity;
	private final String albumName;

	AlbumItemClickListener(AlbumActivity albumactivity, String item) {
		activity = albumactivity;
		albumName = item;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.removePhoto(this.albumName);
		this.activity.adapter.notifyDataSetChanged();
	}
}
