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
		AlbumActivity.access$200(this.activity, this.albumName);
		this.activity.albumAdapter.notifyDataSetChanged();
	}
}
