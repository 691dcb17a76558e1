/*
 * Deal listing with three drop-down filters (category, area and sort) in an ExpandTabView.
 * onCreate makes sure a cache/zdtImg directory exists on external storage. It then starts one
 * PullDownLoadTask for "initClassAndCityView" and, through loadTuanList, a second one for page "1"
 * with empty filters. initFilterViews must run before initFilterValues and initFilterListeners,
 * which use the views it creates, and it in turn needs categories, areas and handler to be set.
 * Selections come back through onFilterSelected, which closes the panel and updates the matching
 * tab title.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ralrano.android.adapter.DealListAdapter;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.android.views.ExpandTabView;
import com.ralrano.bean.DealDetail;

import java.io.File;
import java.util.ArrayList;

public class PullDownActivity extends BaseActivity {
	ListView listView;	
	PullDownLoadTask listTask;
	DealListAdapter listAdapter;
	DealDetail  tuanData;
	com.ralrano.android.views.CategoryFilterView categoryView;
	ArrayList categories;
	com.ralrano.android.views.CityFilterView areaView;
	ArrayList areas;
	com.ralrano.android.views.SortFilterView sortView;
	ArrayList tuanList;
	ExpandTabView expandTabView;
	/**
	 * The order is category, area, sort, so an index in this list equals the tab position in
	 * expandTabView.
	 */
	ArrayList tabViews =new ArrayList();
	File cacheDir;	
	Handler  handler;
	ProgressDialog progressDialog=null; 
	int pageIndex=0;

	// 收起筛选面板，并把选中项显示为所在标签的标题
	void onFilterSelected(View view, String text) {
		expandTabView.onPressBack();
		int position = -1;
		for (int index = 0; index < tabViews.size(); index++) {
			if (tabViews.get(index) == view) {
				position = index;
				break;
			}
		}
		if (position >= 0 && !expandTabView.getTitle(position).equals(text)) {
			expandTabView.setTitle(text, position);
		}
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void initFilterViews() {
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		categoryView = new com.ralrano.android.views.CategoryFilterView(this, categories, handler);
		areaView = new com.ralrano.android.views.CityFilterView(this, areas, handler);
		sortView = new com.ralrano.android.views.SortFilterView(this, handler);
	}

	void initFilterValues() {
		tabViews.add(categoryView);
		tabViews.add(areaView);
		tabViews.add(sortView);
		// One placeholder title per tab view, so the titles list and tabViews have the same size
		// when passed to setValue.
		ArrayList titles = new ArrayList();
		titles.add("");
		titles.add("");
		titles.add("");
		expandTabView.setValue(titles, tabViews);
	}

	void initFilterListeners() {
		categoryView.setOnCategorySelectListener(new PullDownCategorySelectListener(this));
		areaView.setOnCitySelectListener(new PullDownCitySelectListener(this));
		sortView.setOnSortSelectListener(new PullDownSortListener(this));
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
    /**
     * A new task is created on each call because an AsyncTask instance can execute only once;
     * listTask is replaced each time. The arguments follow "initTuanList" in the order category,
     * city, sort, keyword, page.
     */
    final void loadTuanList(String categoryId,String cityId,String sortValue,String keyword,String page){
    	 listTask=new PullDownLoadTask(PullDownActivity.this);				
		 listTask.execute("initTuanList", categoryId, cityId, sortValue, keyword, page);
	}
	@Override
	public void onBackPressed() {
		// The activity finishes only when onPressBack returns false.
		if (!expandTabView.onPressBack()) {
            finish();
        }
	}
	@Override
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);	
		setContentView(R.layout.pulldowna); 		
		this.dismissProgress();
		progressDialog=ProgressDialogHelper.showProgressDialog(this, "");	        
		// mkdirs is called only when the directory does not exist yet, and the result is kept in
		// cacheDir for later image caching.
		File localFile1 = new File(Environment.getExternalStorageDirectory(), "cache/zdtImg");		
		new StringBuilder(String.valueOf("cache/zdtImg")).append(":").append(localFile1.exists());
		if (!localFile1.exists())
		{
			localFile1.mkdirs();
		}
	 this.cacheDir=localFile1;
		
	    listTask=new PullDownLoadTask(PullDownActivity.this);				
		listTask.execute("initClassAndCityView");
		// This call replaces listTask, so after onCreate the field refers to the page-loading
		// task, not the filter-data task.
		loadTuanList("","","","","1");
		listView=(ListView)findViewById(R.id.listView);
	    handler=new PullDownHandler(this);
		
	    //设置列表项点击事件
		listView.setOnItemClickListener(new PullDownItemClickListener(this));		
		
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}				
	}
	@Override
	public void onResume(){		
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		
	}
	@Override
	public void   onPause(){		
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		
	}   
	
}
