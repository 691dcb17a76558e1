/*
 * Fills each coupon row from the activity's couponItems list, reusing inflated rows through a
 * ViewHolder stored as the row's tag. Each row gets a placeholder thumbnail, a cover image loaded
 * asynchronously by the activity's shared ImageDownloader, text fields, and a QR code drawn from
 * the coupon number. Tapping a row hands off to CouponItemClickListener.
 */
package com.velnovex.android;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.image.ImageDownloader;

public final class CouponAdapter extends BaseAdapter {

	/**
	 * Owning screen whose couponItems, inflater, imageLoader and listView this adapter reads and
	 * shares with its listeners.
	 */
	final OrderListActivity activity;
	BitmapUtil helper = new BitmapUtil();
	
	public CouponAdapter(OrderListActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		// A null list counts as empty, so the list shows no rows before the first fetch completes.
		return activity.couponItems == null ? 0 : activity.couponItems.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the coupon; callers look items up in couponItems
		// by position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder; 
		// Child views are looked up only when a row is first inflated; recycled rows get them back
		// from the tag.
		if(convertView == null) {
			convertView = activity.inflater.inflate(R.layout.coupon_item, null);
			holder = new ViewHolder();

			holder.barcodeView = (ImageView) convertView.findViewById(R.id.barcodeView);
			holder.barcodeView.setVisibility(ImageView.VISIBLE);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.couponltempr);
			holder.titleView = (TextView) convertView.findViewById(R.id.couponlContent);
			holder.numberView = (TextView) convertView.findViewById(R.id.couponlNameT);
			holder.passwordView = (TextView) convertView.findViewById(R.id.couponlNumT);
			holder.dateView = (TextView) convertView.findViewById(R.id.couponlPwdT);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Appending "" turns a null cover path into the text "null", so setTag and display always
		// receive a non-null string.
		String imgUrl = activity.couponItems.get(position).getCoverPath()+"";
		// The URL tag lets CouponImageCallback find this exact view later, even after the row is
		// recycled.
		holder.thumbnail.setTag(imgUrl);
		if(activity.imageLoader==null){
			activity.imageLoader = new ImageDownloader();
		}
		// The placeholder is set first so a recycled row doesn't keep showing the previous
		// coupon's image while the download runs.
		holder.thumbnail.setImageResource(R.drawable.icon);
		activity.imageLoader.display(imgUrl, holder.thumbnail, "cache/zdtImg", activity, new CouponImageCallback(this));

		holder.titleView.setText(activity.couponItems.get(position).getSubject());
		holder.numberView.setText(activity.couponItems.get(position).getCouponNumber());
		holder.dateView.setText(activity.couponItems.get(position).getCouponDate());
		holder.passwordView.setText(activity.couponItems.get(position).getCouponPassword());
		try {
			Bitmap bp = OrderListActivity.createQrCode(activity.couponItems.get(position).getCouponNumber());
			holder.barcodeView.setImageBitmap(bp);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		convertView.setOnClickListener(new CouponItemClickListener(this, position));
		
		return convertView;
	}

	
}
