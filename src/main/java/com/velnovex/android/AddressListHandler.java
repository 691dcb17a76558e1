/*
 * Turns the codes sent by AddressLoadTask into UI updates on its Looper's thread: refresh the
 * list, show a toast for the delete or a network error, or reload.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.android.helpers.ProgressDialogHelper;

/**
 * 收货地址列表消息: 800 列表已读取, 801 地址已保存(重新读取), 803 已删除, 804 删除失败, -100 网络问题
 */
final class AddressListHandler extends Handler {
	final DeliveryAddressListActivity activity;

	AddressListHandler(DeliveryAddressListActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 800:
			activity.dismissProgress();
			// The task has already replaced activity.addresses, so only the adapter needs to be
			// told.
			activity.listAdapter.notifyDataSetChanged();
			break;
		case 803:
			AppUtils.showToast(activity, activity.deleteResult.getMessage(), 1);
			// 删除后同 801 重新读取
		case 801:
			// Dismisses the old dialog before the reload's dialog replaces the progressDialog
			// reference.
			activity.dismissProgress();
			activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "正在加载...");
			activity.loadTask = new AddressLoadTask(activity);
			activity.loadTask.execute("initListData");
			break;
		case 804:
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.deleteResult.getMessage(), 1);
			break;
		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "通信失败,请检查网络!", 1);
			break;
		default:
			break;
		}
	}
}
