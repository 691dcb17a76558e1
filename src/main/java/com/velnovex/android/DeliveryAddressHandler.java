/*
 * Handler on the delivery address screen that turns save task codes into toasts: -100 for a
 * network failure, and 802 with the server message when saving fails. Success (801) is not handled
 * here, because SaveAddressTask sends it to OrderActivity's handler.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

/**
 * @ClassName: DeliveryAddressHandler 
 * @Description: 对收货消息处理
 */
final class DeliveryAddressHandler extends Handler {

    final DeliveryAddressActivity activity;

    DeliveryAddressHandler(final DeliveryAddressActivity deliveryaddressactivity) {
        super();
        activity = deliveryaddressactivity;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;
        case-100://网络问题
			AppUtils.showToast(activity,"", 2);
            break;

        case 802://WEB服务器返回：保存送货地址失败
        	AppUtils.showToast(activity,activity.saveResult.getMessage(), 2);
            break;
        }
    }
}
