/*
 * Order confirmation screen. onCreate takes the OrderRecord from the "orderdata" extra, together
 * with the uid, and shows the order number, total and phone. Two radio-group listeners write the
 * chosen method into paymentType and the Alipay variant into payType, and the confirm button's
 * listener reads those fields. buildOrderInfo and getSignType produce the quoted key="value" parts
 * of an Alipay request, and isAlipayConfigured reports whether the merchant constants are set.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrano.bean.AlipayResult;
import com.ralrano.bean.OrderRecord;

/**
 * 确认订单: 显示订单摘要, 选择支付方式(余额支付, 支付宝客户端, 支付宝网页)
 */
public class ConfirmOrderActivity extends BaseActivity {
	// 商户签约信息: 本应用没有配置, 支付宝客户端支付因此提示缺少partner或者seller
	static final String PARTNER = "";
	static final String SELLER = "";

	OrderRecord orderData;
	AlipayResult webPayInfo;
	String uid;
	Intent intent;
	ProgressDialog progressDialog = null;
	OrderSubmitTask submitTask;
	// 支付方式: credit 余额支付, alipaywap 支付宝
	PaymentType paymentType = new PaymentType("credit");
	// 支付宝: 1 客户端, 2 网页
	int payType = 1;
	// 支付宝客户端也把支付结果(what 1)发给这个Handler
	Handler handler = new ConfirmOrderHandler(this);

	/**
	 * Holds the payment-method code without changing it; ConfirmOrderMethodListener replaces the
	 * whole instance instead of editing it.
	 */
	static final class PaymentType {
		private final String code;

		PaymentType(String code) {
			this.code = code;
		}

		String getCode() {
			return code;
		}
	}

	/**
	 * True only when both PARTNER and SELLER are non-empty.
	 */
	static boolean isAlipayConfigured() {
		return PARTNER.length() > 0 && SELLER.length() > 0;
	}

	// 待签名的订单信息
	String buildOrderInfo() {
		// Needs orderData to be loaded. Example: order id 1001 with total 9.90 adds
		// &out_trade_no="1001"&total_fee="9.90", with both values inserted exactly as stored.
		return "partner=\"" + PARTNER + "\"&seller=\"" + SELLER + "\"&out_trade_no=\"" + orderData.getOrderId()
				+ "\"&total_fee=\"" + orderData.getTotalAmount() + "\"";
	}

	// 签名要用商户的RSA私钥, 本应用没有配置
	static String signOrder(String content) throws Exception {
		throw new Exception("no merchant key");
	}

	static String getSignType() {
		return "sign_type=\"RSA\"";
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
		// onCreate dereferences orderData right away, so the starting intent must carry
		// "orderdata".
		orderData = (OrderRecord) intent.getSerializableExtra("orderdata");
		uid = intent.getStringExtra("uid");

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
