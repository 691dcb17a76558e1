package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrano.bean.RecordThree;
import com.ralrano.bean.RecordTwentyEight;

import java.security.MessageDigest;

/**
 * 确认订单: 显示订单摘要, 选择支付方式(余额支付, 支付宝客户端, 支付宝网页)
 */
public class ConfirmOrderActivity extends BaseActivity {
	// 商户签约信息
	static final String PARTNER = "2088000000000000";
	static final String SELLER = "pay@dealsite.example";
	static final String SIGN_KEY = "dealsite-order-key";

	RecordTwentyEight orderData;
	RecordThree webPayInfo;
	String uid;
	String userName;
	Intent intent;
	ProgressDialog progressDialog = null;
	OrderSubmitTask submitTask;
	OrderSubmitTask orderTask;
	// 支付方式: credit 余额支付, alipaywap 支付宝
	PaymentType paymentType = new PaymentType("credit");
	// 支付宝: 1 客户端, 2 网页
	int payType = 1;
	Handler handler = new ConfirmOrderHandler(this);
	// 支付宝客户端把支付结果(what 1)发给这个Handler
	Handler notifyUrl = handler;

	static final class PaymentType {
		private final String code;

		PaymentType(String code) {
			this.code = code;
		}

		String getCode() {
			return code;
		}
	}

	static boolean isAlipayConfigured() {
		return PARTNER.length() > 0 && SELLER.length() > 0;
	}

	// 待签名的订单信息
	String buildOrderInfo() {
		return "partner=\"" + PARTNER + "\"&seller=\"" + SELLER + "\"&out_trade_no=\"" + orderData.getOrderId()
				+ "\"&subject=\"" + orderData.getOrderId() + "\"&body=\"" + orderData.getOrderId()
				+ "\"&total_fee=\"" + orderData.getTotalAmount() + "\"";
	}

	static String signOrder(String content) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest((content + SIGN_KEY).getBytes("UTF-8"));
		StringBuilder sign = new StringBuilder();
		for (byte b : digest) {
			sign.append(String.format("%02x", b & 0xff));
		}
		return sign.toString();
	}

	static String getSignType() {
		return "sign_type=\"MD5\"";
	}

	// 新的进度框由调用者赋给progressDialog, 先关掉旧的
	final void showProgress() {
		dismissProgress();
	}

	final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirmorder);
		MyApplication.getInstance().addActivity(this);
		intent = getIntent();
		orderData = (RecordTwentyEight) intent.getSerializableExtra("orderdata");
		uid = intent.getStringExtra("uid");
		userName = intent.getStringExtra("username");

		((TextView) findViewById(R.id.titleView)).setText("确认订单");
		((TextView) findViewById(R.id.orderNoText)).setText(orderData.getOrderId());
		((TextView) findViewById(R.id.totalText)).setText(orderData.getTotalAmount());
		((TextView) findViewById(R.id.order_phone_text)).setText(orderData.getPhone());
		((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new ConfirmOrderFinishListener(this));
		((Button) findViewById(R.id.confirm_pay_btn)).setOnClickListener(new ConfirmOrderClickListener(this));
		((RadioGroup) findViewById(R.id.pay_method_group)).setOnCheckedChangeListener(new ConfirmOrderMethodListener(this));
		((RadioGroup) findViewById(R.id.pay_way_group)).setOnCheckedChangeListener(new PayTypeChangeListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissProgress();
	}
}
