/*
 * AsyncTask that submits a deal rating with comment text and photos, then reports to the rate
 * screen's handler. doInBackground base64-encodes each photo in photoList into imagesBuffer and
 * refuses a submission that has neither text nor photos. It then sends both star ratings and the
 * text through TuanApi and stores the reply in rateResult. onPostExecute turns the status string
 * into handler code 601, 600, 603 or -100.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.android.helpers.BitmapCompressor;
import com.ralrano.android.helpers.BitmapUtil;

/**
 * @ClassName: RateSubmitTask 
 * @Description: 晒单提交异步类
 */
final class RateSubmitTask extends AsyncTask {
    final DealRateActivity activity;

    RateSubmitTask(final DealRateActivity dealrateactivity) {

		super();
		activity = dealrateactivity;
	}
    
    protected final Object doInBackground(Object[] params) {
    	String[] arrayOfString = (String[]) params;
    	String str = "";
    	if (arrayOfString[0].equals("rate_sub")) {
    		String commentStr = ""+activity.commentEdit.getText().toString();
    		activity.imagesBuffer.setLength(0);                                    //重新提交时不重复上次的图片
    		for (int i = 0; i < activity.photoList.size(); i++) {                  //评价晒单处理 遍历晒单图片集合
                	// The last image gets no separator, so three photos are written as A|||B|||C.
                	if(i == activity.photoList.size() - 1){
                    	activity.imagesBuffer.append(BitmapUtil.bitmapToBase64(BitmapCompressor.decodeSampledBitmap(activity.photoList.get(i).toString())));//bitmap转换成base64
                    }else{
                        activity.imagesBuffer.append(BitmapUtil.bitmapToBase64(BitmapCompressor.decodeSampledBitmap(activity.photoList.get(i).toString())) + "|||");
                    }
            }
    		// Text counts as empty when it has no characters or is a single space. The submission
    		// is refused only if no image was encoded either.
    		if ((commentStr.length() == 0) || (commentStr.equals(" ")))
    		{
    			if((activity.imagesBuffer.length() == 0) || (activity.imagesBuffer.equals("")))
    			{
    				str = "etext_null_error";
    				return str;
    			}
    		}
    		new StringBuilder("rating:").append(activity.serviceRating.getRating());
    		// The service and environment ratings are sent as float strings such as "4.0", and the
    		// joined images go in the last argument.
    		activity.rateResult = TuanApi.submitTuanComment(activity.uid, activity.tuanDetail.getId(), "", ""+activity.serviceRating.getRating(), ""+activity.environmentRating.getRating()
    				, "", commentStr, "", "", "", "", activity.imagesBuffer);
    		// A null reply means the request failed, and a retcode of "1" means success.
    		if (null == activity.rateResult){
    			str = "me_error";
    		}else if (activity.rateResult.getRetcode().equals("1")){
                str = "rate_sub_ok";
            }else{
            	str = "rate_sub_error";
            }
    	}
    	return str;
    }

    protected final void onPostExecute(Object obj) {
        String s = (String)obj;
        super.onPostExecute(s);
        Message message = Message.obtain();
        
        // Any status not listed, including the empty status and "me_error", falls through to -100.
        if (s.equals("rate_sub_ok"))
            message.what = 601;
        else
        if (s.equals("rate_sub_error"))
            message.what = 600;
        else
        if (s.equals("etext_error"))
            message.what = 602;
        else
        if (s.equals("etext_null_error"))
            message.what = 603;
        else
            message.what = -100;
        // Exactly one message is sent for each run.
        activity.handler.sendMessage(message);
    }
}
