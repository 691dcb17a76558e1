/*
 * Displays the outcome of a code verification, read as a YanzResult from the yanzBean extra. It
 * always shows the result's message. Only when the status is the string 1 does it show the status
 * icon and fill in the order code and four detail lines; otherwise those are hidden. Close and
 * confirm share one listener.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrano.bean.OrderData;
import com.ralrano.bean.YanzResult;

public class YanzSuccessActivity extends BaseActivity {
	Intent intent;

	private OrderData orderData;

	private TextView titleText;

	private TextView codeText;

	private ImageView closeImage;

	private ImageView statusIcon;

	private TextView messageText;

	private LinearLayout detailsLayout;

	private TextView detailFirst;
	private TextView detailSecond;
	private TextView detailThird;
	private TextView detailFourth;

	private Button confirmButton;

	/**
	 * Created when the field is initialised with this activity, so it already exists when onCreate
	 * attaches it to close and confirm.
	 */
	private View.OnClickListener clickListener = new YanzSuccessClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yanz_success);

		MyApplication.getInstance().addActivity(this);

		intent = getIntent();
		orderData = (OrderData) intent
				.getSerializableExtra("orderdata");

		codeText = (TextView) findViewById(R.id.textView_order_code);
		closeImage = (ImageView) findViewById(R.id.btn_titlebar_close);

		titleText = (TextView) findViewById(R.id.label_title);
		titleText.setText("验证结果");

		statusIcon = (ImageView) findViewById(R.id.image_yanz_status);
		messageText = (TextView) findViewById(R.id.textView_yanz_message);

		detailsLayout = (LinearLayout) findViewById(R.id.layout_yanz_details);
		detailFirst = (TextView) findViewById(R.id.textView_yanz_details_first);
		detailSecond = (TextView) findViewById(R.id.textView_yanz_details_second);
		detailThird = (TextView) findViewById(R.id.textView_yanz_details_third);
		detailFourth = (TextView) findViewById(R.id.textView_yanz_details_fourth);

		confirmButton = (Button) findViewById(R.id.btn_yanz_confirm);

		// The yanzBean extra must be present; a null bundle or result throws here, before any
		// listener is attached.
		YanzResult yanzBean = (YanzResult) getIntent().getExtras()
				.getSerializable("yanzBean");
		final String status = yanzBean.getStatus();
		messageText.setText(yanzBean.getMessage());

		// Status is compared as a string, so null, or any value other than 1 such as 0 or 2, takes
		// the failure branch.
		if (status != null && status.equals("1")) {
			// 验证成功
			detailsLayout.setVisibility(View.VISIBLE);
			statusIcon.setVisibility(View.VISIBLE);

			// The order code is written only on success, so on failure codeText keeps whatever
			// text the layout gives it.
			codeText.setText(yanzBean.getOrderCode());
			detailFirst.setText(yanzBean.getDetailFirst());
			detailSecond.setText(yanzBean.getDetailSecond());
			detailThird.setText(yanzBean.getDetailThird());
			detailFourth.setText(yanzBean.getDetailFourth());
		} else {
			// 验证失败
			detailsLayout.setVisibility(View.GONE);
			statusIcon.setVisibility(View.GONE); 
		}
		closeImage.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
	}

}
