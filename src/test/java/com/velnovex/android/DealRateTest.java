/*
 * Exercises rating a deal end to end under Robolectric: paging through rates, writing a rate with
 * stars, text and photos chosen through the picker and album screens, and the checks on empty or
 * refused submissions. Each test gets a fresh TuanServer, so comment rows added by one test never
 * reach another. Screens are built from the intents the app records. Results are handed back by
 * hand with receiveResult, since nothing routes activity results between the built activities.
 * Background loads are awaited with Host.idleUntil.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.BitmapCompressor;
import com.ralrano.android.helpers.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class DealRateTest {
	/**
	 * Started and stopped around each test, so the comments table starts from the server's seeded
	 * rows every time.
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

	/** The rates of a deal as its detail page opens them (a Bundle with the deal), first page loaded. */
	private static DealRateListActivity openRates(String tid) {
		Bundle extras = new Bundle();
		// The deal fetched through TuanApi travels serialized under the key the rate screens read.
		extras.putSerializable("tuanDetaildata", TuanApi.getTuan(tid));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealRateListActivity.class).putExtras(extras);
		DealRateListActivity rates = Robolectric.buildActivity(DealRateListActivity.class, intent).setup().get();
		// Returns once the adapter exists; the tests then read the first page from it.
		Host.idleUntil(() -> rates.adapter != null);
		return rates;
	}

	private static TextView footer(DealRateListActivity rates) {
		// The footer is the list's last row, after the rate rows; its first child holds the footer
		// text.
		int last = rates.listView.getAdapter().getCount() - 1;
		return (TextView) ((ViewGroup) rates.listView.getAdapter().getView(last, null, rates.listView)).getChildAt(0);
	}

	private static String rateRow(DealRateListActivity rates, int position, int id) {
		return ((TextView) rates.adapter.getView(position, null, rates.listView).findViewById(id)).getText().toString();
	}

	private static DealRateActivity openRate() {
		Bundle extras = new Bundle();
		extras.putSerializable("tuanDetaildata", TuanApi.getTuan("2"));
		// Rates are written for deal 2 as user demo with uid 1, and comments("2") later reads what
		// was stored.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealRateActivity.class).putExtras(extras)
				.putExtra("username", "demo").putExtra("uid", "1");
		return Robolectric.buildActivity(DealRateActivity.class, intent).setup().get();
	}

	private static Intent started(Activity activity, Class<?> type) {
		// Takes the oldest not-yet-taken request started for result, so calls must follow the
		// order the app started screens.
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A picture in the device's camera folder, where the album looks. */
	private static String photo(String name) throws Exception {
		// mkdirs so the write succeeds even when the camera folder is missing in a fresh sandbox.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A small 8×8 PNG gives the file real image content.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getAbsolutePath();
	}

	private static AlbumActivity openAlbum(Intent intent, String... photos) {
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		// Waits until the album's scan has listed every given path.
		Host.idleUntil(() -> album.imageList.containsAll(Arrays.asList(photos)));
		return album;
	}

	private static ToggleButton tick(AlbumActivity album, String photo) {
		// The cell is built at the photo's index in imageList, so the adapter's order must match
		// that list.
		View cell = album.adapter.getView(album.imageList.indexOf(photo), null, album.findViewById(R.id.myGrid));
		ToggleButton box = cell.findViewById(R.id.checkbox);
		box.performClick();
		return box;
	}

	/** A finger on the given star. */
	private static void tap(RatingBar bar, int star) {
		// The centre of a star on a five-star bar. For example, with width 500 and no padding,
		// star 4 gives x = 500 × 3.5 / 5 = 350, inside the fourth fifth.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.5f) / 5;
		// A down and an up at the same point make a tap; y is the bar's vertical middle.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	private List<JSONObject> comments(String tid) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		// Keeps only this deal's rows, in the order the server stored them.
		for (JSONObject row : server.table("comments")) {
			if (row.getString("tid").equals(tid)) {
				rows.add(row);
			}
		}
		return rows;
	}

	@Test
	public void ratesComeTenAPageThenRefreshToTheFirst() throws Exception {
		// Eleven rates for deal 3, one more than a page, so the second page holds exactly one.
		for (int i = 0; i < 11; i++) {
			// i % 10 keeps the minute field to one digit, so rates 0 and 10 share a timestamp.
			server.table("comments").add(new JSONObject().put("tid", "3").put("uid", "1").put("username", "demo")
					.put("s1", "4").put("s2", "4").put("message", "第" + i + "条").put("dateline", "2026-12-01 10:0" + (i % 10)));
		}
		DealRateListActivity rates = openRates("3");
		// The first page has ten rows, and row 0 holds the rate added last.
		assertEquals(10, rates.adapter.getCount());
		assertEquals("第10条", rateRow(rates, 0, R.id.post_comments));
		// A footer click loads page 2, which appends the one remaining rate at position 10.
		footer(rates).performClick();
		Host.idleUntil(() -> rates.adapter.getCount() == 11);
		assertEquals("第0条", rateRow(rates, 10, R.id.post_comments));
		footer(rates).performClick();
		// A third click finds nothing further, and the footer says so.
		Host.idleUntil(() -> "没有更多了".equals(footer(rates).getText().toString()));
		// A downward drag from y 5 to y 200 pulls the list to refresh. The refresh reloads the
		// first page alone and resets pageNo to 1.
		rates.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
		rates.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 200, 0));
		Host.idleUntil(() -> rates.adapter.getCount() == 10);
		assertEquals(1, rates.pageNo);
		rates.findViewById(R.id.image_back_to1).performClick();
		// The back image finishes the screen.
		assertTrue(rates.isFinishing());
	}

	@Test
	public void aDealWithoutRatesSaysSo() {
		DealRateListActivity rates = openRates("4");
		// With no rates, the adapter is empty and the footer shows the no-data text. A click on it
		// leaves that text in place.
		assertEquals(0, rates.adapter.getCount());
		assertEquals("暂无数据", footer(rates).getText().toString());
		footer(rates).performClick();
		Host.idleUntil(() -> "暂无数据".equals(footer(rates).getText().toString()));
	}

	@Test
	public void rateWithAnAlbumPhotoIsStoredAndListed() throws Exception {
		String path = photo("rate.png");
		DealRateActivity rate = openRate();
		// On the rate screen, this view opens the photo picker for result.
		rate.findViewById(R.id.image_back_to1).performClick();
		Intent select = started(rate, SelectPicActivity.class);
		SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, select).setup().get();
		picker.findViewById(R.id.select_album_text).performClick();
		Intent albumIntent = started(picker, AlbumActivity.class);
		// size counts the photos still allowed: 4 with none picked, and 3 after one (checked when
		// the album is reopened below).
		assertEquals(4, albumIntent.getExtras().getInt("size"));
		AlbumActivity album = openAlbum(albumIntent, path);
		tick(album, path);
		album.findViewById(R.id.ok_button).performClick();
		// Results are passed back by hand, album to picker and then picker to rate, each with the
		// request intent that was recorded.
		shadowOf(picker).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		// The picker closes itself once the album's result comes in.
		assertTrue(picker.isFinishing());
		shadowOf(rate).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals(1, ((GridView) rate.findViewById(R.id.grid_photo)).getAdapter().getCount());
		rate.findViewById(R.id.image_back_to1).performClick();
		picker = Robolectric.buildActivity(SelectPicActivity.class, started(rate, SelectPicActivity.class)).setup().get();
		picker.findViewById(R.id.select_album_text).performClick();
		Bundle again = started(picker, AlbumActivity.class).getExtras();
		// On reopening, the album gets the chosen path in dataList and an allowance one smaller:
		// "[path] 3".
		assertEquals("[" + path + "] 3", again.getStringArrayList("dataList") + " " + again.getInt("size"));
		((EditText) rate.findViewById(R.id.input_comment)).setText("环境不错");
		// Stars 4 and 5 are stored as 4.0 and 5.0 in s1 and s2, next to the text and one image.
		tap(rate.serviceRating, 4);
		tap(rate.environmentRating, 5);
		rate.findViewById(R.id.button_do_rate).performClick();
		// The screen finishes after the server accepts the rate.
		Host.idleUntil(rate::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		JSONObject stored = comments("2").get(0);
		assertEquals("4.0 5.0 环境不错 1", stored.getString("s1") + " " + stored.getString("s2") + " "
				+ stored.getString("message") + " " + stored.getJSONArray("images").length());
		DealRateListActivity rates = openRates("2");
		// The new rate is listed first, with the poster's name as its title.
		assertEquals("demo 环境不错", rateRow(rates, 0, R.id.post_title) + " " + rateRow(rates, 0, R.id.post_comments));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoDeletedAfterPickingKeepsItsCellToRemove() throws Exception {
		String path = photo("gone.png");
		DealRateActivity rate = openRate();
		rate.findViewById(R.id.image_back_to1).performClick();
		Intent select = started(rate, SelectPicActivity.class);
		// The file is deleted after picking but before the result arrives, so the grid gets a path
		// that no longer exists.
		new File(path).delete();
		// The picker's result is faked directly, with the path under photo_path, the key the
		// picker returns.
		shadowOf(rate).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("photo_path", path));
		GridView grid = rate.findViewById(R.id.grid_photo);
		View cell = grid.getAdapter().getView(0, null, grid);
		cell.findViewById(R.id.remove_photo_btn).performClick();
		// The remove button still takes out the cell of the missing file.
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void anEmptyRateIsRefused() throws Exception {
		DealRateActivity rate = openRate();
		// A star rating with no text and no photo fails the local check before anything is sent.
		tap(rate.serviceRating, 4);
		rate.findViewById(R.id.button_do_rate).performClick();
		// Waits for exactly one toast, the refusal.
		Host.idleUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("评价内容和图片上传不能都为空!", ShadowToast.getTextOfLatestToast());
		assertFalse(rate.isFinishing());
		// No row reached the server.
		assertTrue(comments("2").isEmpty());
	}

	@Test
	public void aRateRefusedByTheServerIsSentAgainWithItsPhotoOnce() throws Exception {
		String path = photo("again.png");
		DealRateActivity rate = openRate();
		rate.findViewById(R.id.image_back_to1).performClick();
		shadowOf(rate).receiveResult(started(rate, SelectPicActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("photo_path", path));
		// A photo alone passes the local check, which refuses only when text and photos are both
		// missing, so this refusal comes back from the post.
		rate.findViewById(R.id.button_do_rate).performClick();
		Host.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) rate.findViewById(R.id.input_comment)).setText("好");
		rate.findViewById(R.id.button_do_rate).performClick();
		Host.idleUntil(rate::isFinishing);
		// The stored image is the base64 of the same file decoded through the sampling decoder, so
		// the photo was still attached when the rate was sent again.
		assertEquals(BitmapUtil.bitmapToBase64(BitmapCompressor.decodeSampledBitmap(path)),
				comments("2").get(0).getJSONArray("images").getString(0));
	}

	@Test
	public void albumKeepsToTheAllowedCountAndRemovesAPhoto() throws Exception {
		String first = photo("a.png"), second = photo("b.jpg"), third = photo("c.png");
		Bundle extras = new Bundle();
		extras.putStringArrayList("dataList", new ArrayList<String>(Arrays.asList(first)));
		// An allowance of one photo on top of the preselected first one.
		extras.putInt("size", 1);
		AlbumActivity album = openAlbum(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtras(extras),
				first, second, third);
		// The second tick fits the allowance. The third is unchecked again because the limit is
		// reached, which leaves two selected: the preselected photo and the second.
		assertTrue(tick(album, second).isChecked());
		assertFalse(tick(album, third).isChecked());
		assertEquals(2, album.selectedPaths.size());
		// The first thumbnail in the strip is the preselected photo; clicking it removes it,
		// leaving only the second.
		album.photoContainer.getChildAt(0).performClick();
		assertEquals(Arrays.asList(second), album.selectedPaths);
		album.findViewById(R.id.ok_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
		// The OK button returns the remaining selection in dataList.
		assertEquals(Arrays.asList(second), shadowOf(album).getResultIntent().getStringArrayListExtra("dataList"));
	}

	@Test
	public void pickerAsksCameraAndGalleryAndTakesOnlyPictures() {
		// Storage is set to mounted before the picker opens; the camera request is then expected
		// to carry an EXTRA_OUTPUT target.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class)).setup().get();
		picker.findViewById(R.id.select_camera_text).performClick();
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		picker.findViewById(R.id.select_file_text).performClick();
		Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", gallery.getAction() + " " + gallery.getType());
		// The resolver answers each content Uri with a fixed path. The .gif is rejected with a
		// toast and the picker stays open; the .png is accepted and returned as photo_path.
		Uri gif = Uri.parse("content://gallery.host/7"), png = Uri.parse("content://gallery.host/8");
		shadowOf(picker.getContentResolver()).setCursor(gif, new PathCursor("/sdcard/DCIM/x.gif"));
		shadowOf(picker.getContentResolver()).setCursor(png, new PathCursor("/sdcard/DCIM/y.png"));
		shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(gif));
		assertEquals("选择图片文件不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
		shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(png));
		assertTrue(picker.isFinishing());
		assertEquals("/sdcard/DCIM/y.png", shadowOf(picker).getResultIntent().getStringExtra("photo_path"));
	}

	/** The media store's answer for one picked picture: its file path. */
	private static final class PathCursor extends BaseCursor {
		/**
		 * The single value every query on this cursor returns.
		 */
		private final String path;

		PathCursor(String path) {
			this.path = path;
		}

		/**
		 * Every column name maps to index 0, and getString answers any index with the path, so any
		 * column the picker reads yields the path.
		 */
		@Override
		public int getColumnIndexOrThrow(String column) {
			return 0;
		}

		@Override
		public boolean moveToFirst() {
			// Reports that a row is present, so the picker goes on to read it.
			return true;
		}

		@Override
		public String getString(int column) {
			return path;
		}

		/**
		 * Holds nothing to release.
		 */
		@Override
		public void close() {
		}
	}
}
