/*
 * Closes the order list screen on click by finishing OrderListActivity.
 */
package com.velnovex.android;

import android.view.View;

final class OrderListCloseListener
	implements View.OnClickListener
{
	final OrderListActivity activity;

	OrderListCloseListener(OrderListActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{

		this.activity.finish();	
	}
}
