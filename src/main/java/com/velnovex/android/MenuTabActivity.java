/*
 * Hosts four tabs (side, home, info, more) in a TabHost, with a RadioGroup choosing the tab. On
 * launch it also handles push data. onCreate runs some library setup calls and registers a
 * receiver for message broadcasts, which onDestroy unregisters. If the launch intent carries push
 * extras whose JSON has a non-empty "zdt1", it opens DealDetailActivity for that id. The info tab
 * shows MyCompanyActivity when the store flag is "1" and MyAccountActivity otherwise, passing on
 * the "userdata" extra. The static isForeground flag follows resume and pause.
 */
package com.velnovex.android;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.locSDK.test.SideDealActivity;
import com.umeng.b.b;
import com.ralrano.android.helpers.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	private TabHost tabHost;
	private RadioGroup tabRadioGroup;
	private Intent homeIntent;
	private Intent sideIntent;
	private Intent infoIntent;
	private Intent moreIntent;
	private String storeFlag;
	
	private long lastBackPressTime = 0;
	/**
	 * Static, so it is shared by all instances; whichever instance last resumed or paused sets it.
	 */
	public static boolean isForeground = false;

	// for push
	private MessageReceiver messageReceiver;
	
	Bundle extras;
	Map extrasMap;
	
    Intent launchIntent;
    
    public static class MessageReceiver extends BroadcastReceiver {
    	
    	/**
    	 * Held for as long as the receiver is registered.
    	 */
    	final MenuTabActivity activity;

    	public MessageReceiver(MenuTabActivity activity) {
    		this.activity = activity;
    	}
    	
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        // Only the custom message action is handled; other intents delivered here are ignored.
	        if ("com.ralrano.android.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
	            String messge = intent.getStringExtra("message");
	            String extras = intent.getStringExtra("extras");
	            StringBuilder showMsg = new StringBuilder();
	            showMsg.append("message : " + messge + "\n");
	            // The extras line is appended only when the extras string is not empty.
	            if (!StringUtils.isEmpty(extras)) {
	                showMsg.append("extras : " + extras + "\n");
	            }
	        }
	    }
	}
    
    /**
     * Null input yields an empty map, and invalid JSON prints the error and also yields an empty
     * map, since the JSONObject constructor throws before any entry is added. Values keep their
     * JSON types: '{"zdt1":"42"}' gives zdt1 mapped to the String "42".
     */
    private static Map jsonToMap(String str){
    	Map map = new HashMap();
		
		try {
			
			if(str!=null){
				JSONObject jo = new JSONObject(str);
				Iterator iter = jo.keys();
				String key;
				Object value;
				while (iter.hasNext()) {
					key = (String) iter.next();
					value = jo.get(key);
					map.put(key, value);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio button id maps to a tab tag, and the tags must match those given to
		// newTabSpec in onCreate; any other id is ignored.
		switch (checkedId) {
		case R.id.tabBtnHome:
			this.tabHost.setCurrentTabByTag("iHome");
			break;

		case R.id.tabBtnSide:
			this.tabHost.setCurrentTabByTag("iSide");
			break;
		case R.id.tabBtnInfo:
			this.tabHost.setCurrentTabByTag("iInfo");
			break;
		case R.id.tabBtnMore:
			this.tabHost.setCurrentTabByTag("iMore");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.umeng.common.a_2.a = true;
		b.b();
		b.a();
		b.a(this);

		setContentView(R.layout.tab);
		MyApplication.getInstance().addActivity(this);
		
		//for push begin
		this.messageReceiver = new MessageReceiver(MenuTabActivity.this);
        IntentFilter filter = new IntentFilter();
        // High priority puts this receiver early in line for ordered broadcasts of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.ralrano.android.MESSAGE_RECEIVED_ACTION");
        // Paired with unregisterReceiver in onDestroy; each created instance registers its own
        // receiver.
        this.registerReceiver(this.messageReceiver, filter);
        
		launchIntent = this.getIntent();
		extras = launchIntent.getExtras();
		if (extras!= null && launchIntent != null) {

			String strExtras = extras.getString(JPushInterface.EXTRA_EXTRA);
			// A missing or empty push extra skips push handling entirely.
			if(strExtras!= null && !strExtras.equals("")){
				Log.v("MenuTabActivity extras", "extras:"+strExtras);
				
				extrasMap = new HashMap();
				// Replaces the HashMap made on the line above with the parsed result.
				extrasMap = jsonToMap(strExtras);
				
				if(extrasMap.containsKey("zdt1")){
					// The value is read with toString, so a JSON number 42 becomes "42" and is
					// sent as "tid" with empty price and title extras.
					String zdt_v = extrasMap.get("zdt1").toString();
					if(zdt_v != null && !"".equals(zdt_v)){
						Log.v("MenuTabActivity zdt_v", "zdt_v:"+zdt_v);
						
						Intent intent = new Intent(MenuTabActivity.this, DealDetailActivity.class);
						intent.putExtra("tid", zdt_v);
						intent.putExtra("nowprice", "");
						intent.putExtra("price", "");
						intent.putExtra("showtitle", "");
						// Started before the tabs are added, so the detail screen opens on top of
						// this activity.
						startActivity(intent);
					}
				}
			}
		}
		//for push end
		
		this.tabRadioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		this.tabRadioGroup.setOnCheckedChangeListener(this);
		this.tabHost = this.getTabHost();
		
		// The side tab is added first, so it becomes tab 0 and the initial current tab; home is
		// tab 1.
		this.sideIntent = new Intent(MenuTabActivity.this, SideDealActivity.class);
		tabHost.addTab(this.tabHost.newTabSpec("iSide")
				.setIndicator(this.getResources().getString(R.string.sideText),
						this.getResources().getDrawable(R.drawable.tab_side))
				.setContent(this.sideIntent));

		homeIntent = new Intent(MenuTabActivity.this, MainActivity.class);
		tabHost.addTab(tabHost.newTabSpec("iHome")
				.setIndicator(this.getResources().getString(R.string.homeText),
						this.getResources().getDrawable(R.drawable.tab_home))
				.setContent(this.homeIntent));

		// A fresh instance has a null storeFlag, so login prefs are read whenever the intent has
		// no "isStore" extra.
		Bundle extras = this.getIntent().getExtras();
		if(extras != null && extras.containsKey("isStore")) {
			this.storeFlag = extras.getString("isStore");
		} else if (this.storeFlag == null){
			SharedPreferences loginPrefs = this.getSharedPreferences("loginInfo", 0);
			this.storeFlag = loginPrefs.getString("isStore", "");
		}
		
		// Only "1" selects the company screen; any other value, including "" from the preferences
		// default, selects the account screen.
		if(this.storeFlag != null && this.storeFlag.equals("1")) {
			this.infoIntent = new Intent(MenuTabActivity.this, MyCompanyActivity.class);
		}  else {
			this.infoIntent = new Intent(MenuTabActivity.this, MyAccountActivity.class);
		}
		// The "userdata" extra is forwarded unchanged and is null when the launch intent lacks it.
		this.infoIntent.putExtra("userdata", this.getIntent().getSerializableExtra("userdata"));
		
		tabHost.addTab(this.tabHost.newTabSpec("iInfo")
				.setIndicator(this.getResources().getString(R.string.infoText),
						this.getResources().getDrawable(R.drawable.tab_info))
				.setContent(this.infoIntent));

		this.moreIntent = new Intent(MenuTabActivity.this, MoreActivity.class);
		tabHost.addTab(this.tabHost.newTabSpec("iMore")
				.setIndicator(this.getResources().getString(R.string.moreText),
						this.getResources().getDrawable(R.drawable.tab_more))
				.setContent(this.moreIntent));
		
		if(extras != null) {
			String name = extras.getString("TabName");
			if(name != null && name.equals("iInfo")) {
				RadioButton rb = (RadioButton) this.findViewById(R.id.tabBtnInfo);
				rb.setChecked(true);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Always true, so every back event is consumed here; two presses within 2000 ms exit
			// the app.
			boolean b = true;
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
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
	    // isForeground is static, so this sets the class-wide flag.
	    this.isForeground = false;                                                      
	    super.onPause();                                                             
	}                                                                                
	                                                                                   
	@Override                                                                        
	public void onResume() {                                                         
	    this.isForeground = true;                                                       
	    super.onResume();                                                            
	}
}
