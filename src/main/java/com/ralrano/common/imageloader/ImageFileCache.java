/*
 * Stores cached images under cache/zdtImg/ in the storage root, one file per URL, with each file
 * named by BitmapUtil.md5 of its URL.
 */
package com.ralrano.common.imageloader;

import com.ralrano.android.helpers.BitmapUtil;

public final class ImageFileCache extends FileCache{

	@Override
	public String getDirectory() {
		return Storage.isSdCardMounted() ? (Storage.getStorageRoot() + "cache/zdtImg/")
                : (Storage.getStorageRoot() + "cache/zdtImg/");
	}

	@Override
	public String getFilePath(String url) {
		return getDirectory() + BitmapUtil.md5(url);
	}

}
