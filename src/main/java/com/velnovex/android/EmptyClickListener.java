/*
 * Does nothing when clicked. OrderAdapter installs it on a hidden button so a recycled row keeps
 * no earlier listener.
 */
package com.velnovex.android;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	
	EmptyClickListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		
	}
}
