/*
 * Shows the account screen: a logged-in view with a greeting and order counts, or a logged-out
 * view with a login button. loadUserData takes the user from the "userdata" intent extra or from
 * the "loginInfo" preferences and sets userId. initViews then either starts MyAccountRefreshTask
 * for a logged-in user or clears the counts and removes row listeners. bindOrderButtons makes
 * order rows clickable based on the count texts. onCreate and every onResume run loadUserData then
 * initViews, so the screen is rebuilt each time it comes back to the front. The static
 * updateHandler holds the latest instance's MyAccountHandler.
 */
package com.velnovex.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ralrano.bean.AccountInfo;
import com.ralrano.bean.LoginResult;

public class MyAccountActivity extends BaseActivity {
	
	Intent intent;
	Animation animation;

	private TextView greetingView; 
	TextView primaryText;
	TextView secondaryText;
	TextView unpaidCountText;
	TextView undeliveredCountText;
	TextView unreceivedCountText;
	TextView refundCountText ;
	
	private Button pointsButton;
	private Button orderButton;
	private Button loginButton;
	Button actionButton2;
	private Button actionButton1;
	private Button actionButton3;
	private ImageButton avatarButton;
	
	private LinearLayout loggedInLayout;
	private LinearLayout loggedOutLayout;
	private LinearLayout unpaidLayout;
	private LinearLayout undeliveredLayout;
	private LinearLayout unreceivedLayout;
	private LinearLayout refundLayout;
	
	private LoginResult userData;
	/**
	 * "" means logged out; initViews and bindOrderButtons test it with equals, so loadUserData
	 * must set it first.
	 */
	String userId;
	private String userName;
	private String userPhone;
	AccountInfo userState;
	ProgressDialog progressDialog = null;
	SharedPreferences loginPrefs;
	SharedPreferences.Editor prefsEditor;
	
	MyAccountRefreshTask accountTask;
	private long lastBackPressTime = 0;
	/**
	 * A single listener instance serves every clickable view on this screen.
	 */
	public View.OnClickListener clickListener = new MyAccountClickListener(this);
	
	public static Handler updateHandler;
	
	/**
	 * Relies on orderButton and pointsButton found by loadUserData, so that method must run first.
	 */
	private void initViews() {
		primaryText = (TextView) this.findViewById(R.id.primaryText);
		secondaryText = (TextView) this.findViewById(R.id.secondaryText);
		unpaidCountText = (TextView) this.findViewById(R.id.unpaidCountText);
		undeliveredCountText = (TextView) this.findViewById(R.id.undeliveredCountText);
		unreceivedCountText = (TextView) this.findViewById(R.id.unreceivedCountText);
		refundCountText = (TextView) this.findViewById(R.id.refundCountText);
		
		actionButton1 = (Button) this.findViewById(R.id.actionButton1);
		actionButton1.setOnClickListener(this.clickListener);
		orderButton.setOnClickListener(this.clickListener);
		pointsButton.setOnClickListener(this.clickListener);
		
		// Logged in, the refresh task loads the account data; logged out, the texts are blanked
		// and listeners removed.
		if(!this.userId.equals("")) {
			this.accountTask = new MyAccountRefreshTask(this);
			this.accountTask.execute(new String[]{"myaccount"});
		} else {
			primaryText.setText("");
			unpaidCountText.setText("");
			undeliveredCountText.setText("");
			unreceivedCountText.setText("");
			refundCountText.setText("");
			// These views are looked up only in bindOrderButtons, so they are null until it has
			// run; the checks skip them then.
			if(this.actionButton2!= null) {
				this.actionButton2.setOnClickListener(null);
			}
			if(this.actionButton3!= null) {
				this.actionButton3.setOnClickListener(null);
			}
			if(this.avatarButton != null) {
				this.avatarButton.setOnClickListener(null);
			}
			if(this.unpaidLayout != null) {
				this.unpaidLayout.setOnClickListener(null);
			}
			if(this.undeliveredLayout != null) {
				this.undeliveredLayout.setOnClickListener(null);
			}
			if(this.unreceivedLayout != null) {
				this.unreceivedLayout.setOnClickListener(null);
			}
			if(this.refundLayout != null) {
				this.refundLayout.setOnClickListener(null);
			}
		}
	}
	
