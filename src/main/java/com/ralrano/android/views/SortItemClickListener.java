/*
 * Handles a sort row choice when the network is up: it stores sortValues[position] in
 * AppGlobals.sortValue, resets the page cursor and sends message code 3 to the handler. It then
 * calls whichever of the two listeners are set. Without a network it shows a toast.
 */
package com.ralrano.android.views;

import android.os.Message;

import com.ralrano.android.adapter.OnChoiceSelectedListener;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class SortItemClickListener implements OnChoiceSelectedListener
{

	final SortFilterView sortView;

	SortItemClickListener(SortFilterView sortView)
	{
		this.sortView = sortView;
	}

	@Override
	public final void onItemSelected(int position)
	{
		if (AppUtils.isNetworkAvailable(sortView.context))
		{
			Message msg = Message.obtain();
			msg.what = 3;
			AppGlobals.sortValue = sortView.sortValues[position];
			AppGlobals.pageCursor = "";
			sortView.handler.sendMessage(msg);
			// selectedLabel updates only if at least one listener is set. With both set, both fire
			// in this order.
			if (sortView.listener != null)
			{
				sortView.selectedLabel = sortView.sortLabels[position];
				sortView.listener.getValue(sortView.sortValues[position],
						sortView.sortLabels[position]);
			}
			if (sortView.footerListener != null)
			{
				sortView.selectedLabel = sortView.sortLabels[position];
				sortView.footerListener.onFooterChanged(sortView.sortLabels[position]);
			}
		}
		else
		{
			AppUtils.showToast(sortView.context,
					"\u901A\u4FE1\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC!",
					1);
		}

	}

}
