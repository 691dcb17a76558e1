/*
 * On creation, immediately starts XyzdTuanPrjActivity without finishing itself.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;

public class UploadActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = new Intent(UploadActivity.this,
				XyzdTuanPrjActivity.class);
		this.startActivity(intent);
		
	}
	
}
