/*
 * Handles a type row choice when the network is up: it writes the row's id to AppGlobals.typeId,
 * resets the page cursor and sends message code 2 to the handler. This is the same code the
 * category listener uses. Without a network it only shows a toast.
 */
package com.ralrano.android.views;

import android.os.Message;

import com.ralrano.android.adapter.OnChoiceSelectedListener;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class TypeItemClickListener implements OnChoiceSelectedListener
{

	final TypeFilterView typeView;

	TypeItemClickListener(TypeFilterView typeFilterview)
	{
		typeView = typeFilterview;
	}

	@Override
	public final void onItemSelected(int position)
	{
		if (AppUtils.isNetworkAvailable(typeView.context))
		{
			Message msg = Message.obtain();
			msg.what = 2;
			AppGlobals.typeId = (String) typeView.ids.get(position);
			AppGlobals.pageCursor = "";
			typeView.handler.sendMessage(msg);
			// selectedName changes only when a listener is set.
			if (typeView.listener != null)
			{
				typeView.selectedName = (String) typeView.names.get(position);
				typeView.listener.onTypeSelected((String) typeView.names
						.get(position));
			}
		}
		else
		{
			AppUtils.showToast(typeView.context,
					"\u901A\u4FE1\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC!",
					1);
		}

	}

}
