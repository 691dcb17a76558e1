/*
 * Picker screen offering the camera, a file chooser or the album, each started for a result with
 * its own request code: 1, 2 or 0. It returns a single image path as photo_path, or an album list
 * as photo_list, to its caller. It shares DealRateActivity.photoPaths and remainPhotos with the
 * rating screen.
 */
package com.velnovex.android;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectPicActivity extends Activity implements View.OnClickListener {
	private Button cameraButton;
	private Button fileButton;
	private Button albumButton;
	private LinearLayout imageLayout;
	private Button optionButton;
	private Uri imageUri;
	private String imagePath;
	/**
	 * The launching intent is reused as the result, so the caller gets its own extras back along
	 * with the picked path or list.
	 */
	private Intent resultIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectpic);

		// Adds a placeholder entry each time the screen opens; copyWithoutDefault drops entries
		// containing default before the list goes to the album.
		DealRateActivity.photoPaths.add("camera_default");

		imageLayout = (LinearLayout) findViewById(R.id.dialog_select_Layout);
		imageLayout.setOnClickListener(this);
		cameraButton = (Button) findViewById(R.id.select_camera_text);
		cameraButton.setOnClickListener(this);
		fileButton = (Button) findViewById(R.id.select_file_text);
		fileButton.setOnClickListener(this);
		optionButton = (Button) findViewById(R.id.select_option_text);
		optionButton.setOnClickListener(this);
		albumButton = (Button) findViewById(R.id.select_album_text);
		albumButton.setOnClickListener(this);
		resultIntent = getIntent();
	}

	/**
	 * Returns a new list holding the entries that do not contain default, so [camera_default,
	 * /a.jpg] gives [/a.jpg]. The input list is left unchanged.
	 */
	private static ArrayList copyWithoutDefault(ArrayList array) {
		ArrayList copy = new ArrayList();
		for (Iterator it = array.iterator(); it.hasNext();) {
			String tmp = (String) it.next();
			if (!tmp.contains("default"))
				copy.add(tmp);
		}
		return copy;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 2) {
				// A file chooser reply with no data or no Uri stops here with a toast, before
				// imageUri is queried.
				if (data == null) {
					Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
					return;
				} else {
					imageUri = data.getData();
					if (imageUri == null) {
						Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG)
								.show();
						return;
					}
				}
			}

			if (requestCode == 1) {
				Cursor cursor = getContentResolver().query(imageUri, null,
						null, null, null);

				if (cursor != null) {
					cursor.moveToFirst();
					cursor.getString(1);
					cursor.close();
				}

			}
			// The album reply carries its chosen list under dataList, and the free slot count
			// drops by that list's size; for example, 5 free slots and 2 chosen photos leave 3.
			if (requestCode == 0) {
				Bundle m = data.getExtras();
				ArrayList tmp = (ArrayList) m.getSerializable("dataList");
				if (tmp != null) {
					DealRateActivity.remainPhotos -= tmp.size();
					resultIntent.putExtra("photo_list", tmp);
					setResult(Activity.RESULT_OK, resultIntent);
					finish();
				}
			} else {
				String[] columns = { MediaStore.Images.Media.DATA };
				Cursor c = managedQuery(imageUri, columns, null, null, null);
				if (c != null) {
					int imageCol = c
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					c.moveToFirst();
					imagePath = c.getString(imageCol);
					c.close();

				}
				// Only paths ending in .png, .PNG, .jpg or .JPG are accepted. Names such as
				// photo.Jpg or photo.jpeg show a toast, and the screen stays open.
				if (imagePath != null
						&& (imagePath.endsWith(".png") ||
								imagePath.endsWith(".PNG") ||
								imagePath.endsWith(".jpg") || 
								imagePath.endsWith(".JPG"))) {
					resultIntent.putExtra("photo_path", imagePath);
					setResult(Activity.RESULT_OK, resultIntent);
					finish();
				}
				else {
					Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	//监听点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//拍照
		case R.id.select_camera_text: {
			boolean sdExist = android.os.Environment.getExternalStorageState().
					equals(android.os.Environment.MEDIA_MOUNTED);
			// The camera writes into a new media store entry, so external storage must be mounted
			// first.
			if (sdExist) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);				
				ContentValues values = new ContentValues();			
				// Inserting empty values creates the entry whose Uri the camera saves to. The same
				// Uri is then resolved to a file path when the camera's result comes back.
				imageUri = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, 1);
			} else {
				Toast.makeText(SelectPicActivity.this, "内存卡不存在", Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
		//图库获取
		case R.id.select_file_text:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 2);

		break;
		
		//查看相册
		case R.id.select_album_text: {
			Intent intent1 = new Intent(SelectPicActivity.this, AlbumActivity.class);
			Bundle b = new Bundle();
			// The album gets the current paths without placeholders, along with the number of
			// photos still allowed.
			b.putStringArrayList("dataList", copyWithoutDefault(DealRateActivity.photoPaths));
			b.putInt("size", DealRateActivity.remainPhotos);
			intent1.putExtras(b);
			startActivityForResult(intent1, 0);
			break;

			
		}
		case R.id.dialog_select_Layout:
			finish();
			break;
		//其他
		default:
			finish();
			break;

		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Any touch that reaches the activity itself, rather than one of its buttons, closes the
		// picker.
		finish();
		return super.onTouchEvent(e);
	}
}
