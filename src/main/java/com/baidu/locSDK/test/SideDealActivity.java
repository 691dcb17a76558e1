/*
 * Shows a paged list of deals around the device's position, with three filter tabs above it, and
 * falls back to cached data when there is no network. onCreate wires up the pull-down list and the
 * shared static mHandler. Background work runs in mainAsyncTask and in two plain threads, and each
 * reports back with a message code; mHandler turns the code into a UI change, a list reload or a
 * detail screen. Location fixes feed a reverse-geocode search, and its first usable result sets
 * the AppConfig coordinates and posts message 9 to load the list. The fields tuanLists,
 * currentPage and pages are read and written by the adapter, the paging thread and the handlers.
 */
package com.baidu.locSDK.test;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapApiDemoApp;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.example.pulldownview.OnLoadMoreListener;
import com.example.pulldownview.PullDownView;
import com.example.pulldownview.ScrollOverListView;
import com.velnovex.android.BaseActivity;
import com.velnovex.android.DealDetailActivity;
import com.velnovex.android.MyApplication;
import com.velnovex.android.R;
import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.adapter.DealListAdapter;
import com.ralrano.android.helpers.AppConfig;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.android.helpers.PrefsStore;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.android.views.CategoryFilterView;
import com.ralrano.android.views.CategorySelectListener;
import com.ralrano.android.views.CenterTabView;
import com.ralrano.android.views.ExpandTabView;
import com.ralrano.android.views.OnCenterSelectListener;
import com.ralrano.android.views.SortFilterView;
import com.ralrano.android.views.SortSelectListener;
import com.ralrano.bean.TuanDetail;
import com.ralrano.bean.TuanItem;
import com.ralrano.image.ImageDownloadListener;
import com.ralrano.image.ImageDownloader;
import com.ralrano.image.ImageStorage;

import java.util.ArrayList;

public class SideDealActivity extends BaseActivity {

	private ExpandTabView expandTabView;
	CenterTabView viewCenter;
	CategoryFilterView viewLeft;
	SortFilterView viewRight;
	/**
	 * Holds the three filter views in tab order; getPosition uses an index into this list as the
	 * ExpandTabView tab index, so the order set in initValue must match the tab titles.
	 */
	private ArrayList mViewArray = new ArrayList();
	/**
	 * Deals bound by MyAdapter; replaced on refresh or a filter reload, appended to on load-more,
	 * and its first element's total count drives the page arithmetic.
	 */
	ArrayList tuanLists;
	ArrayList classList;
	ArrayList cityList;
	TuanDetail tuanDetail;
	PullDownView pullDownView;
	ScrollOverListView listView;
	MyAdapter adapter;
	DealListAdapter recommendAdapter;
	FrameLayout deallist;
	FrameLayout nodataid;
	RelativeLayout connect_error;
	/**
	 * Page fetched by loadNextPageAsync on its worker thread and copied into tuanLists by the
	 * load-more handler once the reply message arrives.
	 */
	ArrayList nextPageList;
	LinearLayout address_layout;
	ProgressDialog mProgress = null;

	private View nullview;
	private Intent intent;

	/**
	 * Counts class/city loads that succeeded, including ones served from cache; message 0 and
	 * message 10 close the progress dialog only once it is positive.
	 */
	int initRes = 0;
	/**
	 * One-based number of the last page requested; load-more increments it and rolls it back when
	 * the fetch fails.
	 */
	int currentPage = 1;
	/**
	 * Time of the last back press, compared against a 2000 ms window in exitApp.
	 */
	private long exitTime = 0;
	/**
	 * Static, and handed to the three filter views in initView so they can post to the same
	 * handler.
	 */
	public static Handler mHandler;

	private LocationClient mLocClient;

	TextView mTv = null;
	private mainAsyncTask mAsyn;
	private Vibrator mVibrator01 = null;
	BMapApiDemoApp app;

	LocationListener mLocationListener = null;
	MKSearch mSearch = null;

	String strInfo = "";
	/**
	 * Makes the first geocoded address trigger the message-9 list load once per onCreate; later
	 * fixes only update the address text.
	 */
	boolean isReceive = false;

