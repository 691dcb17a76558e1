/*
 * Handles the buttons on the rating screen. Back finishes the activity, and the photo area opens
 * SelectPicActivity for a result unless the photo limit is reached. Submit shows a progress dialog
 * and starts RateSubmitTask.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.alipay.android.a.b;
import com.ralrano.android.helpers.AppUtils;

final class DealRateClickListener implements View.OnClickListener {
    final DealRateActivity activity;

    DealRateClickListener(final DealRateActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.button_back:
                activity.finish();
                break;
            case R.id.layout_photo:
            case R.id.image_back_to1:
                if (activity.photoList != null) {
                    // If the limit were 3 and three photos were already listed, only the toast
                    // would show. A null photoList is treated as having room.
                    if (activity.photoList.size() >= DealRateActivity.maxPhotos) {
                        AppUtils.showToast(activity, "最多上传" + DealRateActivity.maxPhotos +
                                "张照片", 1);
                        break;
                    } else {
                        activity.intent = new Intent(activity, SelectPicActivity.class);
                        activity.startActivityForResult(activity.intent, 1);
                    }
                } else {
                    activity.intent = new Intent(activity, SelectPicActivity.class);
                    activity.startActivityForResult(activity.intent, 1);
                }
                break;

            case R.id.button_do_rate:
                activity.progressDialog = b.a(activity,
                        "正在提交中...");
                // The dialog and the task are kept on the activity, and DealRateHandler dismisses
                // the dialog through dismissProgress when a result message arrives.
                activity.submitTask = new RateSubmitTask(activity);
                activity.submitTask.execute(new String[]{"rate_sub"});
                break;
        }
    }
}
