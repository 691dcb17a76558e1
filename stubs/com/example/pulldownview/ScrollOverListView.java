// Stand-in for the pull-down list library's ListView: a plain ListView that reports a pull at its top or bottom.
package com.example.pulldownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ScrollOverListView extends ListView {
	PullDownView owner;
	private float downY;
	private boolean atTopOnDown;
	private boolean atBottomOnDown;

	public ScrollOverListView(Context context) {
		super(context);
	}

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// A new list is in place: the footer offers more pages again, until the caller says there are none.
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (owner != null) {
			owner.setNoMoreData(false);
		}
	}

	private boolean atTop() {
		return getChildCount() == 0
				|| (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atBottom() {
		return getChildCount() == 0 || getLastVisiblePosition() >= getCount() - 1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (owner != null) {
			float dy = ev.getY() - downY;
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				atTopOnDown = atTop();
				atBottomOnDown = atBottom();
				break;
			case MotionEvent.ACTION_MOVE:
				if (atTopOnDown && dy > 0) {
					owner.pulling(dy);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (atTopOnDown && dy > 0) {
					owner.released(dy);
				} else if (atBottomOnDown && -dy > PullDownView.PULL_DISTANCE && atBottom()) {
					owner.loadMore();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (atTopOnDown) {
					owner.released(0);
				}
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
