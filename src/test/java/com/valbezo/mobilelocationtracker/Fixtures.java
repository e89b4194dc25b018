package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Shared set-up for the tests: the phone's location, geocoder answer and database. */
final class Fixtures {
	/** LocationAddress makes a new Geocoder each time: this shadow gives them all one answer. */
	@Implements(Geocoder.class)
	public static class AnswerGeocoder {
		static List<Address> answer = new ArrayList<Address>();

		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			return answer;
		}
	}

	static void answer(String line) {
		AnswerGeocoder.answer = new ArrayList<Address>();
		if (line != null) {
			Address a = new Address(Locale.US);
			a.setAddressLine(0, line);
			AnswerGeocoder.answer.add(a);
		}
	}

	/** Location permissions are granted at install for a targetSdk 22 app. */
	static LocationManager locationManager() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	static Location fix(String provider, double lat, double lon) {
		Location l = new Location(provider);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return l;
	}

	/** Runs the main looper until done holds, waiting for the geocoder's thread. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static DBAdapter database(double[]... rows) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.openDatabase();
		for (double[] r : rows)
			db.InsertValues("date " + r[0], r[0], r[1], "address " + r[0]);
		return db;
	}

	static int rowCount(DBAdapter db) {
		Cursor c = db.getavalues();
		int count = c.getCount();
		c.close();
		return count;
	}

	/** Checks that from started type last, and opens that screen. */
	static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a dialog's button; the dialog hands the click on through the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextView(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	/** The points as "[lat,lon, lat,lon]". */
	static String text(List<LatLng> points) {
		StringBuilder sb = new StringBuilder();
		for (LatLng p : points)
			sb.append(sb.length() == 0 ? "[" : ", ").append(p.latitude).append(',').append(p.longitude);
		return sb.append(']').toString();
	}
}
