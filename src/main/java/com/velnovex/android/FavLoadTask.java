/*
 * Loads favourites off the main thread. doInBackground fetches either the favourite list or one
 * deal's details into MyFavActivity fields and returns a state string. onPostExecute turns that
 * string into a handler message: 10 for the list, 11 for the detail, -100 on failure.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class FavLoadTask extends AsyncTask<Object, Integer, Object>
{
	final MyFavActivity activity;

	FavLoadTask(MyFavActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// This default state matches none of the onPostExecute branches, so a command that is not
		// recognised sends no message.
		Object state = "";
		String[] args = (String[])params;
		if (args[0].equals("initFavList"))
		{
			// A null list from the API is reported as mi_error, which becomes message -100.
			this.activity.favItems = TuanApi.getFavoriteTuans(args[1]);
			if (this.activity.favItems != null)
				state = "state_tuanList";
			else
				state = "mi_error";
		}
		else
		{
			if (args[0].equals("")){
				this.activity.favData = TuanApi.getTuan(args[1]);
				
				if(this.activity.favData!=null)
					state = "state_tuanDetail";
				else 
					state = "mi_error";
			}
		}
		return state;
	}

	protected final void onPostExecute(Object result)
	{
		String state =  (String) result;
		super.onPostExecute(state);
		Message message;
		if (state.equals("state_tuanList"))
		{
			message = Message.obtain();
			message.what = 10;
			this.activity.handler.sendMessage(message);
		}
		else
		{
			if (state.equals("state_tuanDetail"))
			{
				message = Message.obtain();
				message.what = 11;
				this.activity.handler.sendMessage(message);
			
			}
			else if (state.equals("mi_error"))
			{
				message = Message.obtain();
				message.what = -100;
				this.activity.handler.sendMessage(message);
			}
		}
	}
}
