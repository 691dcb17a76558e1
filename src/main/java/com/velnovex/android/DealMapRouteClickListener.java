/*
 * Starts a driving route search from the last fix stored in AppConfig to the deal's position held
 * in activity.latE6 and lngE6. The result arrives asynchronously in DealMapSearchListener, which
 * draws the route.
 */
package com.velnovex.android;

import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.ralrano.android.helpers.AppConfig;
import com.ralrano.android.helpers.AppUtils;

final class DealMapRouteClickListener implements View.OnClickListener
{
    final DealMapActivity activity;

    DealMapRouteClickListener (final DealMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick (final View v)
    {
        // 尚未定位时没有起点, 提示后返回
        if (AppConfig.latitude == null || AppConfig.latitude.equals ("") || AppConfig.longitude == null || AppConfig.longitude.equals (""))
        {
            AppUtils.showToast (activity, "正在定位,请稍后再试", 2);
            return;
        }
        // 路线规划,起点为手机所在位置，终点为商家所在位置
        MKPlanNode startPlanNode = new MKPlanNode ();
        // Degrees become microdegrees, truncated toward zero. For example, 39.915 gives 39915000.
        // A non-numeric value throws NumberFormatException.
        int locaLatE6 = (int) (Double.parseDouble (AppConfig.latitude) * 1E6);
        int locaLngE6 = (int) (Double.parseDouble (AppConfig.longitude) * 1E6);

        startPlanNode.pt = new GeoPoint (locaLatE6, locaLngE6);

        MKPlanNode endPlanNode = new MKPlanNode ();
        // The end point is already in microdegrees on the activity, so it needs no conversion.
        endPlanNode.pt = new GeoPoint (activity.latE6, activity.lngE6);

        new StringBuilder ("导航：").append (
        (int) (Double.parseDouble (AppConfig.latitude) * 1E6))
                                 .append ("/").append (activity.latE6);

        // Each click creates a new MKSearch and keeps it on the activity. It is initialised with
        // the activity's map manager and a listener bound to this activity before any search is
        // issued.
        activity.search = new MKSearch ();
        activity.search.init (activity.mapApp.mBMapMan,
        new DealMapSearchListener (activity));

        // 车路模式规划
        activity.search.setDrivingPolicy (0);

        activity.search.drivingSearch (null, startPlanNode, null, endPlanNode);
    }
}
