/*
 * Click listener that closes the delivery address add/update screen. Its only action is to finish
 * the activity passed to its constructor.
 */
package com.velnovex.android;

import android.view.View;

/**
 * @ClassName: AddUpdateCloseListener 
 * @Description: 关闭监听
 */
final class AddUpdateCloseListener
	implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.finish();
    }
    
    AddUpdateCloseListener(final DeliveryAddressAdd_UpdateActivity deliveryaddressadd_updateactivity) {
        super();
        activity = deliveryaddressadd_updateactivity;
    }
	
    final DeliveryAddressAdd_UpdateActivity activity;
    
}
