/*
 * Binds a list of DealItem objects to rows built from deal_list_row. getView reuses a recycled row
 * when it gets one and loads the middle picture through BitmapUtil with the shared cache
 * directory. It fills the text fields from the item at that position and shows or hides the mail
 * icon based on the item's shipping type. The inflater is static and set in the constructor, so
 * each new adapter replaces the one used by every instance.
 */
package com.ralrano.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovex.android.R;
import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.bean.DealItem;

import java.io.File;
import java.util.ArrayList;

/**
 * 团购列表 Adapter
 * 
 *
 */
public final class DealListAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements are cast to DealItem in getView, so any other element type fails
	 * there with ClassCastException.
	 */
	private ArrayList deals;

	private static LayoutInflater inflater = null;
	private Context context;

	File cacheDir;

	/**
	 * Holds only the bitmap of the most recently bound row; each getView call overwrites it.
	 */
	Bitmap currentBitmap;
	BitmapUtil imageLoader;

	public DealListAdapter(Context context, ArrayList deals, File cacheDir) {
		super();
		this.context = context;
		this.deals = deals;
		this.cacheDir = cacheDir;

		imageLoader = new BitmapUtil();
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return deals.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the DealItem at that position.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View listRow = convertView;
		if (listRow == null) {
			// No view holder is kept, so the findViewById lookups below run on every bind,
			// including for recycled rows.
			listRow = inflater.inflate(R.layout.deal_list_row, null);
		}
		ImageView tPic = (ImageView) listRow.findViewById(R.id.mid_pic_image);

		// Appending "" turns a null URL into the text "null" instead of passing null to loadImage.
		currentBitmap = imageLoader.loadImage(((DealItem) deals.get(position))
				.getMidPicUrl()
				+ "", cacheDir, context);
		tPic.setImageBitmap(currentBitmap);

		TextView titleText = (TextView) listRow
				.findViewById(R.id.title_textview);
		TextView fromText = (TextView) listRow.findViewById(R.id.from_textview);
		TextView discountText = (TextView) listRow
				.findViewById(R.id.discount_textview);
		TextView originPrice = (TextView) listRow
				.findViewById(R.id.original_price_text);
		ImageView showFreeShippingImage = (ImageView) listRow
				.findViewById(R.id.mail_icon);
		TextView buyCountText = (TextView) listRow
				.findViewById(R.id.buy_count_textview);
		titleText.setText(((DealItem) deals.get(position)).getTitle());
		fromText.setText(((DealItem) deals.get(position)).getFrom());
		discountText.setText(((DealItem) deals.get(position)).getDiscount());
		originPrice.setText(((DealItem) deals.get(position)).getOriginalPrice());
		buyCountText.setText(((DealItem) deals.get(position)).getBuyCount());
		// 包邮图片

		if (((DealItem) deals.get(position)).getShippingType()
				.equals("5")) {
			showFreeShippingImage.setVisibility(View.VISIBLE);
		} else {
			showFreeShippingImage.setVisibility(View.GONE);
		}
		return listRow;
	}
}
