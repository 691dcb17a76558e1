/*
 * Lists the ratings for a deal in a pull-down list. onCreate shows a dialog, reads the DealDetail
 * from the Intent, starts InitRateListTask for the first page and hooks RateListRefreshListener
 * for loading more. The two static helpers run an initial or next-page load on a plain thread and
 * report through the handler they are given. pageNo starts at 1, and rateList, pageList, adapter
 * and handler are package-private, so the helper classes in this package can reach them.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.a.b;
import com.example.pulldownview.PullDownView;
import com.example.pulldownview.ScrollOverListView;
import com.ralrano.bean.DealDetail;

import java.util.ArrayList;

public class DealRateListActivity extends BaseActivity {

	private ImageView backImage;
	private TextView titleText;
	
	private ProgressDialog progressDialog = null;
	
	Handler handler;
	LayoutInflater inflater;
	
	private Intent intent;
	
	DealDetail tuanDetail;
	
	ArrayList rateList;
	
	ArrayList pageList;
	
	InitRateListTask loadTask;
	RateListAdapter adapter;
	
	int pageNo = 1;
	
	PullDownView pullView;
	ScrollOverListView listView;
	
	// 在新线程中执行，并把 handler 交给它
	static void refreshRateList(DealRateListActivity activity, Handler handler) {
		// A new thread is started on every call. Nothing here stops two loads from running at
		// once.
		new Thread(new InitRateListRunnable(activity, handler)).start();
	}
	
	// 在新线程中执行，并把 handler 交给它
	static void loadMoreRates(DealRateListActivity activity, Handler handler) {
		new Thread(new LoadMoreRunnable(activity, handler)).start();
	}
	
	final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deallist);
		
		backImage = (ImageView) findViewById(R.id.image_back_to1);
		titleText = (TextView) findViewById(R.id.txt_add_title);
		titleText.setText(R.string.label_rate_view);
		
		backImage.setOnClickListener(new BackClickListener(this));
		// Runs before any dialog is created here, so it only clears a leftover field value.
		dismissProgress();
		
		inflater = getLayoutInflater();
		// The returned value becomes progressDialog, which dismissProgress closes from onResume or
		// onDestroy.
		progressDialog = b.a(this, "拼命加载中....");
		
		intent = getIntent();
		tuanDetail = (DealDetail) intent.getSerializableExtra("tuanDetaildata");
		
		// handler is still null when the task starts, because it is only assigned a few lines
		// below.
		loadTask = new InitRateListTask(this);
		loadTask.execute(new String[] { "initRateList" });
		
		pullView = (PullDownView) findViewById(R.id.pull_down_view);
		pullView.init();
		
		listView = pullView.getListView();
		
		handler = new RateListHandler(this);
		
		pullView.setOnLoadMoreListener( new RateListRefreshListener(this) );
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			dismissProgress();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		// The dialog shown in onCreate stays while the first load runs; RateListHandler dismisses it.
		super.onResume();
		try {
			// A PENDING or RUNNING task leaves the dialog in place. Any exception, such as a null
			// loadTask, is printed and ignored.
			if (loadTask.getStatus() == AsyncTask.Status.FINISHED) {
				dismissProgress();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
