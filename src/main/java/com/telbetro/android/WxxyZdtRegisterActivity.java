/*
 * Registration screen. onCreate binds the username, password and confirmation inputs and wires the
 * register button and back image to one RegisterClickListener. It also creates the RegisterHandler
 * that receives RegisterTask's results. Like the login screen, it exposes package-private fields
 * that the listener, task and handler share. It reads isBuy from the starting intent, which the
 * login screen passes on.
 */
package com.telbetro.android;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovex.android.BaseActivity;
import com.ralrano.bean.LoginResult;
import com.velnovex.android.R;

public class WxxyZdtRegisterActivity extends BaseActivity {
    TextView titleView;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Dialog progressDialog;
    private ImageView backButton;
    EditText usernameInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    String username;
    String password;
    String confirmPassword;
    private Button registerButton;
    LoginResult userInfo;
    RegisterTask registerTask;
    Handler handler;
    /**
     * When true, a successful non-store registration sets RESULT_OK and finishes, letting the
     * login screen that started it finish too.
     */
    boolean isBuy = false;
    /**
     * The registration response's message, kept across the follow-up login. It starts empty, so
     * the handler skips it unless registration set it.
     */
    String infoMessage = "";

    public View.OnClickListener clickListener = new RegisterClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxxyzdt_regedit);
        titleView = (TextView) this.findViewById(R.id.topTitle);
        titleView.setText(R.string.REGEDIT_TITLE);
        // Same "loginInfo" preferences as the login screen, so a success on either screen
        // overwrites the same saved uid and username.
        preferences = getSharedPreferences("loginInfo", 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isBuy = extras.getBoolean("isBuy");
        }

        usernameInput = (EditText) findViewById(R.id.regeditUsername);
        passwordInput = (EditText) findViewById(R.id.regeditPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPassword);
        registerButton = (Button) findViewById(R.id.btnRegeditAccount);
        
        backButton = (ImageView) findViewById(R.id.imageGoback);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);

        registerButton.setOnClickListener(clickListener);
        // Created last so that the handler exists before any click can start RegisterTask.
        handler = new RegisterHandler(this);
    }
}
