package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按删除图片
 * 
 */
final class DealRatePhotoLongClickListener implements AdapterView.OnItemLongClickListener {
    final DealRateActivity activity;

    DealRatePhotoLongClickListener(final DealRateActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id) {
        // position indexes photoList; the same path is removed from photoPaths. An exception
        // there is swallowed, so the visible photo is still removed.
        Object path = activity.photoList.remove(position);

        try {
            DealRateActivity.photoPaths.remove(path);
        } catch (Exception ex) {
        }

        // One upload slot is freed.
        ++DealRateActivity.remainPhotos;
        activity.photoAdapter.notifyDataSetChanged();
        if (activity.photoList.size() <= 0) {
            activity.photoScroll.setVisibility(View.GONE);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

}
