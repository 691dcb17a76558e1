/*
 * Merchant screen for checking a coupon by its number and password. onCreate reads the merchant
 * uid from the "uid" extra into token, binds both inputs, and wires the back and login buttons to
 * one shared CompanyYanzClickListener. The fields task, result, handler and progressDialog are
 * state shared with those helper classes, and CompanyYanzResultHandler is built when the activity
 * is constructed. dismissProgress also runs in onDestroy, so the dialog is closed together with
 * the screen.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.ralrano.bean.CouponCheck;

/**
 * 商家验证: 输入知道劵号码和密码进行消费登记
 */
public class CompanyYanzActivity extends BaseActivity {
	EditText numberInput;
	EditText codeInput;
	String number = "";
	String code = "";
	// 商家uid
	String token;
	CouponCheck result;
	CompanyYanzLoginTask task;
	ProgressDialog progressDialog = null;
	Handler handler = new CompanyYanzResultHandler(this);
	Intent successIntent;
	Animation animation;

	/**
	 * Sets the field to null after dismissing, so repeat calls do nothing; any exception from
	 * dismiss is only logged.
	 */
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
		setContentView(R.layout.companyyanz);
		MyApplication.getInstance().addActivity(this);
		token = getIntent().getStringExtra("uid");
		animation = AnimationUtils.loadAnimation(this, R.anim.loading);
		numberInput = (EditText) findViewById(R.id.numberInput);
		codeInput = (EditText) findViewById(R.id.codeInput);
		View.OnClickListener clickListener = new CompanyYanzClickListener(this);
		findViewById(R.id.back).setOnClickListener(clickListener);
		findViewById(R.id.bt_login).setOnClickListener(clickListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissProgress();
	}
}
