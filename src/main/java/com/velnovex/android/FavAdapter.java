/*
 * List adapter that renders the activity's favItems, a list of Deal objects, into good_item rows
 * for the favourites screen. Rows are recycled through an ItemViewHolder kept in the view tag.
 * Each bind resets the thumbnail and asks the activity's shared ImageDownloader for the image, and
 * ImageDownloadCallback matches the result back to the row by its URL tag.
 */
package com.velnovex.android;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.bean.Deal;
import com.ralrano.image.ImageDownloader;

/** 
 *收藏夹数据适配器
 */
public final class FavAdapter extends BaseAdapter {
	final MyFavActivity favActivity;
	BitmapUtil helper=new BitmapUtil();
	
	public FavAdapter(MyFavActivity act){
		favActivity=act;
	}
		
	public final int getCount() {
		// A null list counts as empty, so no rows are shown before data arrives.
		return favActivity.favItems==null?0:favActivity.favItems.size();
	}

	public final Object getItem(int position) {
		// Returns the position itself rather than the Deal at that position.
		return position;
	}

	public final long getItemId(int id) {
		return id;
	}

	public final View getView(final int position, View rowView, ViewGroup parent) {
		ItemViewHolder holder=null;
		
		if (rowView == null) {
			rowView = favActivity.inflater.inflate(R.layout.good_item, null);
			holder = new ItemViewHolder();
			holder.thumbImage=(ImageView)rowView.findViewById(R.id.goodImage);
			holder.titleText=(TextView)rowView.findViewById(R.id.tuanTitle);
			holder.priceText=(TextView)rowView.findViewById(R.id.price);
			holder.countText=(TextView)rowView.findViewById(R.id.tuangou_comment);
			holder.dateText=(TextView)rowView.findViewById(R.id.tuan_date);
			holder.checkImage=(ImageView)rowView.findViewById(R.id.recommend);
			holder.statusText=(TextView)rowView.findViewById(R.id.tuanStatus);
			rowView.setTag(holder);
		}else{
			holder = (ItemViewHolder) rowView.getTag();
		}
		// When the position is past the end of favItems, the row is returned without rebinding.
		if(favActivity.favItems.size()>position){
			// Concatenating with an empty string turns a null image URL into the text null instead
			// of throwing.
			String url=""+((Deal)favActivity.favItems.get(position)).getImageUrl();
			// The URL tag lets the download callback find this view with findViewWithTag. A
			// recycled row gets its new URL here, so a download for its old URL no longer matches
			// it.
			holder.thumbImage.setTag(url);
			// 创建图片下载器
			if (favActivity.loader == null) {
				// Created lazily and stored on the activity, so every row shares one downloader.
				favActivity.loader = new ImageDownloader();
			}
			// The placeholder stays until the download callback replaces it.
			holder.thumbImage.setImageResource(R.drawable.blank_goods);
			favActivity.loader.display(url, holder.thumbImage, "cache/zdtImg", favActivity,new ImageDownloadCallback(this));
			holder.titleText.setText(((Deal)favActivity.favItems.get(position)).getTitle());
			holder.priceText.setText(((Deal)favActivity.favItems.get(position)).getNowPrice());
			holder.countText.setText(((Deal)favActivity.favItems.get(position)).getBuyCount());
			holder.dateText.setText(((Deal)favActivity.favItems.get(position)).getDate());
			String price=((Deal)favActivity.favItems.get(position)).getOriginalPrice()+"元";
			// The original price is shown struck through.
			holder.statusText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			holder.statusText.setText(price);
			if(((Deal)favActivity.favItems.get(position)).getStatus().equals("5")){
				holder.checkImage.setVisibility(View.VISIBLE);
			}else{
				holder.checkImage.setVisibility(View.GONE);
			}
			// A new listener is created on each bind so that it carries the current position.
			rowView.setOnClickListener(new DealItemClickListener(this,position));
		}
		return rowView;
	}
}
