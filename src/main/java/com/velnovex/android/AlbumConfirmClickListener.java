/*
 * Returns the album selection to the caller. On click it puts the activity's selectedPaths list
 * into a Bundle under "dataList", sets RESULT_OK with that intent and finishes the activity.
 */
package com.velnovex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class AlbumConfirmClickListener
	implements android.view.View.OnClickListener
{
	final AlbumActivity activity;

	AlbumConfirmClickListener(AlbumActivity albumactivity)
	{
		super();
		activity = albumactivity;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("dataList", activity.selectedPaths);
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
