/*
 * Shows one group-buy deal. onCreate reads the deal id and list prices from the launching Intent,
 * binds every view, attaches one shared click listener and shows the prices it already has. It
 * then calls showLoading, which starts a DealDetailLoadTask for that id and hides the detail
 * layout behind a loading panel. fillDetail swaps the panels back and copies the fetched
 * tuanDetail into the views, the two HTML WebViews and the first zoom image. fillDetail
 * dereferences tuanDetail and the views bound in onCreate, so it can only run after both are set.
 * The back key cancels a running load before finishing.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.bean.LoginResult;
import com.ralrano.bean.DealDetail;
import com.ralrano.common.imageloader.ImageLoader;
import com.ralrano.image.ImageMapHolder;
import com.ralrano.image.ImageStorage;

import java.util.List;

public class DealDetailActivity extends BaseActivity {
	
	Bitmap bitmap;
	Intent intent;
	Uri uri;
	SharedPreferences loginPrefs;
	String uid;
	Bundle extras;
	
	private ImageLoader imageLoader;
	
	LinearLayout detailLayout;
	LinearLayout bottomLayout;
	LinearLayout priceLayout;
	LinearLayout rateLayout;
	LinearLayout shopLayout;
	LinearLayout mapLayout;
	
	RelativeLayout loadingLayout;
	ProgressBar loadingBar;
	TextView loadingText;
	TextView currentPrice;
	TextView originalPrice;
	TextView titleText;
	WebView introWebView;
	WebView noticeWebView;
	TextView shopNameText;
	TextView shopAddressText;
	TextView shopPhoneText;
	TextView buyCountText;
	TextView endTimeText;
	TextView goodRateText;
	TextView rateCountText;
	RatingBar rateBar;
	ImageView dealImage;
	
	ProgressDialog progressDialog = null;
	
	private String tid;
	private String nowPrice;
	private String price;
	
	LoginResult favoriteResult;
	DealDetail tuanDetail;
	
	private DealDetailLoadTask loadTask;
	
	/**
	 * Any open progress dialog is closed first, so only the inline loading panel shows. The task
	 * gets the action name and the deal id as its two string parameters. A new task is built on
	 * each call because an AsyncTask instance can execute only once. loadTask keeps the latest
	 * task so onKeyDown can cancel it.
	 */
	final void showLoading() {
		dismissProgress();
		loadingBar.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingText.setText(R.string.data_loading);
		detailLayout.setVisibility(View.GONE);
		loadTask = new DealDetailLoadTask(this);
		loadTask.execute(new String[] { "gettuanDetail", tid });
	}
	
	final void fillDetail() {
		loadingLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);
		
		goodRateText = (TextView) findViewById(R.id.txt_good_rate);
		rateCountText = (TextView) findViewById(R.id.txt_rate_count);
		rateBar = (RatingBar) findViewById(R.id.deal_detail_rate);
		rateBar.setIsIndicator(true);
		rateCountText.setText( String.valueOf(tuanDetail.getRateCount()) + "人评分" );
		
		// The rate text and stars are set only when the good rate is non-empty. In that case it
		// must be a whole number for Integer.parseInt. For example, "85" gives 85 / 20.0f = 4.25
		// stars.
		if( ! tuanDetail.getGoodRate().equals("") ) {
			goodRateText.setText("好评率:" + tuanDetail.getGoodRate() + "%");
			// 好评率按每20%一颗星换算
			rateBar.setRating( Integer.parseInt(tuanDetail.getGoodRate())/20.0f );
		}
		
		currentPrice.setText(tuanDetail.getNowPrice());
		// setFlags replaces the paint's whole flag set with the strike-through flag. The next line
		// overwrites the price taken from the Intent in onCreate with the fetched one.
		originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		originalPrice.setText(String.valueOf( tuanDetail.getPrice() ) + "元");
		
		titleText.setText(tuanDetail.getTitle());
		
		String specials = tuanDetail.getSpecials();
		// The specials panel is shown only for non-null, non-empty text. Otherwise it is hidden,
		// so a later fill also hides a panel shown earlier.
		if( specials != null && ! specials.equals("") ) {
			noticeLayout.setVisibility(View.VISIBLE);
			noticeText.setText(specials);
		} else {
			noticeLayout.setVisibility(View.GONE);
		}
		
		// Only the exact flag "1" sets the prize icon. Any other value leaves the image's existing
		// background untouched.
		if (tuanDetail.getGood1Flag().equals("1")) {
			good1Image.setBackgroundResource(R.drawable.weather_dealdetail_prize_icon);
		}
		if (tuanDetail.getGood2Flag().equals("1")) {
			good2Image.setBackgroundResource(R.drawable.weather_dealdetail_prize_icon);
		}
		// Only the first extracted URL is displayed. The new ImageLoader is kept in the field so
		// onDestroy can clear its cache. An empty list leaves dealImage unchanged and imageLoader
		// null.
		List dealImages = AppUtils.extractZoomImages( tuanDetail.getImages() );
		if( dealImages.size() > 0) {
			imageLoader = new ImageLoader();
			imageLoader.displayImage( (String) dealImages.get(0), dealImage );
		}
		
		// Both WebViews below get the same treatment: the HTML is loaded as UTF-8 text with a null
		// base URL, then switched to single-column layout with JavaScript on. webSettings is
		// reused and ends up holding noticeWebView's settings.
		String noticeHtml = tuanDetail.getNoticeHtml();
		String introHtml = tuanDetail.getIntroHtml();

		// WebView 加载 HTML 页面
		introWebView.loadDataWithBaseURL(null, introHtml, "text/html", "UTF-8", null);
		// 用 WebSettings 的方法把重新布局和网页内容适应 WebView 宽度
		webSettings = introWebView.getSettings();
		// 设置了只有一列的布局。
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 设置支持JS
		introWebView.getSettings().setJavaScriptEnabled(true);
		
		// WebView 加载 HTML 页面
		noticeWebView.loadDataWithBaseURL(null, noticeHtml, "text/html", "UTF-8", null);
		// 用 WebSettings 的方法把重新布局和网页内容适应 WebView 宽度
		webSettings = noticeWebView.getSettings();
		// 设置了只有一列的布局。
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 设置支持JS
		noticeWebView.getSettings().setJavaScriptEnabled(true);
		
		shopNameText.setText(tuanDetail.getShopName() );
		shopAddressText.setText(tuanDetail.getShopAddress() );
		shopPhoneText.setText(tuanDetail.getShopPhone() );
		
		// label_buy_count is a format string filled with the buy count parsed as an int. For
		// example, "120" is formatted into the label as the number 120.
		String buyCountStr = String.format( this.getResources().getString(R.string.label_buy_count), Integer.parseInt( tuanDetail.getBuyCount() ) );
		buyCountText.setText(buyCountStr);
		
		endTimeText.setText("结束时间:" + tuanDetail.getEndTime() );
	}
	
	/**
	 * The field is nulled after dismissing, so a second call does nothing. Any exception from
	 * dismiss is printed and swallowed so callers such as showLoading and onDestroy carry on.
	 */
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
	
	/**
	 * These three objects are built during construction, before onCreate binds any view, so every
	 * view field is still null when their constructors run.
	 */
	Html.ImageGetter imageGetter = new DealDetailImageGetter(this);
	
	Handler handler = new DealDetailHandler(this);
	
	/**
	 * One listener instance serves all eleven clickable views registered in onCreate, so it has to
	 * tell them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new DealDetailClickListener(this);

	private TextView titleBarText;
	private ImageView backImage;
	private ImageView good1Image;
	private ImageView good2Image;
	private ImageView shareImage;
	private ImageView favImage;
	private Button buyButton;
	private Button rateButton;
	private RelativeLayout noticeLayout;
	private TextView noticeText;
	private WebSettings webSettings;
	private ImageMapHolder tuanCache = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dealdetail);
		
		MyApplication.getInstance().addActivity(this);
		
		intent = getIntent();
		// Missing extras come back as null. tid is passed to the load task as it stands.
		tid = intent.getStringExtra("tid");
		nowPrice = intent.getStringExtra("nowprice");
		price = intent.getStringExtra("price");
		
		// uid falls back to "" when the loginInfo preferences hold no uid.
		loginPrefs = getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
		uid = loginPrefs.getString("uid", "");

		titleBarText = (TextView) findViewById(R.id.txt_add_title);
		titleBarText.setText(R.string.label_deal_detail);
		
		loadingText = (TextView) findViewById(R.id.txt_loading);
		dealImage = (ImageView) findViewById(R.id.deal_image);
		currentPrice = (TextView) findViewById(R.id.txt_current_price);
		originalPrice = (TextView) findViewById(R.id.txt_original_price);
		titleText = (TextView) findViewById(R.id.txt_deal_title);
		
		noticeLayout = (RelativeLayout) findViewById(R.id.layout_special);
		noticeText = (TextView) findViewById(R.id.txt_special);
		// The specials panel stays hidden until fillDetail decides whether there is text for it.
		noticeLayout.setVisibility(View.GONE);
		
		loadingBar = (ProgressBar) findViewById(R.id.progress_loading);
		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		
		introWebView = (WebView) findViewById(R.id.text_html);
		noticeWebView= (WebView) findViewById(R.id.text_html2);
		shopNameText = (TextView) findViewById(R.id.txt_company_name);
		shopAddressText = (TextView) findViewById(R.id.txt_company_address);
		shopPhoneText = (TextView) findViewById(R.id.txt_company_phone);
		detailLayout = (LinearLayout) findViewById(R.id.layout_content);
		rateLayout = (LinearLayout) findViewById(R.id.layout_rate);
		shopLayout = (LinearLayout) findViewById(R.id.layout_shop);
		mapLayout = (LinearLayout) findViewById(R.id.layout_map);
		priceLayout = (LinearLayout) findViewById(R.id.layout_price);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		buyCountText = (TextView) findViewById(R.id.txt_buy_count);
		endTimeText = (TextView) findViewById(R.id.txt_end_time);
		buyButton = (Button) findViewById(R.id.button_buy);
		rateButton = (Button) findViewById(R.id.button_rate);
		
		good1Image = (ImageView) findViewById(R.id.image_good1);
		good2Image = (ImageView) findViewById(R.id.image_good2);
		
		backImage = (ImageView) findViewById(R.id.image_back_to1);
		shareImage = (ImageView) findViewById(R.id.image_share);
		favImage = (ImageView) findViewById(R.id.image_fav);
		
		shareImage.setVisibility(View.VISIBLE);
		favImage.setVisibility(View.VISIBLE);
		
		dealImage.setOnClickListener(clickListener);
		buyButton.setOnClickListener(clickListener);
		backImage.setOnClickListener(clickListener);
		rateButton.setOnClickListener(clickListener);
		shareImage.setOnClickListener(clickListener);
		favImage.setOnClickListener(clickListener);
		bottomLayout.setOnClickListener(clickListener);
		rateLayout.setOnClickListener(clickListener);
		shopLayout.setOnClickListener(clickListener);
		mapLayout.setOnClickListener(clickListener);
		priceLayout.setOnClickListener(clickListener);
		
		// The list prices from the Intent appear at once, before the load finishes. The original
		// price is shown only when non-empty; for example, "99" shows as "99元". fillDetail later
		// overwrites both values.
		currentPrice.setText(nowPrice);
		
		if(price != null && !price.equals("")) {
			originalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );
			originalPrice.setText(price + "元");
		}
		// showLoading touches loadingBar, loadingLayout, loadingText and detailLayout, so it must
		// run after they are bound above.
		showLoading();
		
		tuanCache = new ImageMapHolder();
		// taskCount is a static counter on ImageStorage, shared by every user of that class. It is
		// reset to 0 each time this screen is created.
		ImageStorage.taskCount = 0;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			dismissProgress();
			if (bitmap != null) {
				bitmap.recycle();
			}
			if (imageLoader != null) {
				imageLoader.clearCache();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean ret = true;  
	    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { 
	        if (event.getAction() == KeyEvent.ACTION_DOWN) {  
	            if (event.getRepeatCount() == 0) {
	            	if( loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING  ) {
	            		loadingLayout.setVisibility(View.GONE);
	            		detailLayout.setVisibility(View.GONE);
	            		loadTask.cancel(true);
	            	}
	                finish();   
	            }  
	        }  
	    } else {  
	        ret = super.onKeyDown(keyCode, event);  
	    }  
	    return ret;  
	}
	
}
