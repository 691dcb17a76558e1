/*
 * On each non-null location fix, stores the coordinates in AppConfig as strings for route
 * planning. It then centres the map on the fix and adds a marker overlay for it.
 */
package com.velnovex.android;

import android.graphics.drawable.Drawable;
import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.ralrano.android.helpers.AppConfig;

import java.util.List;

final class DealMapLocationListener implements LocationListener
{
    final DealMapActivity activity;

    DealMapLocationListener (final DealMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onLocationChanged (final Location location)
    {
        if (location != null)
        {
            String locaLat = String.valueOf (location.getLatitude ()); //纬度
            // AppConfig.latitude and longitude hold them as decimal strings.
            // DealMapRouteClickListener parses them back for the route start.
            AppConfig.latitude = locaLat;

            String locaLng = String.valueOf (location.getLongitude ()); //经度
            AppConfig.longitude = locaLng;

            
            // GeoPoint takes int microdegrees, so degrees are scaled by 1e6 and truncated toward
            // zero; for example, 39.5 gives 39500000.
            int locaLatE6 = (int) (location.getLatitude () * 1e6);
            int locaLngE6 = (int) (location.getLongitude () * 1e6);

            GeoPoint point = new GeoPoint (locaLatE6, locaLngE6);
            activity.mapView.getController ().animateTo (point);

            Drawable markerUser = activity.getResources ().getDrawable (R.drawable.markernow);
            // Gives the marker bounds of its intrinsic size before it goes into the overlay, which
            // then centres it at the bottom on the point.
            markerUser.setBounds (0, 0, markerUser.getIntrinsicWidth (),
            markerUser.getIntrinsicHeight ());

            
            List list = activity.mapView.getOverlays ();
            // The title is empty because the marker only shows where the phone is.
            list.add (new DealMapItemOverlay (activity, markerUser, point,
            ""));
        }
    }
}
