/*
 * Handles a tap in CenterTabView's distance menu. With a network, it stores the chosen distance in
 * AppGlobals and clears the page cursor. It then posts what=5 to the view's handler and tells the
 * optional OnCenterSelectListener the value and label.
 */
package com.ralrano.android.views;

import android.os.Message;

import com.ralrano.android.adapter.OnChoiceSelectedListener;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class CenterItemClickListener implements OnChoiceSelectedListener
{

	final CenterTabView centerView;

	CenterItemClickListener(CenterTabView centerTabView)
	{
		centerView = centerTabView;
	}

	@Override
	public final void onItemSelected(int position)
	{
		if (AppUtils.isNetworkAvailable(centerView.context))
		{
			Message msg = Message.obtain();
			// what=5 marks a distance change. The distance goes where the nearby list reads its
			// "m" (metres) argument.
			msg.what = 5;
			AppGlobals.distance = centerView.distanceValues[position];
			// Paging restarts from the first page for the new distance.
			AppGlobals.pageCursor = "";
			centerView.handler.sendMessage(msg);
			if (centerView.listener != null)
			{
				centerView.listener.getValue(centerView.distanceValues[position],
						centerView.distanceLabels[position]);
			}
		}
		else
		{
			// 1 is Toast.LENGTH_LONG; no filter state changes on this path.
			AppUtils.showToast(centerView.context,
					"\u901A\u4FE1\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC!",
					1);
		}

	}

}
