/*
 * Shows a marker at the last known fix and zooms the map to it. With no fix, it shows a toast and
 * leaves the map alone. The route and address screens share lastKnownFix, so its GPS-first order
 * decides which fix all three screens use.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the phone's current location on the map.
 */
public class LocationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_current_location);
		Location l = lastKnownFix(this);
		if (l == null) {
			Toast.makeText(this, R.string.no_fix, Toast.LENGTH_SHORT).show();
			// Returning here means the map is never looked up without a fix.
			return;
		}
		GoogleMap map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		LatLng here = new LatLng(l.getLatitude(), l.getLongitude());
		map.addMarker(new MarkerOptions().position(here));
		// Zoom level 18 is the value the screens test checks.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(here, 18));
	}

	/**
	 * The last known fix of the GPS provider, else of the network provider; null when neither has
	 * one.
	 */
	static Location lastKnownFix(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Example: with a GPS fix at (7, 8) and a network fix at (5, 6), the result is (7, 8). The
		// two fixes' times are never compared, so any GPS fix wins.
		return l != null ? l : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
}
