/*
 * Checks a coupon off the UI thread. doInBackground calls TuanApi.checkCoupon with the activity's
 * number, code and token, stores the result on the activity and returns a status string.
 * onPostExecute turns that string into a message for the activity's handler.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.CouponCheckResult;

public final class CompanyYanzLoginTask extends AsyncTask
{
	final CompanyYanzActivity activity;

	public CompanyYanzLoginTask(CompanyYanzActivity companyyanzactivity)
	{
		super();
		activity = companyyanzactivity;
	}

	protected final Object doInBackground(Object aobj[])
	{
		String as[] = (String[])aobj;
		String s = "";
		// Only an empty first parameter runs the check. Anything else returns "", and
		// onPostExecute then sends no message.
		if (as[0].equals(""))
		{
			activity.result = new CouponCheckResult();
			activity.result = TuanApi.checkCoupon(activity.number, activity.code, activity.token);
			// A non-null result yields "login_ok" whatever its status is. A null result yields
			// "ping_me_error".
			if (activity.result != null)
			{
				if (activity.result.getStatus().equals("1"))
					s = "login_ok";
				else
					s = "login_ok";
			} else
			{
				s = "ping_me_error";
			}
		}
		return s;
	}

	protected final void onPostExecute(Object obj)
	{
		String s = (String)obj;
		super.onPostExecute(s);
		// "login_ok" becomes what 101 and "ping_me_error" becomes -100, the codes
		// CompanyYanzResultHandler switches on. The result object itself reaches the handler
		// through the activity's result field.
		if (s.equals("login_ok"))
		{
			Message message1 = Message.obtain();
			message1.what = 101;
			activity.handler.sendMessage(message1);
		} else
		if (s.equals("ping_me_error"))
		{
			Message message = Message.obtain();
			message.what = -100;
			activity.handler.sendMessage(message);
			return;
		}
	}
}
