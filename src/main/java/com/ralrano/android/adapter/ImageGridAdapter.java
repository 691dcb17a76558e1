/*
 * Grid adapter that shows image thumbnails, each with a toggle, and reports toggle clicks to an
 * OnImageCheckedListener. getView inflates forum_image_item once per cell and caches its views in
 * an ImageViewHolder kept as the view tag. It then picks the path for the position and marks the
 * cell checked when that path is in the selected list. Each toggle carries its position as a tag,
 * and onClick, which the adapter itself implements, turns that tag back into a path for the
 * listener. The adapter never changes selectedPaths itself.
 */
package com.ralrano.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.velnovex.android.R;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter implements
		android.view.View.OnClickListener {
	private DisplayMetrics metrics;
	private ArrayList imagePaths;
	private ArrayList selectedPaths;
	private OnImageCheckedListener checkListener;
	private Context context;

	public ImageGridAdapter(Context context, ArrayList images,
			ArrayList selectedImages) {
		super();
		this.context = context;
		this.imagePaths = images;
		this.selectedPaths = selectedImages;
		// The context is cast to Activity to reach its window manager, so constructing with any
		// other Context throws ClassCastException.
		metrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
	}

	public final void setCheckListener(OnImageCheckedListener listener) {
		this.checkListener = listener;
	}

	@Override
	public final int getCount() {
		return imagePaths.size();
	}

	@Override
	public final Object getItem(int pos) {
		return imagePaths.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return 0;
	}

	@Override
	public final View getView(int pos, View convertView,
			ViewGroup parent) {
		ImageViewHolder holder;
		View imageView = convertView;
		String imagePath;
		if (imageView == null) {
			holder = new ImageViewHolder(this);
			imageView = LayoutInflater.from(context).inflate(
					R.layout.forum_image_item, parent, false);
			holder.thumbnail = (ImageView) imageView
					.findViewById(R.id.thumbnail);
			holder.checkBox = (ToggleButton) imageView
					.findViewById(R.id.checkbox);
			holder.checkedMark = (ImageView) imageView
					.findViewById(R.id.checked);
			imageView.setTag(holder);
		} else {
			holder = (ImageViewHolder) imageView.getTag();
		}

		// A position past the end of the list falls back to "camera_default", which the next check
		// turns into the camera placeholder.
		if (imagePaths != null && imagePaths.size() > pos) {
			imagePath = (String) imagePaths.get(pos);
		} else {
			imagePath = "camera_default";
		}
		// Any path that contains "default" anywhere, not only the fallback, gets the camera_stroke
		// drawable instead of a loaded thumbnail.
		if (imagePath.contains("default")) {
			holder.thumbnail.setImageResource(R.drawable.camera_stroke);
		} else {
			com.b.a.c.a(
					context).a(
							holder.thumbnail, imagePath);
		}
		// The tag is rewritten on every bind because recycled cells change position, and onClick
		// relies on it being current.
		holder.checkBox.setTag(pos);
		holder.checkBox.setOnClickListener(this);
		boolean selected = false;
		if (selectedPaths != null) {
			// Linear scan with equals, so the cost per cell grows with the selection size, and a
			// null entry in selectedPaths throws.
			for (int i = 0; i < selectedPaths.size(); i++) {
				if (((String) selectedPaths.get(i)).equals(imagePath)) {
					selected = true;
					break;
				}
			}
		}
		// Both branches set the checked state and the mark explicitly, so a recycled cell never
		// keeps its previous look.
		if (selected) {
			holder.checkBox.setChecked(true);
			holder.checkBox.setBackgroundColor(Color.TRANSPARENT);
			holder.checkedMark.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setChecked(false);
			holder.checkBox.setBackgroundColor(Color.TRANSPARENT);
			holder.checkedMark.setVisibility(View.GONE);
		}
		return imageView;
	}

	@Override
	public final void onClick(View v) {
		if ((v instanceof ToggleButton)) {
			ToggleButton checkBox = (ToggleButton) v;
			// The bounds check below ignores clicks whose stored position points past a list that
			// has since shrunk.
			int pos = (Integer) checkBox.getTag();
			if (imagePaths != null && checkListener != null
					&& pos < imagePaths.size()) {
				// CompoundButton toggles before calling click listeners, so isChecked here is
				// already the new state.
				checkListener.onItemChecked(checkBox,
						(String) imagePaths.get(pos), checkBox.isChecked());
			}
		}
	}

}
