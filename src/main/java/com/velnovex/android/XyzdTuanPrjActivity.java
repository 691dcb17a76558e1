/*
 * Splash screen that waits splashDelay milliseconds and then runs StartupRunnable. It also reports
 * pause and resume to MobclickAgent analytics.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public class XyzdTuanPrjActivity extends BaseActivity {
	Intent intent;
	private final int splashDelay = 2000; // splash界面启动时长，毫秒单位
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_start);

		handler = new Handler();
		// The task is posted on this activity's own handler so that onDestroy can cancel it. With
		// the 2000 ms delay, leaving within two seconds means StartupRunnable never runs.
		handler.postDelayed(new StartupRunnable(this), splashDelay);
	}

	// 离开启动页（返回键等）后不再启动下一个界面
	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    } 
}
