/*
 * Receives asynchronous search results for the map screen; only the driving, transit and walking
 * route callbacks act. Each of these draws the first plan of a successful result as the only
 * overlay and centres on its start, or else shows a not-found toast. The other callbacks are
 * empty.
 */
package com.velnovex.android;

import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;

//地图搜索结果监听
final class DealMapSearchListener implements MKSearchListener
{
    final DealMapActivity activity;

    DealMapSearchListener (final DealMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onGetAddrResult (MKAddrInfo arg0, int arg1)
    {
    }

    public final void onGetBusDetailResult (MKBusLineResult arg0, int arg1)
    {
    }

    //车路模式规划
    public final void onGetDrivingRouteResult (final MKDrivingRouteResult res, final int error)
    {
        // Success needs an error code of 0 and a non-null result; any other combination goes to
        // the toast.
        if (error == 0 && res != null)
        {
            RouteOverlay routeOverlay = new RouteOverlay (activity,
            activity.mapView);
            // Only the first route of the first plan is drawn, and any other alternatives are
            // ignored.
            routeOverlay.setData (res.getPlan (0).getRoute (0));
            // Clearing first removes every earlier overlay, including the location markers, so
            // only the route stays on the map.
            activity.mapView.getOverlays ().clear ();
            activity.mapView.getOverlays ().add (routeOverlay);
            // invalidate redraws the map so that the changed overlay list is shown.
            activity.mapView.invalidate ();

            activity.mapView.getController ().animateTo (res.getStart ().pt);
        }
        else
        {
            Toast.makeText (activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show ();
        }
    }

    public final void onGetPoiDetailSearchResult (int arg0, int arg1)
    {
    }

    public final void onGetPoiResult (MKPoiResult arg0, int arg1, int arg2)
    {
    }

    public final void onGetRGCShareUrlResult (String arg0, int arg1)
    {
    }

    public final void onGetSuggestionResult (MKSuggestionResult arg0, int arg1)
    {
    }

    //公交线路规划
    public final void onGetTransitRouteResult (MKTransitRouteResult res, int error)
    {
        if (error == 0 && res != null)
        {
            TransitOverlay transitOverlay = new TransitOverlay (activity,
            activity.mapView);
            // Transit plans are handed over whole, while the driving and walking callbacks take a
            // single route out of the plan.
            transitOverlay.setData (res.getPlan (0));
            activity.mapView.getOverlays ().clear ();
            activity.mapView.getOverlays ().add (transitOverlay);
            activity.mapView.invalidate ();

            activity.mapView.getController ().animateTo (res.getStart ().pt);
        }
        else
        {
            Toast.makeText (activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show ();
        }
    }

    //步行规划
    public final void onGetWalkingRouteResult (MKWalkingRouteResult res, int error)
    {
        if (error == 0 && res != null)
        {
            RouteOverlay routeOverlay = new RouteOverlay (activity,
            activity.mapView);

            routeOverlay.setData (res.getPlan (0).getRoute (0));
            activity.mapView.getOverlays ().clear ();
            activity.mapView.getOverlays ().add (routeOverlay);
            activity.mapView.invalidate ();

            // Centres on the route's start, which is the phone's position when the search came
            // from DealMapRouteClickListener.
            activity.mapView.getController ().animateTo (res.getStart ().pt);
        }
        else
        {
            Toast.makeText (activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show ();
        }
    }
}
