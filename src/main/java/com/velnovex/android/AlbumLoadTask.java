package com.velnovex.android;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

final class AlbumLoadTask extends AsyncTask
{
	final AlbumActivity activity;

	AlbumLoadTask(AlbumActivity albumactivity)
	{
		super();
		activity = albumactivity;
	}

	protected final Object doInBackground(Object aobj[])
	{
		return AlbumActivity.loadImages(activity);
	}

	protected final void onPostExecute(Object obj)
	{
		ArrayList arraylist = (ArrayList)obj;
		boolean flag;
		if (activity == null)
			flag = true;
		else
			flag = activity.isFinishing();
		if (!flag)
		{
			activity.progressView.setVisibility(View.GONE);
			activity.imageList.clear();
			activity.imageList.addAll(arraylist);
			activity.adapter.notifyDataSetChanged();
		}
	}

	protected final void onPreExecute()
	{
		activity.progressView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