	/**
	 * The intent record wins only when its Retcode is "1". Next come the prefs, which need both
	 * username and uid non-empty. Otherwise the user is logged out with an empty userId. userPhone
	 * is set only from prefs.
	 */
	final void loadUserData() {
		this.intent = this.getIntent();
		this.userData = (LoginResult) this.intent.getSerializableExtra("userdata");
		this.greetingView = (TextView)this.findViewById(R.id.greetingText);
		this.loggedInLayout = (LinearLayout)this.findViewById(R.id.loggedInLayout);
		this.loggedOutLayout = (LinearLayout)this.findViewById(R.id.loggedOutLayout);
		this.orderButton = (Button)this.findViewById(R.id.orderButton);
		this.pointsButton = (Button)this.findViewById(R.id.pointsButton);
		this.avatarButton = (ImageButton)this.findViewById(R.id.avatarButton);
		
		// The same "loginInfo" preferences that MenuTabActivity reads for the "isStore" flag.
		loginPrefs = getSharedPreferences("loginInfo", MODE_PRIVATE);
		if(this.userData != null && this.userData.getRetcode().equals("1")) {
			this.loggedInLayout.setVisibility(View.VISIBLE);
			this.loggedOutLayout.setVisibility(View.GONE);
			this.orderButton.setVisibility(View.VISIBLE);
			this.pointsButton.setVisibility(View.VISIBLE);
			this.userId = this.userData.getUid();
			this.userName = this.userData.getUsername();
			// The greeting is built from the username of whichever source was chosen.
			this.greetingView.setText("你好，"+this.userName);
			this.avatarButton.setOnClickListener(this.clickListener);
			
		} else if(loginPrefs!= null && !"".equals(loginPrefs.getString("username", ""))  && !"".equals(loginPrefs.getString("uid", "")) ) {
			this.loggedInLayout.setVisibility(View.VISIBLE);
			this.loggedOutLayout.setVisibility(View.GONE);
			this.orderButton.setVisibility(View.VISIBLE);
			this.pointsButton.setVisibility(View.VISIBLE);
			this.userId = loginPrefs.getString("uid", "");
			this.userName = loginPrefs.getString("username", "");
			this.userPhone = loginPrefs.getString("phone", "");
			this.greetingView.setText("你好，"+this.userName);
			// Both logged-in branches make the avatar clickable; the logged-out branch does not.
			this.avatarButton.setOnClickListener(this.clickListener);
		} else {
			this.userName = "";
			this.userId = "";
			this.loggedInLayout.setVisibility(View.GONE);
			this.loggedOutLayout.setVisibility(View.VISIBLE);
			this.orderButton.setVisibility(View.GONE);
			this.pointsButton.setVisibility(View.GONE);
			
			// The login button is only looked up and wired when no user was found.
			this.loginButton = (Button) this.findViewById(R.id.loginButton);
			this.loginButton.setOnClickListener(this.clickListener);
		}
	}
	
	/**
	 * The count texts must already be filled. A row whose count is "" or "0" gets no listener.
	 * Listeners are set here, and initViews removes them when logged out.
	 */
	final void bindOrderButtons() {
		// actionButton2 is found by the ok_pay id.
		this.actionButton2 = (Button) this.findViewById(R.id.ok_pay);
		this.actionButton3 = (Button) this.findViewById(R.id.actionButton3);
		this.unpaidLayout = (LinearLayout) this.findViewById(R.id.unpaidLayout);
		this.undeliveredLayout = (LinearLayout) this.findViewById(R.id.undeliveredLayout);
		this.unreceivedLayout = (LinearLayout) this.findViewById(R.id.unreceivedLayout);
		this.refundLayout = (LinearLayout) this.findViewById(R.id.refundLayout);
		// The two action buttons get the listener whether or not a user is logged in.
		actionButton2.setOnClickListener(this.clickListener);
		actionButton3.setOnClickListener(this.clickListener);
		
		// Order rows are only clickable when their count is non-zero
		if(!this.userId.equals("")) {
			// Example: a count of "2" makes the row clickable, while "0" or "" leaves it without
			// a listener.
			unpaidLayout.setOnClickListener(null);
			undeliveredLayout.setOnClickListener(null);
			unreceivedLayout.setOnClickListener(null);
			refundLayout.setOnClickListener(null);
			if(!unpaidCountText.getText().toString().equals("") && !unpaidCountText.getText().toString().equals("0")) {
				unpaidLayout.setOnClickListener(this.clickListener);
			}
			if(!undeliveredCountText.getText().toString().equals("") && !undeliveredCountText.getText().toString().equals("0")) {
				undeliveredLayout.setOnClickListener(this.clickListener);
			}
			if(!unreceivedCountText.getText().toString().equals("") && !unreceivedCountText.getText().toString().equals("0")) {
				unreceivedLayout.setOnClickListener(this.clickListener);
			}
			if(!refundCountText.getText().toString().equals("") && !refundCountText.getText().toString().equals("0")) {
				refundLayout.setOnClickListener(this.clickListener);
			}
		}
	}
	
	final void dismissProgress() {	
		try {
			if(this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Static, so it works without an instance. It returns false for a null context or when there
	 * is no active network; otherwise it returns whether the active network is available.
	 */
	public static boolean isNetworkAvailable(Context context) { 
		if (context == null) { 
			return false; 
		} 

		ConnectivityManager conn = (ConnectivityManager) context 
				.getSystemService(Context.CONNECTIVITY_SERVICE); 

		NetworkInfo netinfo = conn.getActiveNetworkInfo(); 
		
		if (netinfo != null) { 
			return netinfo.isAvailable(); 
		} 

		return false; 
	} 
	
	
	/**
	 * Both views must exist in account_home, because loadUserData and initViews look them up right
	 * after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_home);
		this.animation = AnimationUtils.loadAnimation(this,	R.anim.push_left_out);
		
		this.loadUserData();
		this.initViews();
		
		// A static field, so it holds the handler of the most recently created instance until
		// that one is destroyed, when a plain handler takes its place.
		this.updateHandler = new MyAccountHandler(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static handler is reset only if it still belongs to this instance, so a newer
		// instance keeps its own.
		if (updateHandler instanceof MyAccountHandler && ((MyAccountHandler) updateHandler).activity == this) {
			updateHandler = new Handler();
		}
		try {
			this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			boolean b = true;
			// Same two-press exit as the other tab screens: presses 2000 ms apart or less exit the
			// app, and a slower press shows the toast again.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				if ((System.currentTimeMillis() - this.lastBackPressTime) > 2000) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					this.lastBackPressTime = System.currentTimeMillis();
				} else {
					MyApplication.getInstance().exitApp();
				}
			}
			return b;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics resume is reported before the screen is rebuilt.
		MobclickAgent.onResume(this);
		
		// Since onResume follows onCreate, the first display runs this pair twice; later returns
		// pick up any login change saved elsewhere.
		this.loadUserData();
		this.initViews();
	}
}
