/*
 * Applies the outcome of loading the next page of deals in MainActivity. A non-null message object
 * means the load returned: an empty string means there is no more data; otherwise the activity's
 * items are appended to cachedList, and loading more stays enabled while pageCount exceeds
 * currentPage. A null message or object steps currentPage back by one and enables loading more
 * again.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

final class MainLoadMoreHandler extends Handler {
	final MainPullListener pullListener;

	MainLoadMoreHandler(MainPullListener pullListener) {
		this.pullListener = pullListener;
	}

	@Override
	public final void handleMessage(Message msg) {
		if ((msg != null) && (msg.obj != null)) {
			if ("".equals(msg.obj.toString())) {
				this.pullListener.activity.adapter.notifyDataSetChanged();
				this.pullListener.activity.pullDownView.setNoMoreData(true);
			} else {
				for (int i = 0; i < this.pullListener.activity.items.size(); i++) {
					this.pullListener.activity.cachedList.add(this.pullListener.activity.items.get(i));
				}
				this.pullListener.activity.adapter.notifyDataSetChanged();
				if (this.pullListener.activity.pageCount <= this.pullListener.activity.currentPage) {
					this.pullListener.activity.pullDownView.setNoMoreData(true);
				} else {
					this.pullListener.activity.pullDownView.setNoMoreData(false);
				}
			}
		} else {
			this.pullListener.activity.currentPage--;
			this.pullListener.activity.pullDownView.setNoMoreData(false);
			AppUtils.showToast(this.pullListener.activity, "", 1);
		}
	}
}
