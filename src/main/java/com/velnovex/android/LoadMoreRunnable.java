/*
 * Runnable that waits 2 seconds, fetches the next comment page and posts to the load-more handler
 * as what 0. An empty-string payload tells the handler there is nothing more, whether the pages
 * ran out or an exception occurred.
 */
package com.velnovex.android;

import android.os.Handler;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.TuanComment;

final class LoadMoreRunnable implements Runnable {

	LoadMoreRunnable(final DealRateListActivity ratelist, Handler handler) {
		super();
		activity = ratelist;
		this.handler = handler;
	}

	public final void run() {
		try {
			Thread.sleep(2000L);
			// pageNo is advanced before the check, so it counts the pages requested even when a
			// fetch fails.
			activity.pageNo++;

			// The total comment count is read from the first loaded comment. An empty rateList
			// throws here and is handled by the catch.
			int sum = Integer.parseInt(((TuanComment) activity.rateList.get(0))
					.getTuanCount());
			// This is the ceiling of sum/10: a sum of 25 gives 2 + ceil(0.5) = 3 pages, and a sum
			// of 20 gives 2 pages.
			int pageCount = sum / 10
					+ (int) Math.ceil(((float) (sum % 10) / 10f));
			new StringBuilder("")
					.append(pageCount)
					.append(",refs:")
					.append(activity.pageNo);
			if (pageCount >= activity.pageNo) {

				activity.pageList = TuanApi.getTuanComments(
						activity.tuanDetail.getId(), activity.pageNo + "");

				new StringBuilder("refLists:")
						.append(activity.pageList.size());
				// The page itself is kept in activity.pageList, which the handler copies from;
				// msg.obj only has to be something other than the empty string.
				Message msg = handler.obtainMessage(0, activity.pageList);
				msg.sendToTarget();
			} else {
				Message msg = handler.obtainMessage(0, "");
				msg.sendToTarget();
			}

		} catch (Exception e) {
			Thread.interrupted();
			e.printStackTrace();

			// 失败或暂无评价时也结束加载, 否则列表一直停在加载中
			handler.obtainMessage(0, "").sendToTarget();
		}

	}

	final DealRateListActivity activity;

	// 添加Handler句柄
	private final Handler handler;

}
