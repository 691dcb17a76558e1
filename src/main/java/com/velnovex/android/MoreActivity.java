/*
 * Shows the "more" screen: four rows share one click listener, the app's version name is read on
 * create, and a cache-clearing task can be started behind a progress dialog. startClearCache shows
 * the dialog, runs ClearCacheTask with "clearcache", then creates ClearCacheHandler; the dialog is
 * closed through dismissProgress, which also runs on destroy. Two back presses within two seconds
 * exit the app, and pause and resume are reported to the analytics agent.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.c_2;
import com.ralrano.android.helpers.ProgressDialogHelper;

public class MoreActivity extends BaseActivity {
	private LinearLayout layoutA;
	private LinearLayout layoutB;
	private LinearLayout layoutC;
	private LinearLayout layoutD;
	Intent intent;
	Animation animation;
	c_2 feedbackAgent;
	ProgressDialog progressDialog = null;
	private long lastBackPressTime = 0;
	Handler clearCacheHandler;
	ClearCacheTask clearCacheTask;
	
	/**
	 * Built when the field is initialized, before onCreate, and the one instance serves all four
	 * rows.
	 */
	private View.OnClickListener itemClickListener = new MoreClickListener(this);
	
	static void startClearCache(MoreActivity activity) {
		// The dialog is stored so dismissProgress can close it later.
		activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "正在清理缓存,请稍等...");
		activity.clearCacheTask = new ClearCacheTask(activity);
		activity.clearCacheTask.execute("clearcache");
		// clearCacheHandler is assigned only after the task has started, so it is unset when
		// execute is called.
		activity.clearCacheHandler = new ClearCacheHandler(activity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.more);
		this.animation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
			
			// versionName stays null if the package lookup fails.
			this.versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		this.layoutA = (LinearLayout)this.findViewById(R.id.layoutA);
		this.layoutB = (LinearLayout)this.findViewById(R.id.layoutB);
		this.layoutC = (LinearLayout)this.findViewById(R.id.layoutC);
		this.layoutD = (LinearLayout)this.findViewById(R.id.layoutD);
		
		// 设置事件监听
		this.layoutA.setOnClickListener(this.itemClickListener);
		// Rows are wired in the order A, C, D, B; the order has no effect since they share one
		// listener.
		this.layoutC.setOnClickListener(this.itemClickListener);
		this.layoutD.setOnClickListener(this.itemClickListener);
		this.layoutB.setOnClickListener(this.itemClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			boolean b = true;
			// Auto-repeat events while the key is held are ignored; every back event still returns
			// true.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount()== 0) {
				if ((System.currentTimeMillis() - this.lastBackPressTime) > 2000) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					this.lastBackPressTime = System.currentTimeMillis();
				} else {
					MyApplication.getInstance().exitApp();
				}
			}
			return b;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onDestroy() {
		// super.onDestroy runs before the dialog is closed; dismissProgress catches its own
		// errors, so the outer try is a second guard.
		super.onDestroy();
		try {
			this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void dismissProgress() {	
		try {
			if(this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	String versionName;

	@Override
	public void onPause() {
		super.onPause();
		// Each pause is reported after super.onPause, and each onResume reports a matching resume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
