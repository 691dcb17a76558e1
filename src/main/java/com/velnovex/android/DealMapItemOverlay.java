/*
 * Map overlay that holds a single marker, built from the point and title given to the constructor.
 * The map library reads it back through size and createItem.
 */
package com.velnovex.android;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

//扩展坐标类
final class DealMapItemOverlay extends ItemizedOverlay
{
    private List overlayItems = new ArrayList ();
    final DealMapActivity activity;

    public DealMapItemOverlay (final DealMapActivity activity,
    	final Drawable marker, final GeoPoint pt, final String name)
    {
        // boundCenterBottom anchors the marker so that the bottom centre of its image sits on the
        // point.
        super (boundCenterBottom (marker));
        this.activity = activity;

        overlayItems.add (new OverlayItem (pt, name, null));

        // populate must run after the item is added, because it is the step that makes the overlay
        // read its items through size and createItem.
        populate ();
    }

    
    protected final OverlayItem createItem (int i)
    {
        return (OverlayItem) overlayItems.get (i);
    }

    public final boolean onSnapToItem (int x, int y, Point p, MapView mapView)
    {
        return false;
    }

    public final int size ()
    {
        return overlayItems.size ();
    }
}
