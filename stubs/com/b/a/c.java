// Stand-in for the image grid's obfuscated image loader library: shows a sampled bitmap of a local image file.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.image.loader.ThumbnailLoader;

public final class c {
	private final ThumbnailLoader loader;

	private c(ThumbnailLoader loader) {
		this.loader = loader;
	}

	public static c a(Context context) {
		return new c(ThumbnailLoader.getInstance(context));
	}

	public void a(ImageView view, String path) {
		loader.display(view, path);
	}
}
