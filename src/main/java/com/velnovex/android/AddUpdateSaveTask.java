/*
 * Background task that saves the delivery address held in the add/update activity's fields through
 * TuanApi and reports the outcome to the activity's handler. doInBackground chooses between update
 * and add using addressId and state, stores the server reply in activity.saveResult and returns a
 * status string. onPostExecute runs on the UI thread and maps that string to handler code 801, 802
 * or -100. The activity's fields must be filled before execute is called, which
 * SaveUpdateClickListener does.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

//保存修改数据任务
public final class AddUpdateSaveTask extends AsyncTask {

	final DeliveryAddressAdd_UpdateActivity activity;

    public AddUpdateSaveTask(final DeliveryAddressAdd_UpdateActivity deliveryaddressadd_updateactivity) {
        super();
        activity = deliveryaddressadd_updateactivity;
    }
    
    protected final Object doInBackground(Object[] aobj)
    {
        // The first parameter names the action. Only "saveaddress" does anything; any other action
        // returns the empty status, which onPostExecute ignores.
        String s1 = ((String[])aobj)[0];
        String s = "";
        
        if(s1.equals("saveaddress"))
        {
            // An update needs a non-empty addressId and a state of "update". If either value is
            // null, the address is added instead. If both are set but the id is empty or the state
            // differs, no request is made and saveResult keeps whatever it held before.
            if(activity.addressId != null && activity.state != null)
            {
            	if(!activity.addressId.equals("") && activity.state.equals("update"))
            	{
            		activity.saveResult = TuanApi.updateAddress(activity.addressId, activity.userId, activity.consigneeName, activity.province, activity.city, activity.district, activity.address, activity.zipCode, activity.phone);
            	}
            } else
            {
            	activity.saveResult = TuanApi.addAddress(activity.userId, activity.consigneeName, activity.province, activity.city, activity.district, activity.address, activity.zipCode, activity.phone);
            }

            // A null reply is treated as a network failure; otherwise a retcode of "1" means
            // success.
            if(null == activity.saveResult){
            	s = "mi_error";
            }else if(activity.saveResult.getRetcode().equals("1")){
            	s = "saveaddress_ok";
            }else{
            	s = "saveaddress_error";
            }
        }
        return s;
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        super.onPostExecute(s);
        // Each status maps to one handler code, and the empty status sends nothing.
        if(s.equals("saveaddress_ok"))
        {
            Message message = Message.obtain();
            message.what = 801;
            activity.handler.sendMessage(message);
        }else if(s.equals("saveaddress_error")){
            Message message1 = Message.obtain();
            message1.what = 802;
            activity.handler.sendMessage(message1);
        }else if(s.equals("mi_error")){
            Message message2 = Message.obtain();
            message2.what = -100;
            activity.handler.sendMessage(message2);
        }
    }
}
