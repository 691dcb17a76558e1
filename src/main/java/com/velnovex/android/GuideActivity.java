/*
 * Sets up a three-page guide shown inside a full-screen popup window. onCreate inflates the pager
 * layout into a focusable PopupWindow, inflates the three page views, makes their images
 * semi-transparent and stores the pages, in order, in the pages list. GuidePagerAdapter receives
 * this activity, so it can reach that list. A click on the third page's text goes to
 * GuideSkipClickListener, and a background thread running GuideStartRunnable is started last.
 */
package com.velnovex.android;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity{
	private ViewPager pager;
	private View popupView;
	PopupWindow popup;
	GuideHandler guideHandler;
	ArrayList pages;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS) ;
		setContentView(R.layout.guide);
		MyApplication.getInstance().addActivity(this);
		guideHandler = new GuideHandler(this);
		popupView = this.getLayoutInflater().inflate(R.layout.guide_page_view, null);
		pager = (ViewPager)popupView.findViewById(R.id.guide_viewpager);
		// FILL_PARENT on both axes sizes the popup to its parent, and the final true makes it
		// focusable so it takes key and touch input.
		popup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true); 
		View popGuideOne = this.getLayoutInflater().inflate(R.layout.guide_one, null);
		View popGuideTwo = this.getLayoutInflater().inflate(R.layout.guide_two, null);
		View popGuideThree = this.getLayoutInflater().inflate(R.layout.guide_three, null);
		
		ImageView popImageOne = (ImageView)popGuideOne.findViewById(R.id.guide_one_iv);
		ImageView popImageTwo = (ImageView)popGuideTwo.findViewById(R.id.guide_two_iv);
		ImageView popImageThree = (ImageView)popGuideThree.findViewById(R.id.guide_three_iv);
		//将图像设置为半透明
		popImageOne.setAlpha(180);
		popImageTwo.setAlpha(180);
		popImageThree.setAlpha(180);
		TextView textView = (TextView)popGuideThree.findViewById(R.id.guilde_three_tv);
		textView.setOnClickListener(new GuideSkipClickListener(this));
		// The order of adds here is the page order in the pager: one, two, three.
		pages = new ArrayList();
		pages.add(popGuideOne);
		pages.add(popGuideTwo);
		pages.add(popGuideThree);
		pager.setAdapter(new GuidePagerAdapter(this));
		new Thread(new GuideStartRunnable(this)).start();
	}
}
