/*
 * Runs as a started service that listens to both the GPS and the network provider. For each fix it
 * starts an address lookup. When the lookup's message arrives, it inserts one row with the current
 * date and time, the fix's coordinates and the address text. The database is opened in onCreate
 * and closed in onDestroy, and inserts happen only while it is open.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.text.DateFormat;
import java.util.Date;

/**
 * Records each location fix, with its address, as a row of the history table. Fixes are asked for
 * at the interval chosen in Settings (prefs "time", key "time", minutes).
 */
public class Myservice extends Service implements LocationListener {
	LocationManager lm;
	DBAdapter db;

	@Override
	public void onCreate() {
		super.onCreate();
		db = new DBAdapter(getApplicationContext());
		db.openDatabase();
		lm = (LocationManager) getSystemService(LOCATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The stored minutes become milliseconds. The default of 5 gives 300000, and a stored 60
		// gives 3600000. The 1000L makes the product a long.
		long interval = getSharedPreferences("time", MODE_PRIVATE).getInt("time", 5) * 60 * 1000L;
		// A minimum distance of 0 means only the interval limits updates. Both providers use this
		// listener, so either provider can add rows.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, this);
		lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, this);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onLocationChanged(final Location location) {
		// The Handler is built on the thread that delivers fixes. The address text is either
		// "Address:" plus the lines, or the failure sentence.
		LocationAddress.getAddressFromLocation(location.getLatitude(), location.getLongitude(),
				getApplicationContext(), new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The address may come back after the service was stopped.
				if (db.db.isOpen())
					db.InsertValues(DateFormat.getDateTimeInstance().format(new Date()),
							location.getLatitude(), location.getLongitude(), msg.getData().getString("address"));
			}
		});
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onDestroy() {
		// Updates are removed before the database closes, so no new fix starts a lookup after that
		// point.
		lm.removeUpdates(this);
		db.closeDatabase();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A null binder means the service can only be started, not bound.
		return null;
	}
}
