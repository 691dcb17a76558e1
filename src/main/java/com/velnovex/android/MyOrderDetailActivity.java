/*
 * Shows the orderdetail layout and registers the activity with the application's activity list,
 * with no further logic.
 */
package com.velnovex.android;

import android.os.Bundle;

public class MyOrderDetailActivity extends BaseActivity {
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdetail);
		MyApplication.getInstance().addActivity(this);	
		
	}

}
