package com.ralrano.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as the layouts declare it.
 */
public final class MyListView extends ListView
{

	public MyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}
