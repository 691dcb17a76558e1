/*
 * Handles a city row choice when the network is up: it writes the row's id to AppGlobals.cityId,
 * resets the page cursor and sends message code 1 to the view's handler. Otherwise it shows a
 * toast and changes nothing.
 */
package com.ralrano.android.views;

import android.os.Message;

import com.ralrano.android.adapter.OnChoiceSelectedListener;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;

final class CityItemClickListener implements OnChoiceSelectedListener
{

	final CityFilterView cityView;

	CityItemClickListener(CityFilterView cityFilterview)
	{
		cityView = cityFilterview;
	}

	@Override
	public final void onItemSelected(int position)
	{
		if (AppUtils.isNetworkAvailable(cityView.context))
		{
			Message msg = Message.obtain();
			msg.what = 1;
			AppGlobals.cityId = (String) cityView.ids.get(position);
			AppGlobals.pageCursor = "";
			cityView.handler.sendMessage(msg);
			// Unlike the category and type listeners, this one stores the name even with no
			// listener set, and passes on only the name.
			cityView.selectedName = (String) cityView.names.get(position);
			if (cityView.listener != null)
			{
				cityView.listener.onCitySelected((String) cityView.names
						.get(position));
			}
		}
		else
		{
			AppUtils.showToast(cityView.context,
					"\u901A\u4FE1\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC!",
					1);
		}

	}

}
