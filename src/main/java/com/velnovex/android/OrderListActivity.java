/*
 * Lists a user's orders or coupons depending on the "type" intent extra. "nouse" starts an
 * OrderQueryTask with "initCouponList", and every other type starts one with "initOrderList",
 * while a progress dialog is shown. The list sits in a PullDownView whose refresh listener
 * receives this activity. startRefreshThread and startLoadMoreThread run ListFetchRunnable and
 * PageLoadRunnable on new threads and hand results to the Handler they are given. Paging state and
 * item lists are package fields shared with those helpers, and createQrCode turns a string into a
 * QR bitmap.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pulldownview.PullDownView;
import com.example.pulldownview.ScrollOverListView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ralrano.bean.Coupon;
import com.ralrano.bean.OrderRecord;
import com.ralrano.bean.DealDetail;
import com.ralrano.bean.Order;
import com.ralrano.bean.ApiResult;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.image.ImageDownloader;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

	ScrollOverListView listView;
	OrderQueryTask  listTask;
	ProgressDialog progressDialog=null;
	private ImageView backImageView;
	Intent intent;
	String userId;
	TextView titleView;
	ImageDownloader imageLoader;
	OrderAdapter orderAdapter;
	CouponAdapter couponAdapter;
	ArrayList<Order> listItems;
	ArrayList pageItems;
	ArrayList<Coupon> couponItems;
	PullDownView pullDownView;
	String listType;
	ApiResult   closeResult;   
	Bundle savedState;
	Handler  handler;
	DealDetail tuanData;
	OrderRecord orderData;
	String   pageKey;	
	/**
	 * Paging starts at page 1, matching the pageKey of "1" set in onCreate.
	 */
	int currentPage=1;

	private int totalPages=0;
	int pageNumber;
	SharedPreferences   loginPrefs;
	String userName;
	LayoutInflater inflater;
	int loadCount=0;
	SharedPreferences  prefs,dataPrefs;
	SharedPreferences.Editor prefsEditor,dataEditor;


	//二维码
	public static Bitmap createQrCode(String input)
			throws WriterException {
		BitMatrix bitMatrix = new MultiFormatWriter().encode(
				input,
				BarcodeFormat.QR_CODE, 300, 300);
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (bitMatrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	// 在后台线程中刷新列表，结果发给传入的Handler
	void startRefreshThread(Handler resultHandler) {
		new Thread(new ListFetchRunnable(this, resultHandler)).start();
	}

	// 在后台线程中加载更多，结果发给传入的Handler
	void startLoadMoreThread(Handler resultHandler) {
		new Thread(new PageLoadRunnable(this, resultHandler)).start();
	}

	/**
	 * Compares value with "0" through "8" in turn and falls back to a default for anything else;
	 * value must not be null, since equals is called on it.
	 */
	public static String getStatusText(String value){
		return value.equals("0")?"":
			value.equals("1")?"":
				value.equals("2")?"":
					value.equals("3")?"":
						value.equals("4")?"":
							value.equals("5")?"":
								value.equals("6")?"":
									value.equals("7")?"":
										value.equals("8")?"":									
										                  "";
	}
	/**
	 * Returns true only when a non-null context yields an active network that reports itself
	 * available; otherwise false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if(context!=null){

			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) return info.isAvailable();
		}
		return false;
	}
	final void dismissProgress(){	
		try {
			if(progressDialog!=null){
				progressDialog.dismiss();	
				progressDialog=null;
			}   
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	   
		setContentView(R.layout.mytuana);	

		backImageView =(ImageView)this.findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new OrderListCloseListener(this));
		MyApplication.getInstance().addActivity(this);	
		//关闭ColoadingBar

		this.dismissProgress();
		loginPrefs = getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
		userName=loginPrefs.getString("username","");
		inflater=this.getLayoutInflater();
		progressDialog=ProgressDialogHelper.showProgressDialog(this, "");		
		//获取当前访问类型
		intent =this.getIntent();
		
		// The "type" extra must be present, because equals is called on listType directly below.
		userId=intent.getStringExtra("uid");
		listType=intent.getStringExtra("type");
		pageKey="1";
		titleView=(TextView)findViewById(R.id.titleView);
		// For coupons the title depends on connectivity: without an available network it shows a
		// fixed offline label.
		if(listType.equals("nouse")){
			if(!isNetworkAvailable(this)){
	    		titleView.setText("示例券 (离线)");
	    	}else{
				titleView.setText("");
	    	}
			listTask =new OrderQueryTask(this);
			listTask.execute(new String[]{"initCouponList"});
		}else {
			// Only "nopay", "ok" and "tui" set a title here; any other type keeps the layout's
			// title but still loads the order list.
			if(listType.equals("nopay")){
				titleView.setText("");
			}else if(listType.equals("ok")){
				titleView.setText("");
			}else if(listType.equals("tui")){
				titleView.setText("");
			}
			listTask =new OrderQueryTask(this);
			listTask.execute(new String[]{"initOrderList"});
		}
        pullDownView = (PullDownView)findViewById(R.id.pull_down_view);
        pullDownView.setup();
        // The list view is taken from the pull-down container after setup rather than looked up in
        // the layout.
        listView=pullDownView.getListView();
        handler=new OrderListHandler(this);
       
         // 刷新事件
        pullDownView.setOnPullDownListener(new OrderListRefreshListener(this));
	}
	@Override
	public void onResume(){		
		super.onResume();
		try {
			// If the load task finished while the screen was away, its dialog is dismissed on
			// return; a still-running task keeps it.
			if (listTask.getStatus() == AsyncTask.Status.FINISHED)
				this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
