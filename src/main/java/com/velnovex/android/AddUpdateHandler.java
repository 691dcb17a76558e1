/*
 * Handler on the add/update screen's thread that turns the result codes posted by
 * AddUpdateSaveTask into feedback for the user. Code 801 toasts the server message, forwards an
 * 801 message to the address list's static handler, then closes the screen. Code 802 only toasts
 * the server message, and -100 shows a toast.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

final class AddUpdateHandler extends Handler {

	final DeliveryAddressAdd_UpdateActivity activity;

    AddUpdateHandler(final DeliveryAddressAdd_UpdateActivity deliveryaddressadd_updateactivity) {
        super();
        activity = deliveryaddressadd_updateactivity;
    }
    
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;
        case -100:
			AppUtils.showToast(activity,"", 2);
            break;

        case 801://WEB服务器返回：保存送货地址成功
        	// saveResult is not null for 801, because the task posts this code only after a reply
        	// whose retcode is "1".
        	AppUtils.showToast(activity,activity.saveResult.getMessage(), 2);
        	// A fresh message is built because the incoming one still belongs to the dispatcher
        	// and cannot be sent again.
        	Message message1 = Message.obtain();
        	message1.what = 801;
        	DeliveryAddressListActivity.listHandler.sendMessage(message1);
        	activity.finish();
            break;

        case 802://WEB服务器返回：保存送货地址失败
        	AppUtils.showToast(activity,activity.saveResult.getMessage(), 2);
            break;
        }
    }
}
