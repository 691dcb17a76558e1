package com.velnovex.android;

import android.os.Bundle;
import android.view.View;

/**
 * 关于: close, licence, download of the installer and the customer hotline; AboutClickListener
 * handles each click.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		MyApplication.getInstance().addActivity(this);
		View.OnClickListener clickListener = new AboutClickListener(this);
		findViewById(R.id.btn_titlebar_close).setOnClickListener(clickListener);
		findViewById(R.id.user_licence).setOnClickListener(clickListener);
		findViewById(R.id.user_download).setOnClickListener(clickListener);
		findViewById(R.id.about_trip_tel).setOnClickListener(clickListener);
	}
}
