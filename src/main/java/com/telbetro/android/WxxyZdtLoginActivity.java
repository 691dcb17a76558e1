/*
 * Login screen offering username and password login, a link to registration, and Sina Weibo or
 * Tencent Weibo login through ShareSDK. onCreate binds the views and attaches one shared click
 * listener, two text watchers and a LoginHandler. The helper classes read and write this
 * activity's package-private fields directly, so those fields carry state between the click
 * listener, LoginTask and LoginHandler. isBuy, read from the starting intent, marks a purchase
 * flow in which a successful non-store login closes the screen instead of opening the main tab
 * screen.
 */
package com.telbetro.android;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.velnovex.android.BaseActivity;
import com.velnovex.android.MyApplication;
import com.ralrano.bean.LoginResult;
import com.velnovex.android.R;

import java.util.HashMap;

public class WxxyZdtLoginActivity extends BaseActivity implements PlatformActionListener {
    Button loginButton;
    Button registerButton;
    EditText usernameInput;
    EditText passwordInput;
    ImageView clearUsernameButton;
    ImageView clearPasswordButton;
    /**
     * The "loginInfo" preferences, written by LoginHandler after a successful login.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Dialog progressDialog;
    Handler handler;
    /**
     * Credentials read by LoginTask. Third-party logins put the platform user id in password.
     */
    String username;
    String password;
    LoginTask loginTask;
    LoginResult userInfo;
    private RelativeLayout sinaLoginLayout;
    private RelativeLayout qqLoginLayout;
    private ImageView backButton;
    private long lastTime = 0;
    /**
     * Empty for a password login; set to "sina" or "qq" by the third-party buttons. LoginTask
     * stores it with the saved account.
     */
    String loginType = "";
    boolean isBuy = false;
    /**
     * These helpers are built at field initialisation and hold this activity, but they touch views
     * only when events arrive after onCreate.
     */
    TextWatcher usernameWatcher = new UsernameClearWatcher(this);
    TextWatcher passwordWatcher = new PasswordClearWatcher(this);

    /**
     * The null and visibility checks let failure handling call this even when no dialog exists, as
     * for third-party logins, which create none.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onCancel(Platform plat, int action) {
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // 8: 获取用户信息完成
        if (action==8) {
            password = plat.getDb().getUserId();
            // runOnUiThread hands the platform's user id and name to PlatformLoginRunnable on the
            // main thread.
            runOnUiThread(new PlatformLoginRunnable(this, plat.getDb().getUserId(), plat.getDb().getUserName()));
        }
    }
    
    @Override
    public void onError(Platform plat, int action, Throwable error) {
    }

    public View.OnClickListener clickListener = new LoginClickListener(this);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 is the registration screen. It returns RESULT_OK only in a purchase flow
        // after a non-store registration, and this screen then closes as well.
        if(resultCode == RESULT_OK&&requestCode==6)
            finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If ShareSDK already holds a Sina Weibo user id, login starts at once with the "otherlogin"
     * command. Otherwise this activity becomes the platform listener and requests user info, which
     * later arrives in onComplete.
     */
    public final void loginWithSina() {
        ShareSDK.initSDK(this);
        Platform plat = ShareSDK.getPlatform(WxxyZdtLoginActivity.this, "SinaWeibo");
        String id = plat.getDb().getUserId();
        loginType = "sina";
        if(id != null && !id.equals("")){
            password = id;
            loginTask = new LoginTask(this);
            // No progress dialog is shown on this path. The handler still calls
            // dismissProgressDialog on failure.
            loginTask.execute(new String[] { "otherlogin",id,plat.getDb().getUserName(),"sina" });
        }else{
            plat.setPlatformActionListener(this);
            //关闭sso授权
            if ("SinaWeibo".equals(plat.getName())){
                plat.SSOSetting(true);
            }
            plat.showUser(null);
        }
    }

    /**
     * Same flow as loginWithSina, for the Tencent Weibo platform with the "qq" label and without
     * the SSO setting.
     */
    public final void loginWithQq() {
        ShareSDK.initSDK(this);
        Platform plat = ShareSDK.getPlatform(WxxyZdtLoginActivity.this, "TencentWeibo");
        String id  = plat.getDb().getUserId();
        loginType = "qq";
        if(id != null && !id.equals("")){
            password = id;
            loginTask = new LoginTask(this);
            loginTask.execute(new String[] { "otherlogin",id,plat.getDb().getUserName(),"qq" });
        }else{
            plat.setPlatformActionListener(this);
            plat.showUser(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxxyzdt_login);
        MyApplication.getInstance().addActivity(this);
        // Mode 0 is private mode. The registration screen opens the same "loginInfo" file.
        preferences = getSharedPreferences("loginInfo", 0);

        Bundle extras = getIntent().getExtras();
        // Without extras, isBuy stays false, and a missing key also reads as false.
        if (extras != null) {
            isBuy = extras.getBoolean("isBuy");
        }

        loginButton = (Button) findViewById(R.id.btnLogin);
        registerButton = (Button) findViewById(R.id.btnRegister);
        clearUsernameButton = (ImageView) findViewById(R.id.imgClearUsername);
        clearPasswordButton = (ImageView) findViewById(R.id.imgClearPassword);
        usernameInput = (EditText) findViewById(R.id.edtUsername);
        passwordInput = (EditText) findViewById(R.id.edtPassword);
        usernameInput.addTextChangedListener(usernameWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        backButton = (ImageView) findViewById(R.id.imageGoback);
        backButton.setOnClickListener(clickListener);
        
        sinaLoginLayout = (RelativeLayout)findViewById(R.id.RL_loginPage_sinalogin);
        sinaLoginLayout.setOnClickListener(clickListener);
        qqLoginLayout = (RelativeLayout)findViewById(R.id.RL_loginPage_qqlogin);
        qqLoginLayout.setOnClickListener(clickListener);

        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        clearUsernameButton.setOnClickListener(clickListener);
        clearPasswordButton.setOnClickListener(clickListener);
        // The handler is created after all views exist, before any task can post to it.
        handler = new LoginHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ShareSDK is initialised on each third-party login attempt and stopped once here.
        ShareSDK.stopSDK(this);
    }
}
