/*
 * Search screen with a keyword field and a grid of nine fixed hot tags. Each tag becomes a
 * one-entry map under "itemtext", which SimpleAdapter binds to R.id.text_tag. Tag taps go to
 * SearchItemClickListener, and the two title-bar images are wired to SearchCloseListener and
 * SearchConfirmListener.
 */
package com.velnovex.android;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class DealSearchActivity extends BaseActivity {
	
	private ImageView backImage;
	private ImageView searchImage;
	private TextView titleText;
	private GridView tagGrid;
	
	AutoCompleteTextView keywordInput;
	
	private static String hotTags[] = { "万达", "火锅", "酒店", "自助餐", "电影", "KTV", "酒吧", "按摩", "游泳" };

	/**
	 * Builds a new list on every call, in the order of hotTags. Each map holds exactly one key,
	 * which must match the "itemtext" key given to the SimpleAdapter.
	 */
	public static ArrayList buildHotTagList() {
		ArrayList consultList = new ArrayList();
		for (int i = 0; i < hotTags.length; i++) {
			HashMap map = new HashMap();
			map.put("itemtext", hotTags[i]);
			consultList.add(map);
		}
		return consultList;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		MyApplication.getInstance().addActivity(this);
		
		tagGrid = (GridView) findViewById(R.id.grid_search);
		backImage = (ImageView) findViewById(R.id.txt_back_to1);
		searchImage = (ImageView) findViewById(R.id.image_back_to1);
		titleText = (TextView) findViewById(R.id.txt_add_title);
		titleText.setText(R.string.label_input_keyword);
		
		searchImage.setOnClickListener(new SearchCloseListener(this));
		keywordInput = (AutoCompleteTextView) findViewById(R.id.input_search);
		
		// The from and to arrays pair up by position, so "itemtext" fills the text_tag view of
		// each grid cell.
		SimpleAdapter consultAdapter = new SimpleAdapter(this, buildHotTagList(), R.layout.callcenterinfo_item,
				new String[] { "itemtext"},
				new int[] { R.id.text_tag });
		tagGrid.setAdapter(consultAdapter);
		tagGrid.setOnItemClickListener(new SearchItemClickListener(this));
		
		backImage.setOnClickListener(new SearchConfirmListener(this));
		
	}
}
