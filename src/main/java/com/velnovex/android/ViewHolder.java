/*
 * Holds the child views of one inflated coupon row so CouponAdapter can rebind recycled rows
 * without looking them up again.
 */
package com.velnovex.android;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	ImageView thumbnail;		
	TextView titleView;	
	TextView numberView;
	TextView passwordView;
	TextView dateView;
	ImageView barcodeView;

}
