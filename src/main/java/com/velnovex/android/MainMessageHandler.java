/*
 * Handles MainActivity's UI-thread messages, which background loaders send by code. Code 0 builds
 * the filter views and caches the class and city lists. Code 10 shows the loaded deal list and
 * works out the page count. Codes 1 to 4 restart the list from page one with the current filters,
 * 11 opens the detail screen, and -100 shows a failure toast; other codes are ignored. Each branch
 * reads state the sender has already put on the activity, such as classList, cityList, cachedList
 * or dataModel.
 */
package com.velnovex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.PrefsStore;
import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.bean.City;
import com.ralrano.bean.Deal;

import java.util.List;

final class MainMessageHandler extends Handler {
	final MainActivity activity;

	MainMessageHandler(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 0:
			this.activity.errorLayout.setVisibility(View.GONE);
			this.activity.dataLayout.setVisibility(View.VISIBLE);
			MainActivity.createFilterViews(this.activity);
			MainActivity.initTabTitles(this.activity);
			MainActivity.bindFilterListeners(this.activity);
			// The dialog is dismissed only once at least one filter load has succeeded, as counted
			// in DetailLoadTask.
			if (this.activity.filterLoadCount > 0)
				this.activity.dismissProgress();
			this.activity.cacheManager.saveClassList(this.activity, this.activity.classList);
			// store the top city list in the "topCityInfo" preferences
			PrefsStore prefsStore = this.activity.cacheManager;
			Activity context = this.activity;
			List cities = this.activity.cityList;
			// The store's shared preferences and editor fields are repointed at the topCityInfo
			// file, so later uses of this PrefsStore act on that file; mode 0 is
			// Context.MODE_PRIVATE.
			prefsStore.preferences = context.getSharedPreferences("topCityInfo", 0);
			prefsStore.editor = prefsStore.preferences.edit();
			int size = cities.size();
			// count tells a reader how many indexed entries follow; city i is stored under keys
			// ending in _i, so the first city uses cityid_0, cityname_0 and so on.
			prefsStore.editor.putInt("count", size);
			for (int i = 0; i < cities.size(); i++) {
				City city = (City) cities.get(i);
				prefsStore.editor.putString("cityid_" + i, city.getCityId());
				prefsStore.editor.putString("cityname_" + i, city.getCityName());
				prefsStore.editor.putString("displayorder_" + i, city.getDisplayOrder());
				prefsStore.editor.putString("count_" + i, city.getCount());
				prefsStore.editor.putString("citycount_" + i, city.getCityCount());
				// commit runs inside the loop, so each city's entries are written to disk before
				// the next city is added.
				prefsStore.editor.commit();
			}
			prefsStore.loadCityItems(context);
			return;
		case 10:
			if (this.activity.filterLoadCount > 0)
				this.activity.dismissProgress();
			// A missing or empty list shows the loading layout instead of the data and returns
			// before any adapter is created.
			if ((this.activity.cachedList == null)
					|| (this.activity.cachedList.size() == 0)) {
				this.activity.loadingLayout.setVisibility(View.VISIBLE);
				this.activity.dataLayout.setVisibility(View.GONE);
				return;
			}
			this.activity.dataLayout.setVisibility(View.VISIBLE);
			this.activity.loadingLayout.setVisibility(View.GONE);
			this.activity.adapter = new TuanListAdapter(this.activity);
			this.activity.listView.setAdapter(this.activity.adapter);
			if (this.activity.cachedList.size() > 0) {
				// The page count is the total from the first deal divided by 10 per page, rounded
				// up: a total of 23 gives 2 + 1 = 3 pages, and a total of 20 gives exactly 2.
				int i = Integer.parseInt(((Deal) this.activity.cachedList.get(0)).getTotalCount());
				this.activity.pageCount = (i / 10 + (i % 10 > 0 ? 1 : 0));
			} else {
				this.activity.pageCount = 0;
			}
			// With one page or fewer, the pull-down view stops offering to load more.
			if (this.activity.pageCount <= 1)
				this.activity.pullDownView.setNoMoreData(true);
			return;
		case -100:
			this.activity.dismissProgress();
			AppUtils.showToast(this.activity, "", 1);
			return;
		// Codes 1, 2 and 3 behave the same way: they reset to page one, clear the search keyword
		// and reload with the current type, city and sort.
		case 1:
			this.activity.dismissProgress();
			this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
			this.activity.currentPage = 1;
			AppGlobals.searchKeyword = "";
			this.activity.refreshTuanList(AppGlobals.typeId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
			return;
		case 2:
			this.activity.dismissProgress();
			this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
			this.activity.currentPage = 1;
			AppGlobals.searchKeyword = "";
			this.activity.refreshTuanList(AppGlobals.typeId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
			return;
		case 3:
			this.activity.dismissProgress();
			this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
			this.activity.currentPage = 1;
			AppGlobals.searchKeyword = "";
			this.activity.refreshTuanList(AppGlobals.typeId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
			return;
		// Unlike codes 1 to 3, code 4 keeps the current search keyword and does not dismiss an
		// existing dialog before showing a new one.
		case 4:
			this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
			this.activity.currentPage = 1;
			this.activity.refreshTuanList(AppGlobals.typeId, AppGlobals.cityId, AppGlobals.sortValue, AppGlobals.searchKeyword, "1");
			return;
		case 11:
			this.activity.dismissProgress();
			Intent localIntent = new Intent(this.activity, DealDetailActivity.class);
			Bundle localBundle = new Bundle();
			// dataModel was set by DetailLoadTask before code 11 was sent, and it travels to the
			// detail screen as a Serializable extra.
			localBundle.putSerializable("tuanDetail", this.activity.dataModel);
			localIntent.putExtras(localBundle);
			this.activity.startActivity(localIntent);
		}
	}
}
