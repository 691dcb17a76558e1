/*
 * Wraps a private HashMap created empty at construction.
 */
package com.ralrano.image;

import java.util.HashMap;
import java.util.Map;

public final class ImageMapHolder {

	private Map map = null;

	public ImageMapHolder() {
		this.map = new HashMap();
	}
}
