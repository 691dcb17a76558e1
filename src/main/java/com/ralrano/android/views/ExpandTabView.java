package com.ralrano.android.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A row of tab buttons. A tap on a tab opens a popup below the row holding that tab's filter
 * view, and a second tap or onPressBack closes it. Selections are reported by the filter views
 * themselves, not by this widget.
 */
public final class ExpandTabView extends LinearLayout
{

	private final ArrayList<Button> tabs = new ArrayList<Button>();

	private final ArrayList<PopupWindow> popups = new ArrayList<PopupWindow>();

	/**
	 * Index of the tab whose popup is showing, or -1.
	 */
	private int openIndex = -1;

	public ExpandTabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * One tab per title, in order; the view at the same index becomes that tab's popup.
	 */
	public final void setValue(ArrayList<String> titles, ArrayList<View> views)
	{
		onPressBack();
		removeAllViews();
		tabs.clear();
		popups.clear();
		int height = getResources().getDisplayMetrics().heightPixels / 2;
		for (int i = 0; i < titles.size(); i++)
		{
			Button tab = new Button(getContext());
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_selected },
					new ColorDrawable(Color.rgb(0xB3, 0xD4, 0xFC)));
			background.addState(new int[0], new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
			tab.setBackgroundDrawable(background);
			tab.setTextColor(Color.BLACK);
			tab.setText(titles.get(i));
			tab.setOnClickListener(new ExpandTabClickListener(this, i));
			addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tabs.add(tab);
			popups.add(new PopupWindow(views.get(i), LayoutParams.MATCH_PARENT, height));
		}
	}

	/**
	 * Closes the open popup, if any, and opens the given tab's popup unless it was the open one.
	 */
	final void toggle(int position)
	{
		boolean wasOpen = openIndex == position;
		onPressBack();
		if (!wasOpen)
		{
			popups.get(position).showAsDropDown(this);
			tabs.get(position).setSelected(true);
			openIndex = position;
		}
	}

	public final String getTitle(int position)
	{
		return tabs.get(position).getText().toString();
	}

	public final void setTitle(String title, int position)
	{
		tabs.get(position).setText(title);
	}

	/**
	 * Closes the open popup. True if one was open, so Back has been used up.
	 */
	public final boolean onPressBack()
	{
		if (openIndex < 0)
		{
			return false;
		}
		popups.get(openIndex).dismiss();
		tabs.get(openIndex).setSelected(false);
		openIndex = -1;
		return true;
	}

}
