/*
 * Shows a deal's details: its title, a struck-through price and its HTML content in a WebView.
 * onCreate switches to full screen with no title bar before any content is set. It reads the
 * DealDetail from the "tuanDetaildata" extra and the stored uid from the "loginInfo" preferences,
 * then fills the header and loads the content. Buy, back and share clicks all go to the single
 * ImageWebClickListener, and page events go to ImageWebViewClient; both receive this activity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrano.bean.DealDetail;

public class ImageWebContentActivity extends BaseActivity {
	private WebView webView;
	private TextView titleText;
	private TextView priceText;
	private Button buyButton;
	ProgressBar progressBar;
	private ImageView backImage,shareImage;
	private TextView headerText;
	SharedPreferences prefs;
	/**
	 * Stays empty when no uid has been saved in the "loginInfo" preferences.
	 */
	String uid = "";
	Intent intent;
	DealDetail tuanDetail;
	private View.OnClickListener clickListener = new ImageWebClickListener(this);
	/**
	 * Created along with the activity instance and handed this activity, like the click listener
	 * above.
	 */
	Html.ImageGetter imageGetter = new ImageWebImageGetter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; the platform throws if content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.gallery_webview);
		MyApplication.getInstance().addActivity(this);
		intent = this.getIntent();
		tuanDetail = (DealDetail) intent.getSerializableExtra("tuanDetaildata");	
		prefs = getSharedPreferences("loginInfo",MODE_PRIVATE);
		uid = prefs.getString("uid","");
		webView = (WebView)findViewById(R.id.web_webview);
		progressBar = (ProgressBar)findViewById(R.id.ProgressBar01);
		progressBar.setVisibility(View.VISIBLE);
		titleText = (TextView)findViewById(R.id.imggalHeader_txt_title);
		priceText = (TextView)findViewById(R.id.buy_price_tv);
		titleText.setText(tuanDetail.getTitle());
		// setFlags replaces the paint's whole flag set with the strike-through flag alone, rather
		// than adding it to the flags already set.
		priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Concatenating with "" makes the price a String, so the CharSequence overload of setText
		// is used rather than the one that takes a resource id.
		priceText.setText(tuanDetail.getPrice()+"");
		// The HTML is passed as a string with no base URL, so relative links in it have nothing to
		// resolve against.
		webView.loadDataWithBaseURL(null,tuanDetail.getContent() , "text/html", "UTF-8", null);
		// SINGLE_COLUMN lays the content out to fit the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptEnabled(true);	
		webView.setWebViewClient(new ImageWebViewClient(this));
		buyButton = (Button)findViewById(R.id.buy_btn);
		backImage = (ImageView)findViewById(R.id.header_inc_back);
		shareImage = (ImageView)findViewById(R.id.header_inc_btn_right);		
		headerText = (TextView)findViewById(R.id.header_inc_title);			
		headerText.setText(R.string.shangpinxiangqing);
		shareImage.setVisibility(View.VISIBLE);
		buyButton.setOnClickListener(clickListener);
		backImage.setOnClickListener(clickListener);
		shareImage.setOnClickListener(clickListener);
	}
}
