/*
 * Shows the image for a url in an ImageView by trying three sources in turn: the soft-reference
 * memory cache, a file saved under relativePath, then a DownloadTask. Each url has at most one
 * task recorded in pendingTasks at a time. The task fills the cache, saves the file through
 * saveBitmap and calls removePendingTask when it ends. Work past the cache check happens only
 * while the view's tag equals the url, so a view now bound to another url is left alone.
 */
package com.ralrano.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageDownloader {

	/**
	 * Maps each url to its running DownloadTask; an entry lives from execute until the task's
	 * onPostExecute calls removePendingTask.
	 */
	HashMap pendingTasks = new HashMap();
	/**
	 * Values are SoftReference<Bitmap>. The collector may clear them under memory pressure, and a
	 * cleared reference reads as a miss. Download tasks write it off the UI thread, so it is
	 * synchronized.
	 */
	Map bitmapCache = Collections.synchronizedMap(new HashMap());

	public final void display(String url, ImageView imageView,
			String relativePath, Activity activity,
			ImageDownloadListener imageDownloadListener) {
		SoftReference softReference = (SoftReference) bitmapCache.get(url);
		Bitmap localBitmap = null;
		if (softReference != null)
			localBitmap = (Bitmap) softReference.get();
		String fileLastName = "";
		if (url != null)
			fileLastName = ImageStorage.getInstance().hashKey(url);
		// A cache hit is shown only if the soft reference still holds a bitmap and the view is
		// still bound to this url.
		if ((softReference != null) && (imageView != null) && (localBitmap != null)
				&& (url.equals(imageView.getTag())))
			imageView.setImageBitmap(localBitmap);
		else if ((imageView != null) && (url != null) && (url.equals(imageView.getTag()))) {
			localBitmap = loadLocalBitmap(activity, fileLastName, relativePath);
			if (localBitmap != null) {
				imageView.setImageBitmap(localBitmap);
				// A file hit is cached at full size, unlike the thumbnail that a download stores.
				bitmapCache.put(url, new SoftReference(localBitmap));
			} else if (url != null) {
				// The view's tag equals url here, so this checks whether a task for this url is
				// already running. A second display for the same url then starts nothing, and only
				// the first view is updated when that task finishes.
				boolean shouldCreateNewTask = false;
				if (imageView != null)
					shouldCreateNewTask = (pendingTasks == null)
							|| (pendingTasks.get(imageView.getTag()) == null);
				else
					shouldCreateNewTask = true;
				if (shouldCreateNewTask) {
					DownloadTask tmpTask = new DownloadTask(this, url, imageView,
							relativePath, activity, imageDownloadListener);
					// Without a view no task is started, even though one was built.
					if (imageView != null) {
						Log.i("ImageDownloader", "执行MyAsyncTask --> "
								+ ImageStorage.taskCount);
						// taskCount is static and shared by all ImageDownloader instances; the log
						// shows its value before this task.
						ImageStorage.taskCount += 1;
						tmpTask.execute(new String[0]);
						pendingTasks.put(url, tmpTask);
					}
				}
			}
		}
	}

	static void removePendingTask(ImageDownloader imageDownloader, String url) {
		if ((url != null) && (imageDownloader.pendingTasks != null)) {
			if (imageDownloader.pendingTasks.get(url) != null)
				imageDownloader.pendingTasks.remove(url);
		}
	}

	/**
	 * Returns null when the name is null, the file does not exist or reading fails. It builds the
	 * directory the same way as DownloadTask.deleteImage.
	 */
	private static Bitmap loadLocalBitmap(Activity activity,
			String pictureName, String relativePath) {
		Bitmap bitmap = null;
		try {
			if (pictureName != null) {
				String dir = "";
				if (ImageStorage.getInstance().isSdCardMounted()) {
					String path = ImageStorage.getInstance().getSdCardPath();
					if ((relativePath != null) && (relativePath.startsWith("/")))
						path += relativePath;
					else
						path += "/" + relativePath;
					dir = path;
				} else {
					String path = ImageStorage.getInstance().getFilesDirPath(
							activity);
					if ((relativePath != null) && (relativePath.startsWith("/")))
						path += relativePath;
					else
						path += "/" + relativePath;
					dir = path;
				}
				File localFile = new File(dir, pictureName);
				if (localFile.exists()) {
					FileInputStream fis = new FileInputStream(localFile);
					bitmap = BitmapFactory.decodeStream(fis);
					fis.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Returns true only when compress, flush and close all run without an exception; on failure
	 * the stream is closed and errors from that close are dropped.
	 */
	static boolean saveBitmap(String relativePath, Activity activity,
			String fileName, Bitmap bitmap) {
		boolean saved = false;
		FileOutputStream localFileOutputStream = null;
		try {
			String dir = "";
			if (ImageStorage.getInstance().isSdCardMounted()) {
				String path = ImageStorage.getInstance().getSdCardPath();
				if ((relativePath != null) && (relativePath.startsWith("/")))
					path += relativePath;
				else
					path += "/" + relativePath;
				dir = path;
			} else {
				String path = ImageStorage.getInstance().getFilesDirPath(
						activity);
				if ((relativePath != null) && (relativePath.startsWith("/")))
					path += relativePath;
				else
					path += "/" + relativePath;
				dir = path;
			}
			File localFile = new File(dir, fileName);
			if (!localFile.exists())
				new File(dir + "/").mkdirs();
			localFile.createNewFile();
			if (ImageStorage.getInstance().isSdCardMounted())
				localFileOutputStream = new FileOutputStream(localFile);
			else
				localFileOutputStream = new FileOutputStream(localFile);
			// Names containing ".png" or ".PNG" are written as PNG and all others as JPEG; quality
			// 90 matters only for JPEG, since PNG is lossless.
			if ((fileName != null)
					&& ((fileName.contains(".png")) || (fileName
							.contains(".PNG"))))
				bitmap.compress(Bitmap.CompressFormat.PNG, 90,
						localFileOutputStream);
			else
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
						localFileOutputStream);
			localFileOutputStream.flush();
			// 图片写完关闭流
			if(localFileOutputStream != null){
				localFileOutputStream.close();
			}
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
			// 出错时也关闭流
			try {
				if (localFileOutputStream != null)
					localFileOutputStream.close();
			} catch (Exception e2) {
			}
		}
		return saved;
	}

}
