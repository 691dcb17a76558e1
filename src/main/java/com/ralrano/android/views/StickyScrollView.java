package com.ralrano.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView whose descendants tagged "sticky" stay drawn at the top once scrolled past it,
 * until the next sticky view pushes them up. StickyScrollRedrawer repaints the stuck strip while
 * a view is stuck.
 */
public final class StickyScrollView extends ScrollView
{

	private final ArrayList<View> stickyViews = new ArrayList<View>();

	View stuckView;

	/**
	 * 0, or negative by as much as the next sticky view has pushed the stuck one up.
	 */
	int stuckViewOffset;

	private final Runnable redrawer = new StickyScrollRedrawer(this);

	public StickyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		stickyViews.clear();
		if (getChildCount() > 0)
		{
			findStickyViews(getChildAt(0));
		}
		updateStuckView();
	}

	private void findStickyViews(View view)
	{
		if ("sticky".equals(view.getTag()))
		{
			stickyViews.add(view);
		}
		else if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				findStickyViews(group.getChildAt(i));
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		updateStuckView();
	}

	/**
	 * The stuck view is the lowest sticky view at or above the visible top; the first one below
	 * it sets the offset.
	 */
	private void updateStuckView()
	{
		View stuck = null;
		View next = null;
		for (int i = 0; i < stickyViews.size(); i++)
		{
			View view = stickyViews.get(i);
			int top = computeTop(this, view);
			if (top <= getScrollY())
			{
				if (stuck == null || top > computeTop(this, stuck)) stuck = view;
			}
			else if (next == null || top < computeTop(this, next))
			{
				next = view;
			}
		}
		stuckViewOffset = 0;
		if (stuck != null && next != null)
		{
			stuckViewOffset = Math.min(0, computeTop(this, next) - getScrollY() - stuck.getHeight());
		}
		if (stuck != stuckView)
		{
			stuckView = stuck;
			removeCallbacks(redrawer);
			if (stuck != null) post(redrawer);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (stuckView != null)
		{
			canvas.save();
			canvas.translate(computeLeft(stuckView), getScrollY() + stuckViewOffset);
			canvas.clipRect(0, 0, stuckView.getWidth(), stuckView.getHeight());
			stuckView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		removeCallbacks(redrawer);
		super.onDetachedFromWindow();
	}

	/**
	 * Left edge of the view in this scroll view's content.
	 */
	final int computeLeft(View view)
	{
		int left = 0;
		for (View v = view; v != this; v = (View) v.getParent())
		{
			left += v.getLeft();
		}
		return left;
	}

	final int computeRight(View view)
	{
		return computeLeft(view) + view.getWidth();
	}

	/**
	 * Top edge of the view in the scroll view's content.
	 */
	static int computeTop(StickyScrollView scrollView, View view)
	{
		int top = 0;
		for (View v = view; v != scrollView; v = (View) v.getParent())
		{
			top += v.getTop();
		}
		return top;
	}

}
