/*
 * Form for rating a deal. It shows the deal's shop name, title and image, takes a comment and two
 * star ratings, and collects up to four photo paths returned by another activity. onActivityResult
 * merges returned paths into photoList, skips ones already chosen, and mirrors each new one into
 * the static photoPaths. remainPhotos tracks how many more photos may be added. All clicks go
 * through one DealRateClickListener, and DealRateHandler is created last in onCreate.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.views.ImageAdapter;
import com.ralrano.bean.DealDetail;
import com.ralrano.bean.ApiResult;
import com.ralrano.image.ImageDownloader;

import java.util.ArrayList;

public class DealRateActivity extends BaseActivity {
	
	Intent intent;
	DealDetail tuanDetail;
	
	ImageView tuanImage;
	TextView tuanTitle;
	TextView tuanPrice;
	
	EditText commentEdit;
	RatingBar serviceRating;
	RatingBar environmentRating;
	Button submitButton;
	
	Handler handler;
	RateSubmitTask submitTask;
	
	ApiResult rateResult;
	
	String uid;
	String username;
	
	ImageDownloader imageLoader;
	
	ProgressDialog progressDialog = null;
	/**
	 * The field is nulled after dismissing, so repeated calls are harmless. Exceptions from
	 * dismiss are printed and swallowed.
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
	 * Built during construction, so its constructor runs while every view field is still null.
	 */
	private View.OnClickListener clickListener = new DealRateClickListener(this);

	HorizontalScrollView photoScroll;
	private GridView photoGrid;
	
	private ImageView cameraButton;
	private TextView titleText;
	private ImageButton backButton;
	private LinearLayout photoListLayout;
	private RelativeLayout photoLayout;
	
	private String tempPath = null;
	
	/**
	 * These are static, so they are shared by every instance and survive recreation. onCreate
	 * resets remainPhotos to 4 and empties photoPaths, which holds the picked photos for the album.
	 */
	public static ArrayList photoPaths = new ArrayList();
	
	public static int maxPhotos = 4;
	public static int remainPhotos = 4;
	/**
	 * photoList is the per-instance list that the grid adapter reads. photoPaths is the static
	 * copy of the same picks.
	 */
	ArrayList photoList = new ArrayList();
	StringBuffer imagesBuffer = new StringBuffer();
	
	BaseAdapter photoAdapter;
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ( resultCode == RESULT_OK && requestCode == 1) {
        	tempPath = data.getStringExtra("photo_path");
        	//先把单张处理了
        	if( tempPath != null && ! tempPath.equals("") ) {
        		// A linear equals scan finds duplicates. A path already chosen brings up a toast
        		// instead of being added again.
        		boolean noSelect = true;
        		for (int i = 0; i < photoList.size(); i++) {
        			if( photoList.get(i).equals(tempPath) ) {
        				noSelect = false;
        			}
				}
        		if( noSelect ) {
        			photoList.add(tempPath);
        			photoPaths.add(tempPath);
        			photoListLayout.setVisibility(View.VISIBLE);
        	    	photoAdapter.notifyDataSetChanged();
        	    	photoScroll.setVisibility(View.VISIBLE);
        	    	
        	    	// The count is recomputed from the list size; with 3 photos chosen,
        	    	// remainPhotos becomes 4 - 3 = 1.
        	    	remainPhotos = maxPhotos - photoList.size();
        		} else {
        			AppUtils.showToast(DealRateActivity.this, "已经选过了!", Toast.LENGTH_LONG);
        		}
        	//再处理多张
        	} else {
        		ArrayList paths = (ArrayList) data.getSerializableExtra("photo_list");
        		
        		// A missing list is ignored. Each returned path already in photoList raises
        		// remainPhotos by one, while new paths are appended without changing it. Starting
        		// at 2, a result with one old and one new path ends at 3.
        		if( paths != null ) {
        			int count = paths.size();
            		for (int i = 0; i < count; i++) {
            			boolean noSelect = true;
            			
            			for (int j = 0; j < photoList.size(); j++) {
            				if( photoList.get(j).equals( paths.get(i) ) ) {
            					noSelect = false;
            					remainPhotos++;
            					break;
            				}
        				}
            			
            			if( noSelect ) {
            				photoList.add( paths.get(i) );
            				photoPaths.add(paths.get(i));
            				photoListLayout.setVisibility(View.VISIBLE);
                	    	photoAdapter.notifyDataSetChanged();
                	    	photoScroll.setVisibility(View.VISIBLE);
            			}
					}
        		}
        	}	
    	}
        // The superclass still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dealrate);
		
		intent = getIntent();
		tuanDetail = (DealDetail) intent.getSerializableExtra("tuanDetaildata");
		
		username = intent.getStringExtra("username");
		uid = intent.getStringExtra("uid");
		
		remainPhotos = 4;
		photoPaths.clear();
		
		photoListLayout = (LinearLayout) findViewById(R.id.layout_photo_list);
		photoLayout = (RelativeLayout) findViewById(R.id.layout_photo);
		backButton = (ImageButton) findViewById(R.id.button_back);
		titleText = (TextView) findViewById(R.id.txt_add_title);
		titleText.setText(R.string.label_deal_rate);
		tuanImage = (ImageView) findViewById(R.id.image_deal_rate);
		tuanPrice = (TextView) findViewById(R.id.txt_rate_deal_price);
		tuanTitle = (TextView) findViewById(R.id.txt_rate_deal_title);
		commentEdit = (EditText) findViewById(R.id.input_comment);
		
		serviceRating = (RatingBar) findViewById(R.id.rate_service);
		environmentRating = (RatingBar) findViewById(R.id.rate_environment);
		
		tuanTitle.setText(tuanDetail.getShopName());
		tuanPrice.setText(tuanDetail.getTitle());
		
		photoScroll = (HorizontalScrollView) findViewById(R.id.photo_scroll);
		photoGrid = (GridView) findViewById(R.id.grid_photo);
		
		photoAdapter = new ImageAdapter(this, photoList);
		photoGrid.setAdapter(photoAdapter);
		
		if( ! photoList.isEmpty() ) {
			photoScroll.setVisibility(View.VISIBLE);
		}
		
		photoGrid.setOnItemLongClickListener(new DealRatePhotoLongClickListener(this));
		
		// Prefixing "" turns a null image path into the text "null". The same string is stored as
		// the view's tag and passed to display.
		final String tuanimageUrl = "" + tuanDetail.getImagePath();
		tuanImage.setTag(tuanimageUrl);
		
		if (imageLoader == null) {
			imageLoader = new ImageDownloader();
		}
		// The default image shows until the download, cached under "cache/zdtImg", completes and
		// DealRateImageListener is called.
		tuanImage.setImageResource(R.drawable.default_img_low);
		imageLoader.display(tuanimageUrl, tuanImage, "cache/zdtImg", this, new DealRateImageListener(this));
		
		// The camera button is looked up by the title-bar id image_back_to1 and shares the one
		// click listener.
		cameraButton = (ImageView) findViewById(R.id.image_back_to1);
		cameraButton.setOnClickListener(clickListener);
		submitButton = (Button) findViewById(R.id.button_do_rate);
		
		backButton.setOnClickListener(clickListener);
		photoLayout.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		
		handler = new DealRateHandler(this);
	}

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean ret = false;  
	    if (keyCode == KeyEvent.KEYCODE_BACK) { 
	    	finish();
	    	ret = true;
	    }

	    return ret;  
	}
}
