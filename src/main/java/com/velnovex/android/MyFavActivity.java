/*
 * Favorites list screen. It registers itself with the application, shows a progress dialog, and
 * starts a FavLoadTask with "initFavList" and the uid taken from the intent extra. The dialog is
 * held in progressDialog. onResume dismisses it once the task has finished, which covers coming
 * back to the screen after loading is done.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrano.bean.DealDetail;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.image.ImageDownloader;

import java.util.ArrayList;

/**
 * 收藏夹
 */
public class MyFavActivity extends BaseActivity { 

	private ImageView backImageView;
	private Intent intent;
	private TextView titleView;
	ListView favListView;
	FavAdapter favAdapter;
	ImageDownloader loader;
	FavLoadTask favTask;
	private ProgressDialog progressDialog=null;
	ArrayList favItems;
	DealDetail favData;
	Handler  handler;
	String uid;
	LayoutInflater inflater;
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
		setContentView(R.layout.myfava); 

		
		MyApplication.getInstance().addActivity(this);	
		backImageView =(ImageView)this.findViewById(R.id.backImageView);		
		titleView=(TextView)findViewById(R.id.titleView);
		titleView.setText(R.string.fav);
		backImageView.setOnClickListener(new FinishClickListener(this));
		// Clearing any earlier dialog first means only one is referenced at a time.
		this.dismissProgress();
		progressDialog=ProgressDialogHelper.showProgressDialog(this, "");
		favListView=(ListView)findViewById(R.id.favListView);
		inflater=this.getLayoutInflater();			
		
		intent =this.getIntent();
		uid=intent.getStringExtra("uid");
		favTask =new FavLoadTask(this);
		// The uid extra is passed through as given, even when it is null.
		favTask.execute(new String[]{"initFavList",uid});
	 
		 handler =new MyFavHandler(this);

	}

	@Override
	public void onResume(){		
		super.onResume();
		// favTask is always set by onCreate before onResume runs; the try only guards the status
		// check and the dismiss.
		try {
			if (favTask.getStatus() == AsyncTask.Status.FINISHED)
				this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
