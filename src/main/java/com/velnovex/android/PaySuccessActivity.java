/*
 * Payment success page. It reads a serialized OrderRecord from the "orderdata" extra and shows its
 * order number, product name and return code. The back image, order button and home button all go
 * to one PaySuccessClickListener. The extra must be present, since its getters are called without
 * a null check. The back key finishes this screen and then opens MenuTabActivity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrano.bean.OrderRecord;

/**
 * 支付成功的页面
 */
public class PaySuccessActivity extends BaseActivity {
     private TextView orderNoText;
     private TextView productText;
     private TextView statusText;
     private Button  homeButton;
     private Button  orderButton;
     private ImageView backImageView;
 	 private TextView titleView;
 	 /**
 	  * One listener is shared by all three clickable views; it is built at field initialization
 	  * and receives this activity.
 	  */
 	 private View.OnClickListener  clickListener  = new   PaySuccessClickListener(this);
 	 OrderRecord orderData;
 	 Intent intent;
 	 @Override
 	public void onBackPressed() {
 		super.onBackPressed();
 		
 	    intent=new Intent(PaySuccessActivity.this, MenuTabActivity.class);
 		
 		startActivity(intent);
 	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.paysuccess);
		MyApplication.getInstance().addActivity(this);	
		intent=getIntent();				
		orderData=(OrderRecord)intent.getSerializableExtra("orderdata");
		orderNoText=(TextView)findViewById(R.id.orderNoText);
		productText=(TextView)findViewById(R.id.productText);
		statusText=(TextView)findViewById(R.id.statusText);
		backImageView =(ImageView)this.findViewById(R.id.backImageView);		
		titleView=(TextView)findViewById(R.id.titleView);
		titleView.setText(R.string.payinfo);
		homeButton=(Button)findViewById(R.id.homeButton);
		orderButton=(Button)findViewById(R.id.orderButton);
		orderNoText.setText(orderData.getOrderNo());
		productText.setText(orderData.getProductName());
		// The status line shows the record's return code as it is.
		statusText.setText(orderData.getRetcode());
		backImageView.setOnClickListener(clickListener);
		orderButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
	}

}
