// Stand-in for the Google Maps map object: draws nothing, keeps the markers, polylines, camera and
// map type it was given, so that a test can read them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public final List<LatLng> markers = new ArrayList<LatLng>();
    public final List<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public int mapType = MAP_TYPE_NORMAL;

    public void addMarker(MarkerOptions options) {
        markers.add(options.position);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(new ArrayList<LatLng>(options.points));
    }

    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public void setMapType(int type) {
        mapType = type;
    }
}
