/*
 * Feeds the views in GuideActivity.pages to a ViewPager. Each page view is added to the container
 * when it is instantiated and removed when it is destroyed. The view itself serves as the page
 * key, which isViewFromObject checks by identity.
 */
package com.velnovex.android;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the guide: the views in GuideActivity.pages, in order.
 */
final class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public final int getCount() {
		return activity.pages.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View page = (View) activity.pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
