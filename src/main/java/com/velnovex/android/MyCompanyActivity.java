/*
 * Merchant-side screen that decides who is signed in and wires its buttons to listener objects
 * that receive this activity. The signed-in user comes either from a serialized LoginResult extra
 * or from the loginInfo preferences. When a user id is known, onCreate starts a
 * MyCompanyRefreshTask with "myaccount". The code field is filled from the static scanResult when
 * a child activity returns RESULT_OK, and the back key needs two presses within two seconds to
 * exit the app. The progress dialog is held in progressDialog and cleared by dismissProgress,
 * which onDestroy also calls.
 */
package com.velnovex.android;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrano.bean.StoreInfo;
import com.ralrano.bean.LoginResult;
import com.ralrano.bean.CouponCheck;

import java.util.regex.Pattern;

//商家验证
public class MyCompanyActivity extends BaseActivity {
	private static String logTag="MyCompanyActivity";
	private LoginResult userData;
	String userId;
	private String userName;
	private String userPhone;
	private ImageButton avatarButton;

	ProgressDialog progressDialog=null;
	private Button menuButton;
	Intent intent;
	TextView titleView;
	TextView infoText;
	String extraText;
	Button submitButton;
	private Button logoutButton;
	private LinearLayout userInfoLayout;
	EditText codeInput;
	MyCompanyRefreshTask accountTask;
	StoreInfo storeInfo;
	TextView countText;
	TextView statusText;
	TextView tipText;
	TextView amountText;
	CouponCheck detailData;
	CompanyYanzTask dataTask;
	/**
	 * Static, so code outside this instance can reach it; each onCreate replaces it with a new
	 * MyCompanyHandler, so it refers to the most recently created screen.
	 */
	public static Handler uiHandler;
	/**
	 * Static slot read by onActivityResult; it must hold a non-null string before a RESULT_OK
	 * result arrives, because matcher() is called on it directly.
	 */
	public static String scanResult=null;
	SharedPreferences loginPrefs;
	SharedPreferences.Editor prefsEditor;
	private Button loginButton;
	Handler  handler=new CompanyYanzHandler(this);
	Animation loadAnimation;
	//退出程序
	private long lastBackPressTime=0;
	/**
	 * Returns true only when a non-null context yields an active network that reports itself
	 * available; a null context or no active network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if(context!=null){
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) return info.isAvailable();
		}
		return false;
	}
	Button settingsButton;
	private TextView userNameText;
	/**
	 * Must run after setContentView because it looks views up, and before the userId check in
	 * onCreate because it sets userId. Intent data wins over stored preferences only when its
	 * retcode is "1"; in every other case the preferences decide.
	 */
	final void initViews(){
		intent=getIntent();		
		userData=(LoginResult) intent.getSerializableExtra("userdata");
		userNameText=(TextView)findViewById(R.id.userNameText);
		userInfoLayout=(LinearLayout)findViewById(R.id.userInfoLayout);
		titleView=(TextView)findViewById(R.id.titleView);
		logoutButton=(Button)findViewById(R.id.logoutButton);
		avatarButton=(ImageButton)findViewById(R.id.avatarButton);
		loginPrefs = getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
		//如果有带身份标识过来
		if(userData!=null && userData.getRetcode().equals("1")){
			userInfoLayout.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
			userId=userData.getUid();
			userName=userData.getUsername();
			userNameText.setText(""+userName);
			avatarButton.setOnClickListener(userClickListener);
		}else {//否则，头像判断是否登录
			// Both keys are read with an empty default, so a missing key and a stored empty value
			// count alike as logged out; userId is then set to an empty string, which keeps the
			// later equals call in onCreate from seeing null on this branch.
			if(loginPrefs==null || "".equals(loginPrefs.getString("username", "")) || "".equals(loginPrefs.getString("uid", ""))){
				userName="";
				userId="";
				userInfoLayout.setVisibility(View.GONE);
				logoutButton.setVisibility(View.GONE);		
				loginButton=(Button)findViewById(R.id.loginButton);
				loginButton.setOnClickListener(userClickListener);
			}else {
				userInfoLayout.setVisibility(View.VISIBLE);
				logoutButton.setVisibility(View.VISIBLE);
				userId=loginPrefs.getString("uid","");
				userName=loginPrefs.getString("username","");
				// userPhone is filled only on this branch, so it stays null when the login data
				// came from the intent.
				userPhone=loginPrefs.getString("phone", "");
				userNameText.setText(""+userName);
				avatarButton.setOnClickListener(userClickListener);
			}
		}

	}
	/**
	 * Nulling the field after dismissing makes repeated calls harmless, so it can run before each
	 * new dialog and again in onDestroy; any exception from dismiss is only printed.
	 */
	final void dismissProgress(){	
		try {
			if(progressDialog!=null){
				progressDialog.dismiss();	
				progressDialog=null;
			}   
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//点击事件
	public View.OnClickListener clickListener=new CompanyConsumeClickListener(this);

	/**
	 * One listener instance is shared by the avatar, login, settings, menu and logout buttons and
	 * by the four order-status views.
	 */
	public View.OnClickListener userClickListener=new MyCompanyClickListener(this);
	/**
	 * The dialog is not cancelable, so it closes only through its positive button, whose listener
	 * receives this activity.
	 */
	public final void showAlert(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message)
		.setCancelable(false)
		.setPositiveButton("确定", new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	final void initSettingsButton(){	
		settingsButton=(Button)this.findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(userClickListener);

	}
	//退出确认
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first ACTION_DOWN of a press counts. Example: presses at 10000 and 11500 ms
		// differ by 1500, so the second exits; presses at 10000 and 13000 differ by 3000, so the
		// second only shows the toast again and restarts the window.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
			if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount()==0) {
				long currentTime=System.currentTimeMillis();
				if((currentTime-lastBackPressTime)>2000){

					Toast.makeText(MyCompanyActivity.this, "再按一次退出程序"	, Toast.LENGTH_SHORT).show();
					lastBackPressTime=currentTime;
				}else{
					MyApplication.getInstance().exitApp();
				}
			}
			// Every back event, including repeats and key-up, is consumed here, so the default
			// finish never runs.
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The switch is on resultCode, not requestCode, so any child activity returning RESULT_OK
		// reaches this branch. A value containing any non-digit clears the field and shows an
		// alert.
		switch (resultCode) {
		case RESULT_OK:
			if(Pattern.compile("[0-9]*").matcher(scanResult).matches()){
				codeInput.setText(scanResult.toString());
			}else {
				codeInput.setText("");
				showAlert("");
			}				
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private  Button actionText;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.companya);
		loadAnimation= AnimationUtils.loadAnimation(this, R.anim.loading);
		initViews();
		statusText=(TextView)findViewById(R.id.statusText);
		countText=(TextView)findViewById(R.id.orderCountText);
		tipText=(TextView)findViewById(R.id.tipText);
		amountText=(TextView)findViewById(R.id.amountText);
		infoText=(TextView)findViewById(R.id.infoText);	
		menuButton=(Button)findViewById(R.id.menuButton);
		menuButton.setOnClickListener(userClickListener);
		logoutButton.setOnClickListener(userClickListener);
		findViewById(R.id.no_pay).setOnClickListener(userClickListener);
		findViewById(R.id.ok_use).setOnClickListener(userClickListener);
		findViewById(R.id.will_back).setOnClickListener(userClickListener);
		findViewById(R.id.already_back).setOnClickListener(userClickListener);
		//会员中心
		if(!userId.equals("")){
			accountTask=new MyCompanyRefreshTask(MyCompanyActivity.this);
			accountTask.execute(new String[]{"myaccount"});
		}

		codeInput=(EditText)findViewById(R.id.codeInput);
		submitButton=(Button)findViewById(R.id.submitButton);		
		submitButton.setOnClickListener(clickListener);		
		actionText=(Button)findViewById(R.id.actionText);		
		actionText.setOnClickListener(new CompanyCaptureClickListener(this));
		// Assigned last, after every view lookup, so the handler is created only once the screen's
		// views exist.
		uiHandler=new MyCompanyHandler(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();  
		try {
			this.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResume(){		
		super.onResume();
		// The analytics session is opened here and closed in onPause, keeping the two calls
		// paired.
		com.umeng.analytics.MobclickAgent.onResume(this);

	}
	@Override
	public void   onPause(){		
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

}
