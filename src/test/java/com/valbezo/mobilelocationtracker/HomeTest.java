/*
 * Robolectric tests of the home screen. Each tile starts its screen or a store page, and Back
 * finishes home and starts the more-apps screen. The toggle starts and stops the tracking service,
 * and asks for location settings when a provider is off. The toggle shows on when the service is
 * listed as running. Offline, the route tile asks for network settings instead of opening its
 * screen.
 */
package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void tilesOpenTheirScreensAndStorePages() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// One child in the banner container shows the ad view was added during set-up.
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.fb_banner)).getChildCount());
		home.findViewById(R.id.history).performClick();
		// Fixtures.open takes the next started intent, so each click's start must be checked
		// before the next click.
		Fixtures.open(home, DataActivity.class);
		home.findViewById(R.id.settings).performClick();
		Fixtures.open(home, SettingsActivity.class);
		home.findViewById(R.id.rateapp).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.valbezo.mobilelocationtracker",
				Fixtures.nextView(home).getDataString());
		home.findViewById(R.id.moreapps).performClick();
		// The publisher page is kept to compare with the one the more-apps screen opens.
		String publisher = Fixtures.nextView(home).getDataString();
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", publisher);

		// Back both finishes home and starts MoreApps, and open reads that start from home's
		// queue.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		MoreApps more = Fixtures.open(home, MoreApps.class);
		more.findViewById(R.id.moreappsbutton).performClick();
		assertEquals(publisher, Fixtures.nextView(more).getDataString());
	}

	@Test
	public void toggleStartsAndStopsTrackingAndAsksForGpsWhenAProviderIsOff() {
		// Only the network provider is turned off, and that is enough for the Enable GPS dialog to
		// show.
		shadowOf(Fixtures.locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ToggleButton toggle = (ToggleButton) home.findViewById(R.id.toggleButton);
		assertFalse(toggle.isChecked());
		toggle.performClick();
		// The start is asserted before the dialog, so tracking starts even while a provider is
		// off.
		assertEquals(Myservice.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enable GPS", shadowOf(dialog).getTitle());
		// Fixtures.click idles the main looper, so the button's handler has run before the started
		// intent is read.
		Fixtures.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
		// The second click turns tracking off and stops Myservice.
		toggle.performClick();
		assertEquals(Myservice.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
		// The third click turns tracking on again with the provider still off, so the dialog shows
		// again. Its negative button starts no settings screen.
		toggle.performClick();
		Fixtures.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void toggleShowsOnWhenTrackingRuns() {
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(RuntimeEnvironment.getApplication(), Myservice.class);
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// With Myservice in the running-service list, the toggle is expected to start checked.
		shadowOf(am).setServices(Collections.singletonList(running));
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		assertTrue(((ToggleButton) home.findViewById(R.id.toggleButton)).isChecked());
	}

	@Test
	public void routeTileOfflineAsksForTheNetwork() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		home.findViewById(R.id.route).performClick();
		// Offline, the route tile starts nothing until the dialog is answered.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Check Network Connection", shadowOf(dialog).getTitle());
		Fixtures.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
	}
}