	private ArrayList cachedClasses;// 无网络时读取的缓存文件数据对象
	private ArrayList cachedTuanList;// 无网络时读取的缓存数据对象
	/**
	 * Replaces tuanLists with whatever the prefs cache returns, which may be null or empty.
	 */
	private void loadCachedTuanList() {
		cachedTuanList = cacheManager.readTuanList(SideDealActivity.this);// 将读取到的数据转换放在相应的对象中去
		tuanLists = cachedTuanList;
	}
	
	/**
	 * Same as loadCachedTuanList but for the category list, which CategoryFilterView reads in
	 * initView.
	 */
	final void loadCachedClasses() {
		cachedClasses = cacheManager.readClassList(SideDealActivity.this);// 将读取到的数据转换放在相应的对象中去
		classList = cachedClasses;
	}

	@Override
	public void onBackPressed() {
		// Closes an open filter panel first; the activity finishes only when onPressBack returns
		// false.
		if (!expandTabView.onPressBack()) {
			finish();
		}
	}

	LayoutInflater inflater;

	PrefsStore cacheManager = new PrefsStore();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tuan_list);
		
		mTv = (TextView) findViewById(R.id.mTv);
		MyApplication.getInstance().addActivity(this);
		// Dismisses any dialog still held in mProgress before the layout is populated.
		closeProgress();
		inflater = getLayoutInflater();
		isReceive = false;
		address_layout = (LinearLayout) findViewById(R.id.address_layout);
		mTv = (TextView) findViewById(R.id.mTv);
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.init();
		listView = pullDownView.getListView();
		// Switches the adapter's busy flag as the scroll state changes; see PauseOnScrollListener.
		listView.setOnScrollListener(mScrollListener);
		deallist = (FrameLayout) findViewById(R.id.deallist);
		nodataid = (FrameLayout) findViewById(R.id.nodataid);
		connect_error = (RelativeLayout) findViewById(R.id.connect_error);

		// initLocation creates app.mBMapMan, which getLocation passes to MKSearch.init.
		// getLocation also creates mSearch, which the location listener uses, so these two calls
		// must stay in this order.
		initLocation();
		getLocation();

		// Starts the class/city fetch, or shows cached deals when offline; its success leads to
		// message 0.
		initClassAndCityView();
		connect_error.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The error panel acts as a retry button: it shows a progress dialog and runs the
				// same class/city load again.
				mProgress = ProgressDialogHelper
						.showProgressDialog(SideDealActivity.this, "");
				if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
					mTv.setVisibility(View.VISIBLE);
				}
				initClassAndCityView();

			}
		});
		nullview = inflater.inflate(R.layout.nulllayout, null);
		nodataid.addView(nullview);
		ImageStorage.taskCount = 0;
		adapter = new MyAdapter(this);
		listView.setDivider(getResources().getDrawable(R.drawable.line_divider));
		// A transparent cache colour hint keeps the list background from turning to a solid colour
		// while it scrolls.
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);

		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Categories and cities are loaded, so the filter tabs can now be built from
				// classList, location updates begin, and the class list is written to cache. That
				// happens even when the list came from cache.
				case 0: {
					connect_error.setVisibility(View.GONE);
					deallist.setVisibility(View.VISIBLE);

					app = (BMapApiDemoApp) getApplication();

					app.mBMapMan.getLocationManager().requestLocationUpdates(
							mLocationListener);
					app.mBMapMan.start();

					initView();
					initValue();
					initListener();
					if (initRes > 0) {
						closeProgress();
					}
					cacheManager.saveClassList(SideDealActivity.this, classList);
				}
					break;
				// Reply to initTuanList. A fresh adapter is set so the list scrolls back to the
				// top of the new results.
				case 10:
					if (initRes > 0) {
						closeProgress();
					}
					if (tuanLists != null && tuanLists.size() != 0) {
						deallist.setVisibility(View.VISIBLE);
						nodataid.setVisibility(View.GONE);
						adapter = new MyAdapter(SideDealActivity.this);
						listView.setAdapter(adapter);
						if (tuanLists.size() > 0) {
							int totals = Integer
									.parseInt(((TuanItem) tuanLists.get(0))
											.getTotalCount());
							// Ceiling of totals divided by 10, assuming ten deals per page: totals
							// 23 gives 2 + 1 = 3 pages, and totals 20 gives 2 + 0 = 2.
							pages = totals / 10 + (totals % 10 > 0 ? 1 : 0);
						} else {
							pages = 0;
						}
						// With a single page there is nothing more to load, so the load-more
						// footer is turned off.
						if (pages <= 1) {
							pullDownView.setNoMoreData(true);
						}
					} else {
						nodataid.setVisibility(View.VISIBLE);
						deallist.setVisibility(View.GONE);
					}
					break;
				// Opens the detail screen with the TuanDetail fetched by mainAsyncTask's detail
				// branch, passed as a Serializable extra.
				case 11:
					closeProgress();
					Intent intent = new Intent(SideDealActivity.this,
							DealDetailActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("tuanDetail", tuanDetail);
					intent.putExtras(b);
					startActivity(intent);
					break;
				// Codes 2, 3 and 5 all do the same thing: the old dialog is closed so mProgress
				// holds only one, paging restarts at page 1, and the list reloads with the current
				// AppGlobals filters.
				case 2:
					closeProgress();
					mProgress = ProgressDialogHelper.showProgressDialog(
							SideDealActivity.this, "");
					currentPage = 1;
					initTuanList(AppConfig.longitude, AppConfig.latitude,
							AppGlobals.distance, AppGlobals.sortValue, AppGlobals.categoryId, currentPage + "");
					break;
				case 3:
					closeProgress();
					mProgress = ProgressDialogHelper.showProgressDialog(
							SideDealActivity.this, "");
					currentPage = 1;
					initTuanList(AppConfig.longitude, AppConfig.latitude,
							AppGlobals.distance, AppGlobals.sortValue, AppGlobals.categoryId, currentPage + "");
					break;
				// Posted by the first geocode result. The list is fetched with no page value,
				// replaces tuanLists whole, and is cached only when non-empty.
				case 9:
					loadDataAsync(new Handler() {

						@Override
						public void handleMessage(Message msg) {
							tuanLists = (ArrayList) msg.obj;
							adapter.notifyDataSetChanged();
							pullDownView.notifyLoadComplete();
							if (tuanLists != null && tuanLists.size() > 0) {
								int totals = Integer
										.parseInt(((TuanItem) tuanLists
												.get(0)).getTotalCount());
								pages = totals / 10
										+ (totals % 10 > 0 ? 1 : 0);
								cacheManager.saveTuanList(SideDealActivity.this, tuanLists);

							} else if (tuanLists == null) {
								AppUtils.showToast(SideDealActivity.this, "", 1);
							}
							if (pages <= 1) {
								pullDownView.setNoMoreData(true);
							}
						}
					});
					break;
				case 5:
					closeProgress();
					mProgress = ProgressDialogHelper.showProgressDialog(
							SideDealActivity.this, "");
					currentPage = 1;
					initTuanList(AppConfig.longitude, AppConfig.latitude,
							AppGlobals.distance, AppGlobals.sortValue, AppGlobals.categoryId, currentPage + "");
					break;
				case -100:
					closeProgress();
					AppUtils.showToast(SideDealActivity.this, "", 2);
					break;
				}
			}

		};

		// Handles load-more and pull-to-refresh; both check the network before they start a worker
		// thread.
		pullDownView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
					loadNextPageAsync(new Handler() {

						@Override
						public void handleMessage(Message msg) {
							if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
								mTv.setVisibility(View.VISIBLE);
							}
							// The reply object is either the fetched page, the blank marker sent
							// when currentPage has passed the last page, or null when the worker
							// thread caught an exception.
							if (msg != null && msg.obj != null) {
								if (!"".equals(msg.obj.toString())) {
									for (int i = 0; i < nextPageList.size(); i++) {
										tuanLists.add((TuanItem) nextPageList.get(i));
									}
									adapter.notifyDataSetChanged();
									// For example, with pages 3 and currentPage 3 the footer is
									// disabled; with currentPage 2 it stays on.
									if (pages <= currentPage) {
										pullDownView.setNoMoreData(true);
									} else {
										pullDownView.setNoMoreData(false);
									}
								} else {
									adapter.notifyDataSetChanged();
									pullDownView.setNoMoreData(true);
								}
							} else {
								// The worker thread had already incremented currentPage, so it is
								// decremented here and the next attempt asks for the same page
								// again.
								currentPage = currentPage - 1;
								pullDownView.setNoMoreData(false);
								AppUtils.showToast(SideDealActivity.this, "", 1);
							}
						}
					});
				}else{
					// Offline, load-more stays enabled so the user can try again once connected.
					pullDownView.setNoMoreData(false);
					AppUtils.showToast(SideDealActivity.this,
							"", 1);
				}
			}

			@Override
			public void onRefresh() {
				if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
					loadDataAsync(new Handler() {

						@Override
						public void handleMessage(Message msg) {
							// A refresh always restarts at page 1 before the page count is
							// compared against it.
							currentPage = 1;
							tuanLists = (ArrayList) msg.obj;
							adapter.notifyDataSetChanged();
							pullDownView.notifyRefreshComplete(true);
							if (tuanLists != null && tuanLists.size() > 0) {
								int totals = Integer
										.parseInt(((TuanItem) tuanLists
												.get(0)).getTotalCount());
								pages = totals / 10
										+ (totals % 10 > 0 ? 1 : 0);
							} else if (tuanLists == null) {
								AppUtils.showToast(SideDealActivity.this, "", 1);
							}
							if (pages <= currentPage) {
								pullDownView.setNoMoreData(true);
							} else {
								pullDownView.setNoMoreData(false);
							}
						}
					});
				} else {
					// Offline refresh keeps the current list and only ends the pull animation,
					// then sets the footer from the existing page count.
					adapter.notifyDataSetChanged();
					pullDownView.notifyRefreshComplete(true);
					if (pages <= currentPage) {
						pullDownView.setNoMoreData(true);
					} else {
						pullDownView.setNoMoreData(false);
					}
					AppUtils.showToast(SideDealActivity.this,
							"", 1);
				}

			}
		});

	}

	/**
	 * Can be called repeatedly: it clears mProgress after dismissing, and any exception from
	 * dismiss is printed and swallowed.
	 */
	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void initLocation() {
		// The map manager is created and initialised only once per application, when app.mBMapMan
		// is still null, but it is started on every call.
		app = (BMapApiDemoApp) getApplication();
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey,
					new BMapApiDemoApp.MyGeneralListener());
		}
		app.mBMapMan.start();

		mLocationListener = new LocationListener() {

			@Override
			public void onLocationChanged(Location location) {

				if (location != null) {

					StringBuilder sb = new StringBuilder("SearchButtonProcess");
					sb.append((int) (location.getLatitude() * 1e6)).append("/");
					sb.append((int) (location.getLongitude() * 1e6));
					// GeoPoint takes integer microdegrees, so latitude 39.9 becomes 39900000; the
					// cast truncates any further fraction.
					GeoPoint pt = new GeoPoint(
							(int) (location.getLatitude() * 1e6), (int) (location
									.getLongitude() * 1e6));
					// The reverse-geocode result arrives later in onGetAddrResult, registered in
					// getLocation.
					mSearch.reverseGeocode(pt);

				}
			}
		};
	}

	/**
	 * Online, mainAsyncTask loads categories and cities; offline, noNetwork shows cached deals or
	 * the error panel instead.
	 */
	void initClassAndCityView() {
		if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
			mAsyn = new mainAsyncTask(this);
			mAsyn.execute(new String[] { "initClassAndCityView" });
		} else {
			noNetwork();
		}
	}

	/**
	 * Of the search callbacks, only the address and POI results do any work; the route, bus,
	 * detail, suggestion and share-URL callbacks are empty.
	 */
	void getLocation() {
		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {

			// 返回地址信息搜索结果
			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				if (error != 0) {
					String str = String.format("", error);
					AppUtils.showToast(SideDealActivity.this, str, 1);
				} else {
					strInfo = String.format("", res.geoPt
							.getLatitudeE6() / 1e6, res.geoPt.getLongitudeE6() / 1e6);

					// Turns microdegrees back into degree strings, for example 39900000 / 1e6
					// gives "39.9"; these strings are what every later list request sends.
					AppConfig.latitude = res.geoPt.getLatitudeE6() / 1e6 + "";
					AppConfig.longitude = res.geoPt.getLongitudeE6() / 1e6
							+ "";

					strInfo = res.strAddr;
					// isReceive is set before sending, so later location fixes refresh only the
					// address line and do not reload the list.
					if (!AppConfig.latitude.equals("")
							&& !AppConfig.longitude.equals("") && !isReceive) {
						isReceive = true;
						Message msg = Message.obtain();
						AppGlobals.distance = "";// 清空距离后重新加载全部列表
						msg.what = 9;
						mHandler.sendMessage(msg);
					}
					strInfo = res.strAddr;
					if (mTv != null) {
						address_layout.setVisibility(View.VISIBLE);
						mTv.setText(strInfo + "");
					} else {
						address_layout.setVisibility(View.GONE);
					}
				}
			}

			@Override

			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {

			}

			@Override
			public void onGetPoiDetailSearchResult(int type, int iError) {
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
			}

			// Takes its coordinates from the first POI and appends every POI name to the text that
			// is shown and toasted.
			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				// 错误号可参考MKEvent中的定义
				if (error != 0 || res == null) {
					Toast.makeText(SideDealActivity.this, "", Toast.LENGTH_LONG)
							.show();
					return;
				}
				if (res != null && res.getCurrentNumPois() > 0) {
					GeoPoint pt = res.getAllPoi().get(0).pt;

					strInfo = String.format("", pt
							.getLatitudeE6() / 1e6, pt.getLongitudeE6() / 1e6);
					strInfo += "";
					for (int i = 0; i < res.getAllPoi().size(); i++) {
						strInfo += res.getAllPoi().get(i).name + "";

					}

					AppConfig.latitude = pt.getLatitudeE6() / 1e6 + "";
					AppConfig.longitude = pt.getLongitudeE6() / 1e6 + "";

					mTv.setText(strInfo + "");
					Toast.makeText(SideDealActivity.this, strInfo,
							Toast.LENGTH_LONG).show();
					return;
				}
			}

			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {

			}
		});
	}

	/**
	 * Waits two seconds, then increments currentPage on the worker thread and recomputes pages
	 * from the first item of tuanLists. It fetches only while currentPage is within range and
	 * always replies with message code 0.
	 */
	final void loadNextPageAsync(final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					currentPage = currentPage + 1;
					int totals = Integer.parseInt(((TuanItem) tuanLists
							.get(0)).getTotalCount());
					pages = totals / 10 + (totals % 10 > 0 ? 1 : 0);
					// For example, with totals 23 (3 pages), a load after page 3 makes currentPage
					// 4, and 3 >= 4 is false, so the blank marker is sent instead of a fetch.
					if (pages >= currentPage) {
						nextPageList = TuanApi.getTuanMapList(
								AppConfig.longitude, AppConfig.latitude,
								AppGlobals.distance, AppGlobals.sortValue, AppGlobals.categoryId, currentPage
										+ "");
						handler.obtainMessage(0, nextPageList).sendToTarget();
					} else {
						handler.obtainMessage(0, "").sendToTarget();
					}
				} catch (Exception e) {
					// Clears the thread's interrupt flag before the failure is reported as a null
					// object.
					Thread.interrupted();
					e.printStackTrace();
					handler.obtainMessage(0, null).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Each filter listener only closes the panel and retitles its tab; the list itself is not
	 * reloaded here.
	 */
	final void initListener() {

		viewLeft.setOnCategorySelectListener(new CategorySelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				updateFilterTitle(viewLeft, showText);
			}
		});
		viewCenter.setOnCenterSelectListener(new OnCenterSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				updateFilterTitle(viewCenter, showText);
			}
		});
		viewRight.setOnSortSelectListener(new SortSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				updateFilterTitle(viewRight, showText);
			}
		});

	}

	/**
	 * Always posts exactly one message; its object is null when the API threw or returned null,
	 * and the handler checks for that.
	 */
	final void loadDataAsync(final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList list = null;
				try {
					list = TuanApi.getTuanMapList(AppConfig.longitude,
							AppConfig.latitude, AppGlobals.distance, AppGlobals.sortValue,
							AppGlobals.categoryId, "");// 经过接口所有数据
				} catch (Exception e) {
					Thread.interrupted();
					e.printStackTrace();
				}
				handler.obtainMessage(0, list).sendToTarget();
			}
		}).start();
	}

	/**
	 * Matches by identity and returns -1 when the view is not one of the three filter views.
	 */
	private int getPosition(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onPause() {
		// Stops location updates and the map manager while the screen is hidden; onResume starts
		// them again.
		app = (BMapApiDemoApp) getApplication();

		app.mBMapMan.getLocationManager()
				.removeUpdates(mLocationListener);

		app.mBMapMan.stop();
		com.umeng.analytics.MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Mirrors onPause, so updates resume with the same mLocationListener created in
		// initLocation.
		app = (BMapApiDemoApp) getApplication();
		app.mBMapMan.getLocationManager().requestLocationUpdates(
				mLocationListener);

		app.mBMapMan.start();
		com.umeng.analytics.MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * doInBackground chooses its work by name[0] and returns a state string; onPostExecute maps
	 * that string to handler codes 0, 10, 11 or -100. classList, cityList and tuanDetail are
	 * written from the background thread.
	 */
	class mainAsyncTask extends AsyncTask<String, Void, String> {

		private ArrayList fetchedList;

		mainAsyncTask(SideDealActivity context) {
		}

		@Override

		protected String doInBackground(String... name)

		{

			String state = "";
			// Both lists must be non-null to count as success. If either is null and the device is
			// offline, cached categories are used; a failure while online becomes mi_error.
			if (name[0].equals("initClassAndCityView")) {
				classList = TuanApi.getClassList();
				cityList = TuanApi.getCityList();
				if (classList != null && cityList != null) {
					initRes = initRes + 1;
					state = "state_class_city_view";
				} else if(!AppUtils.isNetworkAvailable(SideDealActivity.this)){
					loadCachedClasses();
					initRes = initRes + 1;
					state = "state_class_city_view";
				} else {
					state = "mi_error";
				}
			} else if (name[0].equals("initTuanList")) {
				// name[1] to name[6] are forwarded in the order initTuanList received them.
				fetchedList = TuanApi.getTuanMapList(name[1], name[2], name[3],
						name[4], name[5], name[6]);
				state = (fetchedList == null ? "mi_error" : "state_tuanList");
			} else if (name[0].equals("")) {
				tuanDetail = TuanApi.getTuan(name[1]);
				state = (tuanDetail == null ? "mi_error" : "state_tuanDetail");
			}

			return state;

		}

		@Override
		protected void onPostExecute(String state)

		{

			super.onPostExecute(state);
			if (state.equals("state_class_city_view")) {
				Message msg = Message.obtain();
				msg.what = 0;
				mHandler.sendMessage(msg);
			} else if (state.equals("state_tuanList")) {
				// tuanLists is replaced here on the UI thread, before message 10 rebuilds the
				// adapter.
				tuanLists = fetchedList;
				adapter.notifyDataSetChanged();
				Message msg = Message.obtain();
				msg.what = 10;
				mHandler.sendMessage(msg);
			} else if (state.equals("state_tuanDetail")) {
				Message msg = Message.obtain();
				msg.what = 11;
				mHandler.sendMessage(msg);
			} else if (state.equals("mi_error")) {
				Message msg = Message.obtain();
				msg.what = -100;
				mHandler.sendMessage(msg);
			}

		}

	}

	/**
	 * Caches a row's child views in the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView thumb_image, deal_isnew;
		TextView list_title, list_bought, list_price,
				list_regular_price, list_detail,
				list_address_m;
	}

	// 根据滚动状态设置适配器的忙碌标记
	int pages = 0;
	/**
	 * Sets the adapter's busy flag to true only during a fling, and refreshes the adapter on every
	 * scroll-state change.
	 */
	AbsListView.OnScrollListener mScrollListener = new PauseOnScrollListener();

	private class PauseOnScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.setFlagBusy(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				adapter.setFlagBusy(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				adapter.setFlagBusy(true);
				break;
			}

			adapter.notifyDataSetChanged();
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

	}

	/**
	 * Created lazily by MyAdapter for the first bound row, then shared by all rows.
	 */
	ImageDownloader mDownloader;

	// 数据绑定
	public static class MyAdapter extends BaseAdapter {

		final SideDealActivity activity;

		/**
		 * Reads activity.tuanLists on every call instead of holding its own copy, so
		 * notifyDataSetChanged after the field is replaced shows the new list.
		 */
		public MyAdapter(SideDealActivity sideDealActivity) {
			activity = sideDealActivity;
		}

		private boolean mBusy = false;

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		BitmapUtil service = new BitmapUtil();
		Bitmap bitmap;

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = null;
			ViewHolder holder;
			view = convertView;
			if (convertView == null) {
				view = activity.inflater.inflate(R.layout.list, null);
				holder = new ViewHolder();
				holder.thumb_image = (ImageView) view
						.findViewById(R.id.thumb_image);
				holder.list_title = (TextView) view.findViewById(R.id.list_title);
				holder.list_bought = (TextView) view
						.findViewById(R.id.list_bought);

				holder.list_address_m = (TextView) view
						.findViewById(R.id.list_address_m);
				holder.list_detail = (TextView) view
						.findViewById(R.id.list_detail);
				holder.list_price = (TextView) view
						.findViewById(R.id.list_price);
				holder.deal_isnew = (ImageView) view
						.findViewById(R.id.deal_isnew);
				holder.list_regular_price = (TextView) view
						.findViewById(R.id.list_regular_price);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// A position past the end of the list returns the row unbound, which avoids an index
			// error while the list is being swapped.
			if (activity.tuanLists != null
					&& activity.tuanLists.size() > position) {

				String urlString2 = "" + ((TuanItem) activity.tuanLists.get(position)).getImageUrl();
				// The URL tag lets the download callback find the view that still shows this URL;
				// a recycled row gets a new tag, so a late bitmap is not put on the wrong row.
				holder.thumb_image.setTag(urlString2);
				if (activity.mDownloader == null) {
					activity.mDownloader = new ImageDownloader();
				}
				// Shows a placeholder until the download finishes, so a recycled row never
				// displays the previous deal's image.
				holder.thumb_image.setImageResource(R.drawable.bitmap_bg);
				activity.mDownloader.display(urlString2, holder.thumb_image,
						"cache/zdtImg", activity,
						new ImageDownloadListener() {
							@Override
							public void onDownloadSucc(Bitmap bm, String url,
									ImageView v) {
								ImageView iv = (ImageView) activity.listView
										.findViewWithTag(url);
								if (iv != null) {
									iv.setImageBitmap(bm);
									// Clears the tag once the bitmap is set, so later lookups for
									// the same URL skip this view.
									iv.setTag("");
								}
							}
						});

				holder.list_title.setText(((TuanItem) activity.tuanLists.get(position)).getTitle());
				holder.list_bought.setVisibility(View.GONE);

				holder.list_address_m.setVisibility(View.VISIBLE);
				holder.list_address_m.setText(((TuanItem) activity.tuanLists.get(position)).getDistance()
						+ "");
				holder.list_detail.setText(((TuanItem) activity.tuanLists.get(position)).getDetail());
				holder.list_price.setText(((TuanItem) activity.tuanLists.get(position)).getNowPrice());
				String regularPrice = ((TuanItem) activity.tuanLists.get(position)).getPrice()
						+ "";
				// Draws the original price with a strike-through next to the current price.
				holder.list_regular_price.getPaint()
						.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.list_regular_price.setText(regularPrice);
				// Shows the deal_isnew badge only when the status string equals "5"; it is hidden
				// otherwise, because recycled rows keep their last visibility.
				if (((TuanItem) activity.tuanLists.get(position)).getStatus().equals("5")) {

					holder.deal_isnew.setVisibility(View.VISIBLE);

				} else {
					holder.deal_isnew.setVisibility(View.GONE);
				}
				// Opens the detail screen with the id, both prices and the detail text. position
				// is read again at click time, so the tap uses the list as it is then.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(activity,
								DealDetailActivity.class);
						intent.putExtra("tid", ((TuanItem) activity.tuanLists.get(position)).getId());
						intent.putExtra("nowprice", ((TuanItem) activity.tuanLists
								.get(position)).getNowPrice());
						intent.putExtra("price", ((TuanItem) activity.tuanLists
								.get(position)).getPrice());
						intent.putExtra("showtitle", ((TuanItem) activity.tuanLists
								.get(position)).getDetail());
						activity.startActivity(intent);
					}
				});
			}
			return view;
		}

		@Override
		public int getCount() {

			// Zero rows while tuanLists is null, for example before the first load.
			return activity.tuanLists == null ? 0 : activity.tuanLists.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position rather than the TuanItem, so callers of getItem get an Integer.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

	}

	/**
	 * Closes the open panel and changes the tab title only when the view is one of the three
	 * filter views and the text differs.
	 */
	final void updateFilterTitle(View view, String result) {
		expandTabView.onPressBack();
		int tag = getPosition(view);
		if (tag >= 0 && !expandTabView.getTitle(tag).equals(result)) {
			expandTabView.setTitle(result, tag);
		}
	}

	/**
	 * 退出应用程序
	 */
	private void exitApp() {
		// A second press within 2000 ms exits the app: presses 1.5 s apart exit, while presses 3 s
		// apart show the toast again and restart the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			MyApplication.getInstance().exitApp();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Every back key event returns true without calling super; a first press closes an open
		// panel, otherwise it goes to exitApp.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0
					&& (expandTabView == null || !expandTabView.onPressBack())) {
				exitApp();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * The add order left, centre, right sets the tab indices that getPosition returns; the three
	 * title strings go in the same order.
	 */
	final void initValue() {
		mViewArray.add(viewLeft); // 添加到左边
		mViewArray.add(viewCenter); // 添加到中间
		mViewArray.add(viewRight); // 添加到右边

		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("");
		mTextArray.add("");
		mTextArray.add("");
		expandTabView.setValue(mTextArray, mViewArray);
	}

	/**
	 * Runs from message 0, after classList is loaded, because CategoryFilterView is built from it
	 * and all three views get mHandler.
	 */
	final void initView() {

		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);

		viewLeft = new CategoryFilterView(this, classList, mHandler);
		viewCenter = new CenterTabView(this, mHandler);
		viewRight = new SortFilterView(this, mHandler);

	}

	/**
	 * The arguments are passed on positionally; callers supply longitude, latitude, distance, sort
	 * value, category id and page. Offline, the dialog is closed and a toast is shown instead.
	 */
	void initTuanList(String area, String distrct, String category,
			String bargain, String sort, String page) {
		adapter.notifyDataSetChanged();
		pullDownView.setNoMoreData(false);
		if(AppUtils.isNetworkAvailable(SideDealActivity.this)){
			mTv.setVisibility(View.VISIBLE);
			mAsyn = new mainAsyncTask(SideDealActivity.this);
			mAsyn.execute(new String[] { "initTuanList", area, distrct, category,
					bargain, sort, page });
		} else{
			closeProgress();
			AppUtils.showToast(SideDealActivity.this, "", 1);
		}
	}

	/**
	 * If there are cached deals, they are shown and the class/city task still runs; its offline
	 * branch falls back to cached categories. Otherwise the error panel replaces the list.
	 */
	private void noNetwork() {
		//加载缓存的团购列表数据
		loadCachedTuanList();
		mTv.setVisibility(View.GONE);
		if(tuanLists!=null&&tuanLists.size()>0){
			mAsyn = new mainAsyncTask(this);
			mAsyn.execute(new String[] {"initClassAndCityView"});
			pullDownView.notifyLoadComplete();
			deallist.setVisibility(View.VISIBLE);
			nodataid.setVisibility(View.GONE);
		}else{
			closeProgress();
			pullDownView.notifyLoadComplete();
			AppUtils.showToast(SideDealActivity.this, "", 1);
			connect_error.setVisibility(View.VISIBLE);
			deallist.setVisibility(View.GONE);
		}
	}
}
