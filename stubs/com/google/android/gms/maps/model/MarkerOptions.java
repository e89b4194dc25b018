// Stand-in for the Google Maps marker description: only its position.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
