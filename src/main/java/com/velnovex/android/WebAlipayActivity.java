/*
 * Shows a payment page in a WebView, loading the pay URL taken from the webpay extra. It also
 * keeps the uid and order number from the intent on the activity. Leaving with back starts
 * WebAlipayOrderRunnable on a new thread, and that runnable reports to a WebAlipayResultHandler.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.ralrano.bean.OrderData;
import com.ralrano.bean.WebPayInfo;

public class WebAlipayActivity extends BaseActivity {

	WebView webView;

	private ImageView closeImage;

	Button backButton;

	String uid;// 用户uid

	WebPayInfo webPayInfo;// 接收的支付信息

	OrderData orderData;// 接收的订单信息

	String orderNo = "";// 订单id

	Intent intent;

	private View.OnClickListener closeClickListener = new WebAlipayPayClickListener(
			this);;

	/**
	 * 在线程内执行
	 * 
	 * @param handler
	 */
	final void runInThread(Handler handler) {
		// The runnable gets this activity and the handler, so it can read uid and orderNo and
		// report back on the thread that created the handler.
		new Thread(new WebAlipayOrderRunnable(this, handler)).start();
	}

	@Override
	public void onBackPressed() {
		WebAlipayActivity.super.onBackPressed();
		runInThread(new WebAlipayResultHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_PROGRESS has to be requested before setContentView, or the window throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_webpay);

		intent = getIntent();
		webPayInfo = (WebPayInfo) intent
				.getSerializableExtra("webpay");
		orderData = (OrderData) intent
				.getSerializableExtra("orderdata");
		uid = intent.getStringExtra("uid");
		// The orderdata extra must be present, because a missing one makes this line throw.
		orderNo = orderData.getOrderNo();

		new StringBuilder("uid:").append(uid).append(",").append(orderNo);

		backButton = (Button) findViewById(R.id.btn_webpay_back);
		closeImage = (ImageView) findViewById(R.id.btn_titlebar_close);
		webView = (WebView) findViewById(R.id.webview_phone);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebChromeClient(new WebAlipayChromeClient(this));
		webView.setWebViewClient(new WebAlipayWebViewClient(this));
		webView.loadUrl(webPayInfo.getPayUrl());

		closeImage.setOnClickListener(closeClickListener);
		backButton.setOnClickListener(closeClickListener);
	}
}
