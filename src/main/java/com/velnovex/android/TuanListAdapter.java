/*
 * Adapts MainActivity's cachedList of deals to list rows. Each row is inflated once, and its child
 * views are kept in a TuanItemViewHolder stored as the row's tag, so recycled rows skip
 * findViewById. Each bound row starts an image download through the activity's shared
 * ImageDownloader. The download's callback finds the thumbnail again by its URL tag, and each row
 * also gets a TuanItemClickListener for its position.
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

public final class TuanListAdapter extends BaseAdapter {
	/** MainActivity对象 */
	final MainActivity activity;
	/** 图像 */
	BitmapUtil helper = new BitmapUtil();

	/**
	 * 构造函数
	 * 
	 * Creates a new <code>TuanListAdapter</code> instance.
	 * @param acti MainActivity
	 */
	public TuanListAdapter(MainActivity acti) {
		this.activity = acti;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so no rows show before the first load.
		if (this.activity.cachedList == null) {
			return 0;
		}
		return this.activity.cachedList.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		// Items are identified by position only; the deal itself is read from cachedList wherever
		// it is needed.
		return Integer.valueOf(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup convertGroup) {
		View tuanListView = convertView;
		TuanItemViewHolder viewHolder;
		if (convertView == null) {
			// Inflating with a null parent means the row gets no layout params from the list.
			tuanListView = this.activity.inflater.inflate(R.layout.tuan_list_item, null);
			viewHolder = new TuanItemViewHolder();
			viewHolder.thumbnail = ((ImageView) tuanListView.findViewById(R.id.thumbnail));
			viewHolder.title = ((TextView) tuanListView.findViewById(R.id.title));
			viewHolder.subtitle = ((TextView) tuanListView.findViewById(R.id.subtitle));
			viewHolder.address = ((TextView) tuanListView.findViewById(R.id.address));
			viewHolder.distance = ((TextView) tuanListView.findViewById(R.id.distance));
			viewHolder.badge = ((ImageView) tuanListView.findViewById(R.id.badge));
			viewHolder.price = ((TextView) tuanListView.findViewById(R.id.price));
			tuanListView.setTag(viewHolder);
		} else {
			viewHolder = (TuanItemViewHolder) tuanListView.getTag();
		}
		// With no deals, a freshly inflated placeholder row is returned instead of the bound row.
		if ((this.activity.cachedList == null) || (this.activity.cachedList.size() == 0)) {
			tuanListView = this.activity.inflater.inflate(R.layout.no_tuan_list_item, null);
			return tuanListView;
		}
		// Positions past the end of the list return the row unbound.
		if ((this.activity.cachedList != null) && (this.activity.cachedList.size() > position)) {
			String str = "" + ((Deal) this.activity.cachedList.get(position)).getImageUrl();
			// The URL tag lets TuanImageCallback find this exact thumbnail later, and a row
			// recycled for another deal gets a new tag, so an old download does not land on it.
			viewHolder.thumbnail.setTag(str);
			if (this.activity.loader == null) {
				// The downloader is created on first use and kept on the activity, so all rows
				// share it.
				this.activity.loader = new ImageDownloader();
			}
			// The loading image is set first, so a recycled row does not show the previous deal's
			// picture while the new one downloads.
			viewHolder.thumbnail.setImageResource(R.drawable.loading_image);
			this.activity.loader.display(str, viewHolder.thumbnail, "cache/zdtImg", this.activity, new TuanImageCallback(this));
			viewHolder.title.setText(((Deal) this.activity.cachedList.get(position)).getTitle());
			viewHolder.subtitle.setText(((Deal) this.activity.cachedList.get(position)).getShowTitle());
			viewHolder.address.setText(((Deal) this.activity.cachedList.get(position)).getShowTitle());
			viewHolder.distance.setText(((Deal) this.activity.cachedList.get(position)).getNowPrice());
			str = new StringBuilder(String.valueOf(((Deal) this.activity.cachedList.get(position)).getPrice())).append("").toString();
			// The strike-through flag is set on every bind, including rows that are reused.
			viewHolder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.price.setText(str);
			// Status "5" shows the badge; any other status hides it, which also clears a badge
			// left over on a recycled row.
			if (((Deal) this.activity.cachedList.get(position)).getStatus().equals("5")) {
				viewHolder.badge.setVisibility(View.VISIBLE);
			} else {
				viewHolder.badge.setVisibility(View.GONE);
			}
			// A new listener on each bind ties the row to its current position.
			tuanListView.setOnClickListener(new TuanItemClickListener(this, position));
		}
		return tuanListView;
	}
}
