package com.ralrano.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that keeps a stuck view drawn at its top; StickyScrollRedrawer repaints that strip.
 */
public final class StickyScrollView extends ScrollView
{

	View stuckView;

	/**
	 * 0, or negative by as much as the next view has pushed the stuck one up.
	 */
	int stuckViewOffset;

	public StickyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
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
