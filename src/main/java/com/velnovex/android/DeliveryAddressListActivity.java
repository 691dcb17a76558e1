/*
 * Shows the user's delivery addresses in a list. onCreate reads "uid" from the intent, opens a
 * progress dialog and starts AddressLoadTask with "initListData". It then binds an
 * AddressListAdapter to the list view and publishes an AddressListHandler through the static
 * listHandler; the adapter, task and handler all receive this activity. onResume asks the adapter
 * to redraw each time the screen comes back.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.android.views.MyListView;
import com.ralrano.bean.ApiResult;

import java.util.ArrayList;

public class DeliveryAddressListActivity extends BaseActivity {
	/**
	 * Static field, so each onCreate overwrites it and it always refers to the handler of the most
	 * recently created list screen.
	 */
	public static Handler listHandler;
	private Button addButton;
	AddressListAdapter listAdapter;
	AddressLoadTask loadTask;
	String userId = "";
	ProgressDialog progressDialog = null;
	ArrayList addresses = null;
	ApiResult deleteResult = null;
	LayoutInflater inflater;
	int pageIndex;
	private MyListView listView;
	/**
	 * Clearing the field after dismiss makes a second call do nothing; any exception from dismiss
	 * is printed and swallowed.
	 */
	final void dismissProgress(){
		try {
			if (null != progressDialog) {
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
		setContentView(R.layout.deliveryaddress_list);
		MyApplication.getInstance().addActivity(this);
		Intent intent = this.getIntent();
		userId = intent.getStringExtra("uid");
		inflater = this.getLayoutInflater();
		addButton = (Button)findViewById(R.id.address_list_add_btn);
		addButton.setOnClickListener(new AddButtonClickListener(this));
		View backBtn = findViewById(R.id.header_inc_back);
		backBtn.setOnClickListener(new BackClickListener(this));
		progressDialog = ProgressDialogHelper.showProgressDialog(this, "");
		loadTask = new AddressLoadTask(this);
		// Loading starts before the list view, adapter and handler below have been assigned.
		loadTask.execute("initListData");
		listView = (MyListView)findViewById(R.id.address_list_listview);
		listAdapter = new AddressListAdapter(this);
		listView.setAdapter(listAdapter);
		listHandler = new AddressListHandler(this);
		
	}
	@Override
	public void onResume(){
		super.onResume();
		listAdapter.notifyDataSetChanged();
	}
}
