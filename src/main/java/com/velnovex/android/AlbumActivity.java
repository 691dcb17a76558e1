/*
 * onCreate seeds the selection from the "dataList" extra and builds a thumbnail strip for it. It
 * then binds the grid adapter over imageList and selectedPaths and starts AlbumLoadTask.
 * removePhoto keeps the strip, itemViews, selectedPaths and the count text in step. loadImages
 * walks the DCIM folder recursively for image files.
 */
package com.velnovex.android;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrano.android.adapter.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 相册: picks up to "size" more photos from the device's camera folder, on top of those passed in
 * "dataList", and returns the whole selection under "dataList".
 */
public class AlbumActivity extends BaseActivity {
	/**
	 * The same list object is handed to ImageGridAdapter, so the grid and this activity work on
	 * one selection.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();
	int maxCount;
	/**
	 * Maps each selected path to its thumbnail in the strip; removePhoto uses it to find the view
	 * to drop.
	 */
	HashMap<String, ImageView> itemViews = new HashMap<String, ImageView>();
	ArrayList<String> imageList = new ArrayList<String>();
	ImageGridAdapter adapter;
	HorizontalScrollView scrollView;
	LinearLayout photoContainer;
	TextView countText;
	View progressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.getStringArrayList("dataList") != null) {
				selectedPaths.addAll(bundle.getStringArrayList("dataList"));
			}
			// The limit is the extra room plus what was passed in. For example, 2 paths and size 3
			// give 5, shown as 完成(2/5). Without extras, maxCount stays 0.
			maxCount = bundle.getInt("size") + selectedPaths.size();
		}
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		countText = (TextView) findViewById(R.id.ok_button);
		countText.setOnClickListener(new AlbumConfirmClickListener(this));
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		photoContainer = (LinearLayout) findViewById(R.id.selected_image_layout);
		progressView = findViewById(R.id.progressbar);
		adapter = new ImageGridAdapter(this, imageList, selectedPaths);
		adapter.setCheckListener(new AlbumCheckListener(this));
		((GridView) findViewById(R.id.myGrid)).setAdapter(adapter);
		for (String path : selectedPaths) {
			// Inflated against photoContainer to get its layout params but not attached, since
			// addView follows.
			ImageView thumbView = (ImageView) LayoutInflater.from(this).inflate(R.layout.thumb_child_layout, photoContainer, false);
			photoContainer.addView(thumbView);
			itemViews.put(path, thumbView);
			com.image.loader.ThumbnailLoader.getInstance(this).display(thumbView, path);
			thumbView.setOnClickListener(new AlbumItemClickListener(this, path));
		}
		showCount();
		// Started last, after the adapter and the strip are set up.
		new AlbumLoadTask(this).execute();
	}

	private void showCount() {
		countText.setText("完成(" + selectedPaths.size() + "/" + maxCount + ")");
	}

	// 从已选中移除一张，返回它是否在已选中
	boolean removePhoto(String path) {
		// A path with no thumbnail returns false and changes nothing.
		ImageView thumbView = itemViews.remove(path);
		if (thumbView == null) {
			return false;
		}
		photoContainer.removeView(thumbView);
		selectedPaths.remove(path);
		showCount();
		return true;
	}

	// 后台读取相机目录下的图片
	static ArrayList<String> loadImages(AlbumActivity activity) {
		ArrayList<String> paths = new ArrayList<String>();
		collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
		// Sorted as plain strings on the full path, so the order depends on folder and file names
		// together.
		Collections.sort(paths);
		return paths;
	}

	private static void collectImages(File dir, ArrayList<String> paths) {
		// A null dir, or a null from listFiles for a missing or unreadable folder, ends this
		// branch with nothing added.
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			// Lower-cased so that IMG_1.JPG matches the same as img_1.jpg.
			String name = child.getName().toLowerCase();
			if (child.isDirectory()) {
				collectImages(child, paths);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				paths.add(child.getAbsolutePath());
			}
		}
	}
}
