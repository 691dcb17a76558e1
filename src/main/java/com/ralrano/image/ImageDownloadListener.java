/*
 * Callback that receives a finished download's bitmap, url and target view.
 */
package com.ralrano.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片下载完成回调
 */
public interface ImageDownloadListener
{
	public abstract void onDownloadSucc(Bitmap bitmap, String url, ImageView icon);
}
