/*
 * Simulates a user opening a JPush notification whose extra is the JSON {"zdt1":"1"} by handing
 * the broadcast straight to the receiver. The test then expects the tab activity and next a deal
 * detail activity whose tid is "1", and checks that its title equals the first deal's showtitle
 * from the local server. The server is stopped in finally, even when an assertion fails.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ralrano.receiver.MyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuan.server.TuanServer;

/** Issue 14: a JPush notification opened by the user leads to the tabs and then the deal it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void openedNotificationShowsTheDeal() throws Exception {
		TuanServer server = TuanServer.start();
		try {
			Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
					.putExtra(JPushInterface.EXTRA_EXTRA, "{\"zdt1\":\"1\"}");
			new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
			Host.next(MenuTabActivity.class);
			DealDetailActivity deal = Host.next(DealDetailActivity.class);
			assertEquals("1", deal.getIntent().getStringExtra("tid"));
			TextView title = deal.findViewById(R.id.txt_deal_title);
			String expected = server.table("deals").get(0).getString("showtitle");
			// The title text is set only after the main looper has run further. The test therefore
			// waits for a non-empty title, because comparing at once would see an empty string.
			Host.idleUntil(() -> title.getText().length() > 0);
			assertEquals(expected, title.getText().toString());
		} finally {
			server.stop();
		}
	}
}
