/*
 * Order form for a deal passed as a serialized DealDetail extra. It binds the form views and reads
 * the stored uid and username from the loginInfo preferences. It then immediately starts an
 * OrderTask with "setorder" behind a progress dialog. Clicks on the submit button, back image,
 * deal name, deal price and action text all go to one OrderClickListener, and a QuantityWatcher
 * watches the remark field. Form state such as buyNum, quantity, expressId, addressId and
 * selectedTimeText starts at defaults here and sits in package fields so those helpers can read
 * and change it.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrano.bean.OrderRecord;
import com.ralrano.bean.DealDetail;
import com.ralrano.android.helpers.ProgressDialogHelper;

public class OrderActivity extends BaseActivity {
	/**
	 * Static, so it always holds the OrderHandler of the most recently created screen; it is
	 * assigned only after the order task has started.
	 */
	public  static Handler handler;
	private TextView tuanNameText;
	private TextView tuanPriceText;
	TextView priceText;
	TextView amountText;
	TextView countText;
	TextView totalText;
	EditText nameInput;
	EditText phoneInput;
	EditText remarkInput;
	/**
	 * The purchase count starts at one, both as the string buyNum and as the int quantity.
	 */
	String  buyNum="1";
	RadioGroup   addressGroup;
	private Button submitButton;
	LinearLayout cityLayout;
	LinearLayout timeLayout;
	LinearLayout payLayout;
	OrderTask orderTask;
	DealDetail   tuanDetail;
	String userId;
	SharedPreferences loginPrefs;
	String userName;
	ProgressDialog progressDialog=null;
	Intent intent;
	private ImageView backImageView;
	private TextView titleView;
	private TextView actionText;
	String expressId="";
	RadioGroup expressGroup;
	int quantity=1;
	String addressId="";
	String selectedTimeText="";
	OrderRecord orderData;
	//点击事件
	public View.OnClickListener clickListener=new OrderClickListener(this);

	//关闭进度条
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
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderb); 
		MyApplication.getInstance().addActivity(this);	
		tuanNameText=(TextView)findViewById(R.id.tuanNameText);
		tuanPriceText=(TextView)findViewById(R.id.tuanPriceText);
		totalText=(TextView)findViewById(R.id.totalText);
		cityLayout=(LinearLayout)findViewById(R.id.cityLayout);

		timeLayout=(LinearLayout)findViewById(R.id.timeLayout);
		payLayout=(LinearLayout)findViewById(R.id.payLayout);
		countText=(TextView)findViewById(R.id.countText);
		nameInput=(EditText)findViewById(R.id.nameInput);
		phoneInput=(EditText)findViewById(R.id.phoneInput);
		priceText=(TextView)findViewById(R.id.priceText);
		submitButton=(Button)findViewById(R.id.submitButton);
		backImageView =(ImageView)this.findViewById(R.id.backImageView);		
		titleView=(TextView)findViewById(R.id.titleView);
		actionText=(TextView)findViewById(R.id.actionText);
		titleView.setText(R.string.order);
		remarkInput=(EditText)findViewById(R.id.remarkInput);
		remarkInput.addTextChangedListener(new QuantityWatcher(this));
		submitButton.setOnClickListener(clickListener);
		backImageView.setOnClickListener(clickListener);
		tuanNameText.setOnClickListener(clickListener);
		tuanPriceText.setOnClickListener(clickListener);
		actionText.setOnClickListener(clickListener);
		//初始用户验证信息loginInfo
		loginPrefs = getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
		userId=loginPrefs.getString("uid","");
		userName=loginPrefs.getString("username","");
		new StringBuilder("username:").append(userName).append(",uid:").append(userId);

		intent =this.getIntent();			
		tuanDetail=(DealDetail)intent.getSerializableExtra("tuanDetaildata");
		// Any earlier dialog is dismissed before a new one is shown, so progressDialog refers to
		// only one dialog at a time.
		this.dismissProgress();
		progressDialog=ProgressDialogHelper.showProgressDialog(this, "");
		orderTask=new OrderTask(this);
		orderTask.execute(new String[]{"setorder"});
		handler=new OrderHandler(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();  
		try {
			// The dialog is dismissed on destroy so it does not outlive the screen;
			// dismissProgress catches its own errors as well.
			this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
