/*
 * Fills in latitude and longitude from the last known fix right away. It then starts a background
 * address lookup whose text appears in the address view when its message arrives.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the current fix's latitude, longitude and address.
 */
public class ShowingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showing);
		Location l = LocationActivity.lastKnownFix(this);
		if (l == null) {
			Toast.makeText(this, R.string.no_fix, Toast.LENGTH_SHORT).show();
			// Without a fix, the text views are left unset and no lookup starts.
			return;
		}
		((TextView) findViewById(R.id.latitude)).setText(getString(R.string.latitude, l.getLatitude()));
		((TextView) findViewById(R.id.longitude)).setText(getString(R.string.longitude, l.getLongitude()));
		final TextView address = (TextView) findViewById(R.id.addresstext);
		// The Handler is created in onCreate on the main thread, so handleMessage and its setText
		// run there.
		LocationAddress.getAddressFromLocation(l.getLatitude(), l.getLongitude(), getApplicationContext(), new Handler() {
			@Override
			public void handleMessage(Message msg) {
				address.setText(msg.getData().getString("address"));
			}
		});
	}
}
