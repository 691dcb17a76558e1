/*
 * Downloads one url into BitmapUtil's cache file on the thread that loadImage starts. Bytes go to
 * a ".part" sibling, which is renamed only after a full copy. The url leaves pendingUrls whether
 * or not the copy succeeded, so a later bind can fetch it again.
 */
package com.ralrano.android.helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Copies the url's bytes into the cache file; a failed copy leaves no file behind.
 */
final class ImageFetchRunnable implements Runnable {

	private final String url;

	private final File file;

	ImageFetchRunnable(String url, File file) {
		this.url = url;
		this.file = file;
	}

	@Override
	public final void run() {
		File part = new File(file.getPath() + ".part");
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(part);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			part.renameTo(file);
		} catch (Exception e) {
			part.delete();
			e.printStackTrace();
		}
		BitmapUtil.pendingUrls.remove(url);
	}

}
