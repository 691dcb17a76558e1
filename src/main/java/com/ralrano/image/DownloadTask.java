/*
 * Downloads one image off the UI thread, writes it to local storage through
 * ImageDownloader.saveBitmap and puts a 100x100 thumbnail in the owner's bitmapCache.
 * ImageDownloader.display builds and starts each task and records it in pendingTasks under its
 * url. onPostExecute hands the full bitmap to the listener or the view, then clears that entry.
 */
package com.ralrano.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;

final class DownloadTask extends AsyncTask {
	final ImageDownloader owner;
	private String url;
	private ImageView imageView;
	private String relativePath;
	private Activity activity;
	private ImageDownloadListener listener;

	public DownloadTask(final ImageDownloader imageDownloader, String url,
			ImageView imageView, String relativePath, Activity activity,
			ImageDownloadListener imageDownloadListener) {
		this.owner = imageDownloader;
		this.imageView = imageView;
		this.url = url;
		this.relativePath = relativePath;
		this.activity = activity;
		this.listener = imageDownloadListener;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// Params are ignored; all input comes from the constructor.
		return downloadBitmap();
	}

	@Override
	protected final void onPostExecute(Object o) {
		Bitmap bitmap = (Bitmap) o;
		// The pending entry is removed either way, so a later display retries a failed url. Without
		// a listener the bitmap goes into the task's view while its tag still equals url.
		if (this.listener != null) {
			this.listener.onDownloadSucc(bitmap, this.url, this.imageView);
		} else if ((bitmap != null) && this.url.equals(this.imageView.getTag())) {
			this.imageView.setImageBitmap(bitmap);
		}
		ImageDownloader.removePendingTask(this.owner, this.url);
		super.onPostExecute(bitmap);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 下载图片，保存到本地并缓存缩略图
	 */
	private Bitmap downloadBitmap() {
		Bitmap bitmap = null;
		try {
			if (this.url != null) {
				InputStream in = new URL(this.url).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// Named by the url's hash key, the same name loadLocalBitmap looks for.
				String picName = ImageStorage.getInstance().hashKey(this.url);
				// 保存图片，失败则删除文件
				if (!ImageDownloader.saveBitmap(this.relativePath,
						this.activity, picName, bitmap)) {
					// A failed save may leave an empty or partial file behind after createNewFile,
					// and deleting it keeps loadLocalBitmap from decoding that file later.
					deleteImage(picName);
				}
				// The cache gets a scaled copy while the full bitmap goes to onPostExecute, so
				// later cache hits in display show the thumbnail.
				this.owner.bitmapCache.put(this.url, new SoftReference(Bitmap
						.createScaledBitmap(bitmap, 100, 100, true))); // 压缩图片
			}
		} catch (Exception e) {
			// Failures are only logged; whatever bitmap was decoded, or null, is still returned.
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 删除图片
	 */
	private void deleteImage(String picName) {
		try {
			// The directory is the storage root plus relativePath, with a slash added unless
			// relativePath starts with one: root R and "img" give R/img.
			String dir = "";
			if (ImageStorage.getInstance().isSdCardMounted()) {
				String path = ImageStorage.getInstance().getSdCardPath();
				if ((this.relativePath != null)
						&& (this.relativePath.startsWith("/")))
					path += this.relativePath;
				else
					path += "/" + this.relativePath;
				dir = path;
			} else {
				String path = ImageStorage.getInstance().getFilesDirPath(
						this.activity);
				if ((this.relativePath != null)
						&& (this.relativePath.startsWith("/")))
					path += this.relativePath;
				else
					path += "/" + this.relativePath;
				dir = path;
			}
			File localFile = new File(dir, picName);
			localFile.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
