package com.ralrano.common.imageloader;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps by URL, held softly so the collector may drop them under memory pressure. Safe for the
 * UI thread and the loader's pool threads at once.
 */
public final class MemoryCache {
	private Map cache = Collections.synchronizedMap(new HashMap());

	/**
	 * Null on a miss or when the bitmap was collected.
	 */
	public Bitmap get(String url) {
		SoftReference ref = (SoftReference) cache.get(url);
		return ref == null ? null : (Bitmap) ref.get();
	}

	/**
	 * A null bitmap (a failed load) is not kept.
	 */
	public void put(String url, Bitmap bitmap) {
		if (bitmap != null) {
			cache.put(url, new SoftReference(bitmap));
		}
	}

	public void clear() {
		cache.clear();
	}
}
