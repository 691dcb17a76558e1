/*
 * Scrolls the horizontal photo strip to its right end, once it has been measured.
 */
package com.velnovex.android;

final class ScrollToEndRunnable implements Runnable {

    final AlbumCheckListener owner;

    ScrollToEndRunnable(AlbumCheckListener owner) {
    	this.owner = owner;
    }

    public void run() {
		// The scroll range is the content width minus the visible width: 900 minus 600 gives 300.
		// When the content fits there is nothing to scroll.
		int max = owner.activity.photoContainer.getMeasuredWidth() - owner.activity.scrollView.getWidth();
		if (max > 0) owner.activity.scrollView.smoothScrollTo(max, 0);
    }
}
