/*
 * Backs an adapter view of photo files, one cell per path, each drawn as a thumbnail scaled to 80
 * pixels wide with a delete button. getView reuses cells through ViewHolder tags and decodes the
 * file at half size. It also attaches a RemoveItemClickListener bound to that position, which
 * edits the shared images list and refreshes this adapter.
 */
package com.ralrano.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velnovex.android.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter
{

	/**
	 * Package-visible so RemoveItemClickListener can remove entries. Each element's toString() is
	 * used as a file path.
	 */
	ArrayList images;

	private Context context;

	public ImageAdapter(Context context, ArrayList images)
	{
		this.context = context;
		this.images = images;
	}

	@Override
	public final int getCount()
	{
		return images.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return images.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		Bitmap thumb;
		int w;
		int h;

		float scale = 80.0F;

		Matrix mtx;
		Bitmap result;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.online_photo_view, null);
			holder = new ViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_online_photo);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.remove_photo_btn);

			convertView.setTag(holder);

		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if (images.size() > position)
		{
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton
					.setOnClickListener(new RemoveItemClickListener(this,
							position));

			BitmapFactory.Options options = new BitmapFactory.Options();

			// An inSampleSize of 2 decodes at half width and half height, a quarter of the pixels.
			options.inSampleSize = 2;
			holder.original = BitmapFactory.decodeFile(images.get(position)
					.toString(), options);

			thumb = holder.original;
			// A file deleted or not a picture decodes to null: the cell keeps its placeholder and
			// its delete button.
			if (thumb == null)
			{
				holder.image.setBackgroundDrawable(null);
				return convertView;
			}
			w = thumb.getWidth();
			h = thumb.getHeight();
			// A bitmap already 80 wide is cropped by one pixel each way, which gives a scale of
			// 80/79, about 1.013, instead of exactly 1.
			if (w == 80)
			{
				w = w - 1;
				h = h - 1;
			}
			// For example, a 400×300 decode gives a scale of 0.2 and an 80×60 thumbnail, since the
			// height keeps the same ratio.
			scale = 80F / w;
			mtx = new Matrix();
			mtx.postScale(scale, scale);
			result = Bitmap.createBitmap(thumb, 0, 0, w, h, mtx, true);
			// After this, holder.original points at a recycled bitmap, and only holder.thumbnail
			// is drawn.
			thumb.recycle();
			holder.thumbnail = result;
			holder.image.setBackgroundDrawable(new BitmapDrawable(
					holder.thumbnail));

		}

		return convertView;
	}

}
