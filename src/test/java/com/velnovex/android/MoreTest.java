/*
 * Drives the More tab's four rows through Robolectric against a local TuanServer that is started
 * before each test and stopped after it. Each test reaches the tab through more(), clicks one row
 * and then follows what that row opens: a confirm dialog, a toast, FeedbackActivity or
 * AboutActivity. Results are read from Robolectric's shadows, meaning the latest toast, the latest
 * alert dialog and the next started intent. The feedback test also reads the server's own tables.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lorrelia.android.feedback.FeedbackActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

/** Issue 14: the More tab's rows, the feedback form and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * A new server per test, so a row written by one test's feedback never shows up in another
	 * test's count.
	 */
	private TuanServer server;

	@Before
	public void startServer() throws Exception {
		server = TuanServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Builds the tab host through its full lifecycle and checks the More radio button to switch
	 * tabs. It then asks Host.tab for the activity now shown in the tab; the cast fails at once if
	 * checking the button did not bring up MoreActivity.
	 */
	private static MoreActivity more() {
		MenuTabActivity tabs = Robolectric.buildActivity(MenuTabActivity.class).setup().get();
		((RadioButton) tabs.findViewById(R.id.tabBtnMore)).setChecked(true);
		return (MoreActivity) Host.tab(tabs);
	}

	@Test
	public void clearCacheAfterConfirm() throws Exception {
		// A file under the app's files directory at cache/zdtImg gives the clear-cache action
		// something to delete. mkdirs must run first, or createNewFile throws because the folder
		// is missing.
		File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cache/zdtImg/1.png");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		MoreActivity more = more();
		more.findViewById(R.id.layoutA).performClick();
		Button confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("确定", confirm.getText().toString());
		confirm.performClick();
		// The test idles until the completion toast appears before it checks the file and the
		// dialog field, since the clearing finishes only after the looper runs.
		Host.idleUntil(() -> "缓存已清理完毕".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(cached.exists());
		// A null progressDialog shows that the activity dismissed its progress dialog and dropped
		// the reference once the work was done.
		assertTrue(more.progressDialog == null);
	}

	@Test
	public void updateCheckSaysLatestVersion() {
		more().findViewById(R.id.layoutB).performClick();
		// Waits for any toast and then compares its text, so a wrong message fails the assertion
		// instead of timing out.
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("当前是最新版本,版本号为:1.0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
		more().findViewById(R.id.layoutC).performClick();
		FeedbackActivity feedback = Host.next(FeedbackActivity.class);
		EditText content = feedback.findViewById(R.id.content_edit);
		// Spaces only: the form must treat this as empty, show content_isnull and stay open.
		content.setText("  ");
		feedback.findViewById(R.id.submit_button).performClick();
		assertEquals(feedback.getString(R.string.content_isnull), ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		// The row count is taken before the valid submit, so the checks below hold whatever rows
		// the table already had; the new row is expected at index before.
		int before = server.table("books").size();
		content.setText("送货太慢");
		feedback.findViewById(R.id.submit_button).performClick();
		Host.idleUntil(() -> feedback.isFinishing());
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, server.table("books").size());
		assertEquals("送货太慢", server.table("books").get(before).getString("content"));
	}

	@Test
	public void aboutRows() {
		more().findViewById(R.id.layoutD).performClick();
		AboutActivity about = Host.next(AboutActivity.class);
		about.findViewById(R.id.about_trip_tel).performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue, so the later lookup
		// after the download step sees only the browser intent.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + about.getString(R.string.consumer_hotline), dial.getDataString());
		about.findViewById(R.id.user_licence).performClick();
		assertEquals("用户协议内容正在编辑中...", ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.user_download).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要下载示例应用安装包?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's handler leaves work on the main looper, which must be drained
		// before the browser intent is queued.
		shadowOf(Looper.getMainLooper()).idle();
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("com.android.browser", browser.getComponent().getPackageName());
		about.findViewById(R.id.btn_titlebar_close).performClick();
		assertTrue(about.isFinishing());
	}
}
