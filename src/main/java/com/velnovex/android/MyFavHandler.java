/*
 * Main-thread handler for the favourites screen. Code 10 closes the progress dialog, then either
 * adds the no_data view when favItems is null or empty, or attaches a new FavAdapter. Code 11
 * opens DealDetailActivity with favData as the tuanDetail extra. Code -100 shows a network-failure
 * toast.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.ralrano.android.helpers.AppUtils;

/** 
 * 收藏加载页面绑定(data填充，适配器横条事件处理)
 */
final class MyFavHandler extends Handler {
	final MyFavActivity activity; 
	
	MyFavHandler(MyFavActivity act){
		activity=act;
	}
	
	public final void handleMessage(Message msg) {
		switch(msg.what){
			//处理列表数据
			case 10:
				//停止进度条
				activity.dismissProgress();
				//处理无数据状态
				if(activity.favItems==null || activity.favItems.size()==0){
					FrameLayout frameLayout=(FrameLayout)activity.findViewById(R.id.list_setting_frame);
					// Each code 10 with no data adds another no_data view into the list frame.
					frameLayout.addView(activity.inflater.inflate(R.layout.no_data, null));
				}else{
					// A new adapter is created each time, and it reads favItems from the activity
					// when the list asks for rows.
					activity.favAdapter=new FavAdapter(activity);
					activity.favListView.setAdapter(activity.favAdapter);
				}
				break;
			//转向商知道详细说明界面
			case 11:
				//停止进度条
				activity.dismissProgress();
				Intent intent=new Intent(activity,DealDetailActivity.class);
				Bundle b=new Bundle();
				b.putSerializable("tuanDetail",activity.favData);
				intent.putExtras(b);
				activity.startActivity(intent);		
				break;
			case -100:
				//任务执行结束,解除等待对话框
				activity.dismissProgress();
				AppUtils.showToast(activity, "通信失败,请检查网络!", 2);
				break;									
		}
	}
}
