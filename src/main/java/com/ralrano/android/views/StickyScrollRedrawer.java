/*
 * Repaints the area of a StickyScrollView's stuck view, from the current scroll position down by
 * the view's height plus its offset, and reposts itself every 16 ms.
 */
package com.ralrano.android.views;

final class StickyScrollRedrawer implements Runnable
{

	final StickyScrollView scrollView;

	StickyScrollRedrawer(StickyScrollView scrollView)
	{
		this.scrollView = scrollView;
	}

	@Override
	public final void run()
	{
		if (scrollView.stuckView != null)
		{
			int l = scrollView.computeLeft(scrollView.stuckView);
			int t = StickyScrollView.computeTop(scrollView, scrollView.stuckView);
			int r = scrollView.computeRight(scrollView.stuckView);
			int b = scrollView.getScrollY() + (scrollView.stuckView.getHeight() + scrollView.stuckViewOffset);
			scrollView.invalidate(l, t, r, b);
		}
		// Reposts even when nothing is stuck, so it keeps polling.
		scrollView.postDelayed(this, 16L);
	}
}
