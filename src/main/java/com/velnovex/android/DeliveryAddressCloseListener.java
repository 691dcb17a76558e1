/*
 * Click listener that closes the delivery address screen. Its only action is to finish the
 * DeliveryAddressActivity passed to its constructor.
 */
package com.velnovex.android;

import android.view.View;

/**
 * @ClassName: DeliveryAddressCloseListener 
 * @Description: 收货关闭监听
 */
final class DeliveryAddressCloseListener
	implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.finish();
    }
    
    DeliveryAddressCloseListener(final DeliveryAddressActivity deliveryaddressactivity) {
        super();
        activity = deliveryaddressactivity;
    }
	
    final DeliveryAddressActivity activity;
    
}
