/*
 * Sets up a feedback screen with no title bar. It has a back view that finishes the screen, a
 * content box that takes focus, and a submit button whose listener sends the trimmed text. The
 * user id is read from the loginInfo preferences into uid and is empty when absent. The soft
 * keyboard is toggled at the end so typing can start at once.
 */
package com.lorrelia.android.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovex.android.BaseActivity;
import com.velnovex.android.MyApplication;
import com.velnovex.android.R;

public class FeedbackActivity extends BaseActivity{
	private ImageView backButton;
	private TextView titleView;
	
	SharedPreferences prefs;
	String uid;
	
	/**
	 * Package access lets SubmitClickListener read the typed text.
	 */
	EditText contentEdit = null;
	private Button submitButton = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);
        MyApplication.getInstance().addActivity(FeedbackActivity.this);
        
        backButton = (ImageView)findViewById(R.id.back);
        titleView = (TextView)findViewById(R.id.app_name);
        titleView.setText(R.string.tabs_feedback);
        backButton.setOnClickListener(new BackClickListener(this));
        
        contentEdit = (EditText)findViewById(R.id.content_edit);
        contentEdit.requestFocus(); 
        
        prefs = getSharedPreferences("loginInfo", 0);
		uid = prefs.getString("uid", "");
        
        submitButton = (Button)findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        
        // 自动弹出软键盘 
        InputMethodManager m = (InputMethodManager)this.getSystemService(          Context.INPUT_METHOD_SERVICE);           
        // toggleSoftInput shows the keyboard if it is hidden; HIDE_NOT_ALWAYS lets it hide again
        // when it was not forced open.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
