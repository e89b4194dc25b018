/*
 * On each button click, builds a maps link from the last known fix to the typed destination and
 * starts a view intent for it. The route itself is left to whatever app handles the link.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Hands the route from the current fix to a destination to the maps app.
 */
public class RouteActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route);
		final EditText destination = (EditText) findViewById(R.id.destination);
		findViewById(R.id.findroute).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes an entry of only spaces count as empty.
				String dest = destination.getText().toString().trim();
				Location l = LocationActivity.lastKnownFix(RouteActivity.this);
				// A missing fix is checked together with the destination, and the toast reports
				// the missing fix first.
				if (dest.length() == 0 || l == null) {
					Toast.makeText(RouteActivity.this, l == null ? R.string.no_fix : R.string.no_destination,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Uri.encode escapes the destination, so "Gare du Nord, Paris" becomes
				// Gare%20du%20Nord%2C%20Paris. The coordinates go in unescaped as lat,lon.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?saddr="
						+ l.getLatitude() + "," + l.getLongitude() + "&daddr=" + Uri.encode(dest)));
				startActivity(intent);
			}
		});
	}
}
