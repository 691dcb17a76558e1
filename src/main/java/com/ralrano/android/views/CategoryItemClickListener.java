/*
 * Handles a category row choice when the network is up: it stores the row's id in
 * AppGlobals.categoryId, resets the page cursor, sends message code 2 to the view's handler, then
 * notifies the registered listener. Without a network it only shows a toast and changes nothing.
 */
package com.ralrano.android.views;

import android.os.Message;

import com.ralrano.android.adapter.OnChoiceSelectedListener;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class CategoryItemClickListener implements OnChoiceSelectedListener
{

	final CategoryFilterView categoryView;

	CategoryItemClickListener(CategoryFilterView categoryFilterview)
	{
		categoryView = categoryFilterview;
	}

	@Override
	public final void onItemSelected(int position)
	{
		if (AppUtils.isNetworkAvailable(categoryView.context))
		{
			Message msg = Message.obtain();
			msg.what = 2;
			AppGlobals.categoryId = (String) categoryView.ids.get(position);
			AppGlobals.pageCursor = "";
			categoryView.handler.sendMessage(msg);
			// selectedName changes only when a listener is registered.
			if (categoryView.listener != null)
			{
				categoryView.selectedName = (String) categoryView.names
						.get(position);
				categoryView.listener.getValue(
						(String) categoryView.ids.get(position),
						(String) categoryView.names.get(position));
			}
		}
		else
		{
			AppUtils.showToast(categoryView.context,
					"\u901A\u4FE1\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC!",
					1);
		}

	}

}
