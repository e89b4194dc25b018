/*
 * Checks location tracking end to end: the activity's toggle starts Myservice, which asks the GPS
 * and network providers for updates at the stored interval and writes each fix as a database row
 * with a geocoded address. The test reads rows back through getavalues and then checks that
 * destroying the service unregisters its listeners and stops new rows.
 */
package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Fixtures.AnswerGeocoder.class)
public class TrackingTest {
	@Test
	public void fixesBecomeRowsAtTheChosenIntervalUntilStopped() throws Exception {
		ShadowLocationManager lm = shadowOf(Fixtures.locationManager());
		// A stored 20 must become a request interval of 20 * 60 * 1000 = 1,200,000 ms, so the
		// value is read as minutes.
		RuntimeEnvironment.getApplication().getSharedPreferences("time", Context.MODE_PRIVATE).edit().putInt("time", 20).commit();
		final DBAdapter db = Fixtures.database();
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.toggleButton).performClick();
		// Building the service from the intent the activity started proves the toggle click
		// actually launched Myservice.
		ServiceController<Myservice> service = Robolectric.buildService(Myservice.class,
				shadowOf(home).getNextStartedService()).create().startCommand(0, 1);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
			assertEquals(20 * 60 * 1000L, lm.getLocationRequests(provider).get(0).getIntervalMillis());

		Fixtures.answer("1 Main St");
		lm.simulateLocation(Fixtures.fix(LocationManager.GPS_PROVIDER, 10.5, 20.25));
		// Row counts are awaited rather than read at once, so the insert need not happen on this
		// thread.
		Fixtures.await(() -> Fixtures.rowCount(db) == 1);
		lm.simulateLocation(Fixtures.fix(LocationManager.NETWORK_PROVIDER, 11.5, 21.25));
		Fixtures.await(() -> Fixtures.rowCount(db) == 2);
		Fixtures.answer(null);
		// Advances the main looper by one full interval before the third fix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
		lm.simulateLocation(Fixtures.fix(LocationManager.GPS_PROVIDER, 12.5, 22.25));
		Fixtures.await(() -> Fixtures.rowCount(db) == 3);

		// Columns 1 to 3 hold latitude, longitude and address, in insertion order.
		Cursor c = db.getavalues();
		assertEquals(3, c.getCount());
		c.moveToFirst();
		assertEquals(10.5, c.getDouble(1), 0);
		assertEquals(20.25, c.getDouble(2), 0);
		assertEquals("Address:1 Main St", c.getString(3));
		c.moveToNext();
		assertEquals(11.5, c.getDouble(1), 0);
		assertEquals("Address:1 Main St", c.getString(3));
		c.moveToNext();
		assertEquals("Unable to get address for this lat-long.", c.getString(3));

		service.destroy();
		assertTrue(lm.getLocationUpdateListeners().isEmpty());
		lm.simulateLocation(Fixtures.fix(LocationManager.GPS_PROVIDER, 13.5, 23.25));
		// The sleep and a wait that never succeeds give any late insert time to appear before the
		// count is checked.
		Thread.sleep(100);
		Fixtures.await(() -> false);
		assertEquals(3, Fixtures.rowCount(db));
	}
}
