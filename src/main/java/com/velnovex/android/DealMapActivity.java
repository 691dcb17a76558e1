/*
 * Shows a deal's location on a Baidu map. onCreate takes the serialized DealDetail from the Intent
 * and converts its latitude and longitude strings to microdegree integers. It makes sure the
 * application-wide BMapManager exists and is started, and adds a my-location overlay to the map.
 * onPause and onResume stop and restart the manager, the location updates and the overlay in step
 * with the activity's visibility.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.BMapApiDemoApp;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.ralrano.bean.DealDetail;

public class DealMapActivity extends MapActivity {

	private ImageView backImage;
	private Button routeButton;
	private TextView titleText;
	
	private DealDetail tuanDetail;
	Intent intent;
	
	int latE6;
	int lngE6;
	
	BMapManager mapManager = null;
	BMapApiDemoApp mapApp;

	MapView mapView = null;
	LocationListener locationListener = null;
	MyLocationOverlay myLocation = null;
	MKSearch search = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dealmap);
		
		backImage = (ImageView) findViewById(R.id.image_back_to1);
		titleText = (TextView) findViewById(R.id.txt_add_title);
		routeButton = (Button) findViewById(R.id.button_route);
		titleText.setText(R.string.label_deal_address);
		backImage.setOnClickListener( new DealMapCloseListener(this) );
		
		intent = getIntent();
		tuanDetail = (DealDetail) intent.getSerializableExtra("tuanDetaildata");
		
		String locDesc = "x:" + tuanDetail.getLongitude() + ",y:" + tuanDetail.getLatitude();
		// Degrees are multiplied by a million and truncated toward zero; for example, "39.5"
		// becomes 39500000. parseDouble throws if either string is null or not a number.
		latE6 = (int)( Double.parseDouble( tuanDetail.getLatitude() ) * 1e6 );
		lngE6 = (int)( Double.parseDouble( tuanDetail.getLongitude() ) * 1e6 );
		locDesc = "latitudeE6:" + latE6 + ",longitudeE6:" + lngE6;

		mapApp = (BMapApiDemoApp)this.getApplication();
	    // The manager lives on the application object, so it is created and initialized only once
	    // and then reused by later visits. start is still called on every onCreate.
	    if (mapApp.mBMapMan == null) {
	        mapApp.mBMapMan = new BMapManager(getApplication());
	        mapApp.mBMapMan.init(mapApp.mStrKey, 
	                new BMapApiDemoApp.MyGeneralListener());
	    }
	    mapApp.mBMapMan.start();
	    
	    super.initMapActivity(mapApp.mBMapMan);
        mapView = (MapView)findViewById(R.id.bmapsView);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);            
        myLocation = new MyLocationOverlay(this, mapView);
        
        mapView.getOverlays().add(myLocation);
        
        // The listener is only created here. It is registered in onResume and removed in onPause.
        locationListener = new DealMapLocationListener(this);

		routeButton.setOnClickListener(new DealMapRouteClickListener(this));
	}

	@Override
    protected void onPause() {
        BMapApiDemoApp app = (BMapApiDemoApp)this.getApplication();
        app.mBMapMan.getLocationManager().removeUpdates(locationListener);
        myLocation.disableMyLocation();
        myLocation.disableCompass();
        app.mBMapMan.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
    	BMapApiDemoApp app = (BMapApiDemoApp)this.getApplication();
        app.mBMapMan.getLocationManager().requestLocationUpdates(locationListener);
        myLocation.enableMyLocation();
        myLocation.enableCompass(); 
        app.mBMapMan.start();
        super.onResume();
    }

    @Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
