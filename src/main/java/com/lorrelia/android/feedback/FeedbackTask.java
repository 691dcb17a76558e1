/*
 * Sends feedback text off the UI thread and reports the outcome. A progress dialog shows before
 * the work starts. doInBackground passes the content to TuanApi.saveBook and turns the returned
 * record into a message. onPostExecute dismisses the dialog, toasts that message and finishes the
 * activity, so the screen closes after both success and failure.
 */
package com.lorrelia.android.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lorrelia.android.api.TuanApi;
import com.velnovex.android.R;
import com.ralrano.bean.ApiResult;

final class FeedbackTask extends AsyncTask<Object, Object, Object> {
	final FeedbackActivity activity;
	
	private Context context = null;
	private String content = "";
	private ProgressDialog progressDialog = null;
	
	public FeedbackTask(FeedbackActivity a,Context context, String content) {
		this.activity = a;
		this.context = context;
		this.content = content;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.sending));
		// The dialog cannot be cancelled, so the user cannot leave while the save runs; the
		// activity is finished only in onPostExecute.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		Object result = null;

		FeedbackHelper feedbackHelper = new FeedbackHelper(context);
		ApiResult saveResult = TuanApi.saveBook(content);
		// A null record gives the fixed failure message. A null message shows as the text "null".
		result = String.valueOf((saveResult!=null)?saveResult.getMessage():"网络异常,发送失败!");

		return result;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		Toast.makeText(activity, result.toString(),
				Toast.LENGTH_SHORT).show();
		
		activity.finish();
		}

}
