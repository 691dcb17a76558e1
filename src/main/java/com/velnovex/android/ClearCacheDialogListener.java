/*
 * Positive-button handler for the clear-cache dialog built in MoreClickListener; it reaches the
 * MoreActivity through that listener and starts the cache clearing.
 */
package com.velnovex.android;

import android.content.DialogInterface;

final class ClearCacheDialogListener implements DialogInterface.OnClickListener {
	final MoreClickListener moreClick;

	ClearCacheDialogListener(MoreClickListener moreClickListener) {
		moreClick = moreClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MoreActivity.startClearCache(this.moreClick.activity);
	}
}
