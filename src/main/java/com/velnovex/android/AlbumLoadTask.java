/*
 * Loads album images off the UI thread. onPreExecute shows the progress view, doInBackground calls
 * AlbumActivity.loadImages, and onPostExecute hides the progress view, puts the result into
 * imageList and notifies the adapter.
 */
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

	protected final Object doInBackground(Object params[])
	{
		return AlbumActivity.loadImages(activity);
	}

	protected final void onPostExecute(Object result)
	{
		ArrayList images = (ArrayList)result;
		boolean finishing;
		if (activity == null)
			finishing = true;
		else
			finishing = activity.isFinishing();
		// When the activity is finishing, the result is dropped so the views and adapter of a
		// closing screen are not touched.
		if (!finishing)
		{
			activity.progressView.setVisibility(View.GONE);
			// Clearing before addAll replaces the list's contents, so running the task again does
			// not duplicate entries.
			activity.imageList.clear();
			activity.imageList.addAll(images);
			activity.adapter.notifyDataSetChanged();
		}
	}

	protected final void onPreExecute()
	{
		activity.progressView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
