/*
 * Shows the home list of deals in a pull-down list with three filter tabs (class, city, sort).
 * Loading runs on plain threads and async tasks, and cached lists are used when there is no
 * network. onCreate finds the views and calls loadData. Offline, loadData fills from the cache and
 * starts the "initCAndCView" task; online, it starts "initClassAndCityView" and a list-loading
 * thread that reports to a TuanListHandler. The static helpers take the activity as an argument
 * and work on its shared fields (classList, cityList, tabViews, expandTabView), so the filter
 * views must be created before tabs are titled or listeners bound.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.pulldownview.PullDownView;
import com.example.pulldownview.ScrollOverListView;
import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.PrefsStore;
import com.ralrano.android.views.CityFilterView;
import com.ralrano.android.views.ExpandTabView;
import com.ralrano.android.views.SortFilterView;
import com.ralrano.android.views.TypeFilterView;
import com.ralrano.bean.DealDetail;
import com.ralrano.image.ImageDownloader;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	TuanListAdapter adapter;
	Intent intent;
	FrameLayout dataLayout;
	FrameLayout loadingLayout;
	PullDownView pullDownView;
	ScrollOverListView listView;
	RelativeLayout errorLayout;
	/**
	 * Null means no dialog is showing; dismissProgress sets it back to null after closing one.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Milliseconds of the last back press that showed the exit toast; starting at 0 makes the
	 * first press always show the toast.
	 */
	private long lastBackPressTime = 0;
	private DetailLoadTask initTask;
	private View loadingView;
	LayoutInflater inflater;
	/**
	 * Filled from PrefsStore only on the offline path; cachedList then refers to the same list.
	 */
	private ArrayList cachedItems = new ArrayList();
	PrefsStore cacheManager = new PrefsStore();
	ArrayList cachedList;
	
	//筛选须用到的属性
	ExpandTabView expandTabView;
	ArrayList<View> tabViews = new ArrayList<View>();
	TypeFilterView classFilterView;
	CityFilterView areaFilterView;
	SortFilterView sortFilterView;
	int filterLoadCount = 0;
	int currentPage = 1;
	
	ArrayList classList;
	ArrayList cityList;
	ArrayList cachedClasses;
	ArrayList cachedCities;
	
	public static Handler updateHandler;
	
	ArrayList items;
	DealDetail dataModel;
	ImageDownloader loader;
	int pageCount = 0;
    
    /**
     * Each call starts a new thread running TuanListLoader with this activity and the given
     * handler; earlier threads are neither stopped nor joined.
     */
    final void loadDataAsync(Handler handler) {
		Thread thread = new Thread(new TuanListLoader(this, handler));
		thread.start();
	}
	
	// Closes the open filter popup and shows the chosen text as the title of its tab
	static void updateFilterTitle(MainActivity activity, View view, String title) {
		// Any open popup is closed first, even when no title change follows.
		activity.expandTabView.onPressBack();
		int position = -1;
		// Tabs are matched by identity, so the view must be the same instance added in
		// initTabTitles; an unknown view leaves position at -1 and the title is not touched.
		for (int index = 0; index < activity.tabViews.size(); index++) {
			if (activity.tabViews.get(index) == view) {
				position = index;
				break;
			}
		}
		// Example: choosing in areaFilterView gives position 1, and setTitle runs only if tab 1's
		// current title differs from the chosen text.
		if (position >= 0 && !activity.expandTabView.getTitle(position).equals(title)) {
			activity.expandTabView.setTitle(title, position);
		}
	}
	
	/**
	 * Same pattern as loadDataAsync but runs TuanPageLoader, again on a fresh thread for each
	 * call.
	 */
	static void loadNextPageAsync(MainActivity activity, Handler handler) {
		new Thread(new TuanPageLoader(activity, handler)).start();
	}
	
	static void loadCachedClasses(MainActivity activity) {
		// After this, classList and cachedClasses are the same list; it must run before
		// createFilterViews, which builds TypeFilterView from classList.
		activity.cachedClasses = activity.cacheManager.readClassList(activity);
		activity.classList = activity.cachedClasses;
	}
	
	static void loadCachedCities(MainActivity activity) {
		activity.cachedCities = activity.cacheManager.loadCityItems(activity);
		activity.cityList = activity.cachedCities;
	}
	
	static void createFilterViews(MainActivity activity) {
		// The filter views receive the static updateHandler as it is at this moment, so they
		// should be built after onCreate has set it.
		activity.expandTabView = (ExpandTabView) activity.findViewById(R.id.expandtab_view);
		activity.classFilterView = new TypeFilterView(activity, activity.classList, updateHandler);
		activity.areaFilterView = new CityFilterView(activity, activity.cityList, updateHandler);
		activity.sortFilterView = new SortFilterView(activity, updateHandler);
	}
	
	/**
	 * The order here fixes tab positions: 0 is class, 1 is city, 2 is sort. The titles list must
	 * follow the same order. updateFilterTitle finds a tab's index by its place in tabViews; a
	 * second call (a retry) replaces the views of the first.
	 */
	static void initTabTitles(MainActivity activity) {
		activity.tabViews.clear();
		activity.tabViews.add(activity.classFilterView);
		activity.tabViews.add(activity.areaFilterView);
		activity.tabViews.add(activity.sortFilterView);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("全部分类");
		titles.add("全城");
		titles.add("默认排序");
		activity.expandTabView.setValue(titles, activity.tabViews);
	}
	
	static void bindFilterListeners(MainActivity activity) {
		// Needs createFilterViews to have run first, since all three filter fields start out null.
		activity.classFilterView.setOnTypeSelectListener(new MainTypeSelectListener(activity));
		activity.areaFilterView.setOnCitySelectListener(new MainCitySelectListener(activity));
		activity.sortFilterView.setOnSelectListener(new MainSortSelectListener(activity));
	}
	
	/**
	 * Both branches need pullDownView and the layouts found in onCreate. Online, the filter task
	 * and the list thread start together and run at the same time.
	 */
	final void loadData() {
		if(!AppUtils.isNetworkAvailable(this)) {
			// Offline: fall back to the cached list
			cachedItems = cacheManager.loadMainItems(this);
			
			cachedList = cachedItems;
			// A null cache and an empty cache are handled alike: a toast is shown and the error
			// layout replaces the data layout.
			if (cachedList != null && cachedList.size() > 0) {
				// Called on both branches so the pull-down view leaves its loading state.
				pullDownView.notifyDidLoad();
				dataLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				initTask = new DetailLoadTask(MainActivity.this);
				initTask.execute("initCAndCView");
				
			} else {
				pullDownView.notifyDidLoad();
				AppUtils.showToast(this, "通信失败,请检查网络!", Toast.LENGTH_LONG);
				errorLayout.setVisibility(View.VISIBLE);
				dataLayout.setVisibility(View.GONE);
			}
			
			// Only the offline path closes the dialog here; the online branch does not close it in
			// this method.
			dismissProgress();		
		} else {
			initTask = new DetailLoadTask(MainActivity.this);
			initTask.execute("initClassAndCityView");
			this.refreshData();
		}
	}
	
	/**
	 * The footer is disabled before loading. Offline, a toast is shown, the progress dialog closes
	 * and no task starts.
	 * The task takes its arguments in this order: type1, typeId, city, order, key.
	 */
	final void refreshTuanList(String type1, String typeId, String city, String order, String key) {
		// adapter is created in onCreate after loadData, so this method needs onCreate to have
		// finished.
		this.adapter.notifyDataSetChanged();
		pullDownView.setFooterEnabled(false);
        if(!AppUtils.isNetworkAvailable(this)) {
        	AppUtils.showToast(this, "通信失败,请检查网络!", Toast.LENGTH_LONG);  
        	dismissProgress();
        } else {
        	this.initTask = new DetailLoadTask(this);
        	this.initTask.execute("initTuanList", type1, typeId, city, order, key);
        }	
	}
	
	public final void refreshData() {
		// Each refresh builds a new TuanListHandler tied to this activity.
		this.loadDataAsync(new TuanListHandler(this));
	}
	
	final void dismissProgress() {	
		// If dismiss throws, the error is printed and the field stays set, so a later call tries
		// again.
		try {
			if(this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    @Override
    public void onBackPressed() {  
    	// A true result from onPressBack is taken to mean the tab view used the press to close a
    	// popup; only otherwise is the screen finished.
    	if (! expandTabView.onPressBack()) {  
    		finish();  
    	}  
    }  
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_home_pulldown);
		MyApplication.getInstance().addActivity(this);
		dismissProgress();
		this.inflater = getLayoutInflater();
		((Button) this.findViewById(R.id.tuanSearchButton)).setOnClickListener(new SearchClickListener(this));
		this.pullDownView = (PullDownView) this.findViewById(R.id.home_pull_down_view);
		this.pullDownView.setShowHeader();
        this.listView = this.pullDownView.getListView();
        this.dataLayout = (FrameLayout) this.findViewById(R.id.mainlayout);
        this.loadingLayout = (FrameLayout) this.findViewById(R.id.loadinglayout);
        this.errorLayout = (RelativeLayout) this.findViewById(R.id.errorlayout);
        // Inflated without a parent and then added to loadingLayout by hand.
        this.loadingView = this.inflater.inflate(R.layout.loading_layout, null);
        loadingLayout.addView(loadingView);
        // Runs once the list and the three layouts have been found, because both of its branches
        // use them.
        this.loadData();
        errorLayout.setOnClickListener(new MainClickListener(this));
        
        adapter = new TuanListAdapter(this);
        
        this.listView.setDivider(this.getResources().getDrawable(R.drawable.line));
        // A zero cache color hint is transparent, so the list does not paint a solid color behind
        // rows while scrolling.
        this.listView.setCacheColorHint(0);
        this.listView.setAdapter(adapter);
        
        // A static field, so it holds the handler of the most recently created MainActivity
        // until that one is destroyed.
        this.updateHandler = new MainMessageHandler(this);
        
        this.pullDownView.setOnPullDownListener(new MainPullListener(this));
	}

	// A plain handler takes the destroyed screen's place, so later messages reach no dead views.
	@Override
	protected void onDestroy() {
		// The handler is replaced only if it still belongs to this instance; a newer
		// MainActivity's handler is left alone.
		if (updateHandler instanceof MainMessageHandler && ((MainMessageHandler) updateHandler).activity == this) {
			updateHandler = new Handler();
		}
		super.onDestroy();
	}
	
	// Back closes an open filter popup first; pressing it twice within two seconds exits the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// A repeat count of 0 ignores the auto-repeat events sent while back is held down.
			if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					boolean isDefaultStatus = true;
					if(this.expandTabView != null) {
						isDefaultStatus = !this.expandTabView.onPressBack();
					}
					if(isDefaultStatus) {
						// Example: presses at 10000 and 11500 ms differ by 1500, which is not over
						// 2000, so the app exits; a press at 13000 would show the toast again and
						// reset the time.
						if((System.currentTimeMillis() - lastBackPressTime) > 2000){
							Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
							lastBackPressTime = System.currentTimeMillis();
						} else {
							MyApplication.getInstance().exitApp();
						}
					}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
		// Every back event ends here, ACTION_UP included, so super.onKeyDown is only reached for
		// other keys.
		return true;
	}
}
