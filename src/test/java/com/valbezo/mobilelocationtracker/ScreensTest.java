/*
 * Robolectric tests of the screens that read the last known fix: the map marker, the address
 * screen, the route link and the no-fix toasts. Each test gets location permission and its fixes
 * through Fixtures. The AnswerGeocoder shadow, set for the whole class, makes each geocoder lookup
 * return the list set by Fixtures.answer.
 */
package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Fixtures.AnswerGeocoder.class)
public class ScreensTest {
	@Test
	public void findLocationMarksTheLastKnownFix() {
		ShadowLocationManager lm = shadowOf(Fixtures.locationManager());
		// Only a network fix exists, so lastKnownFix falls back to it.
		lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Fixtures.fix(LocationManager.NETWORK_PROVIDER, 5, 6));
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.findlocation).performClick();
		GoogleMap map = map(Fixtures.open(home, LocationActivity.class));
		assertEquals("[5.0,6.0]", Fixtures.text(map.markers));
		assertEquals(18, map.cameraZoom, 0);

		// A GPS fix is added while the network fix stays, and a new screen marks (7, 8) because
		// GPS is asked first.
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Fixtures.fix(LocationManager.GPS_PROVIDER, 7, 8));
		assertEquals("[7.0,8.0]", Fixtures.text(map(Robolectric.setupActivity(LocationActivity.class)).markers));
	}

	/**
	 * Looks up the map of the fragment with id map on the given screen.
	 */
	private static GoogleMap map(LocationActivity screen) {
		return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void currentAddressShowsTheFixAndItsAddress() throws Exception {
		shadowOf(Fixtures.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
				Fixtures.fix(LocationManager.GPS_PROVIDER, 10.5, 20.25));
		// The geocoder answers one address with one line, which LocationAddress prefixes with
		// "Address:".
		Fixtures.answer("1 Main St");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.address).performClick();
		ShowingActivity screen = Fixtures.open(home, ShowingActivity.class);
		final TextView address = (TextView) screen.findViewById(R.id.addresstext);
		// The lookup runs on its own thread and posts to the main looper. The test polls up to 300
		// times, sleeping 10 ms each time, until the text fills.
		Fixtures.await(() -> address.length() > 0);
		assertEquals("Address:1 Main St", address.getText().toString());
		// The string templates turn 10.5 into "Latitude: 10.5" and 20.25 into "Longitude: 20.25".
		assertEquals("Latitude: 10.5", ((TextView) screen.findViewById(R.id.latitude)).getText().toString());
		assertEquals("Longitude: 20.25", ((TextView) screen.findViewById(R.id.longitude)).getText().toString());
	}

	@Test
	public void withNoFixTheScreensSaySo() {
		// Permission is granted but no fix is set, so both providers return null.
		Fixtures.locationManager();
		Robolectric.setupActivity(LocationActivity.class);
		assertEquals("Current location not known yet.", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		Robolectric.setupActivity(ShowingActivity.class);
		assertEquals("Current location not known yet.", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		RouteActivity route = Robolectric.setupActivity(RouteActivity.class);
		((EditText) route.findViewById(R.id.destination)).setText("Paris");
		// A destination is filled in, so the toast can only come from the missing fix.
		route.findViewById(R.id.findroute).performClick();
		assertEquals("Current location not known yet.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(route).getNextStartedActivity());
	}

	@Test
	public void routeHandsTheTripToTheMapsApp() {
		shadowOf(Fixtures.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
				Fixtures.fix(LocationManager.GPS_PROVIDER, 10.5, 20.25));
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.route).performClick();
		RouteActivity route = Fixtures.open(home, RouteActivity.class);
		EditText destination = (EditText) route.findViewById(R.id.destination);
		// A value of only spaces trims to empty, so the destination toast shows and nothing
		// starts.
		destination.setText("  ");
		route.findViewById(R.id.findroute).performClick();
		assertEquals("Enter a destination.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(route).getNextStartedActivity());
		destination.setText("Gare du Nord, Paris");
		route.findViewById(R.id.findroute).performClick();
		// The comma and spaces in the destination are percent-encoded; the coordinates are not.
		assertEquals("https://maps.google.com/maps?saddr=10.5,20.25&daddr=Gare%20du%20Nord%2C%20Paris",
				Fixtures.nextView(route).getDataString());
	}
}
