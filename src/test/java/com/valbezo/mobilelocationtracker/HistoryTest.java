/*
 * Robolectric tests of the history list and the history map screen. They use rows from
 * Fixtures.database, where each row's date and address are "date " and "address " plus its
 * latitude. The tests check that the list shows one item per row plus an ad. The map button opens
 * the map screen, or with no rows shows a dialog that closes the screen. The map marks every row,
 * draws one closed line and uses the stored map type.
 */
package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	@Test
	public void listsEveryRowAndOpensTheMap() {
		Fixtures.database(new double[] {1, 2}, new double[] {3, 4});
		DataActivity history = Robolectric.setupActivity(DataActivity.class);
		// Idling runs work posted during set-up before the ad container and list are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) history.findViewById(R.id.native_ad_container)).getChildCount());
		RecyclerView list = (RecyclerView) history.findViewById(R.id.my_recycler_view);
		assertEquals(2, list.getChildCount());
		// Child 1 holds the second inserted row, latitude 3, so the list keeps insertion order.
		assertEquals("date 3.0", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
		assertEquals("address 3.0", ((TextView) list.getChildAt(1).findViewById(R.id.textView2)).getText().toString());
		history.findViewById(R.id.showbuttonmap).performClick();
		Fixtures.open(history, CurrentLocation.class);
	}

	@Test
	public void mapWithNoRowsSaysSoAndCancelCloses() {
		DataActivity history = Robolectric.setupActivity(DataActivity.class);
		history.findViewById(R.id.showbuttonmap).performClick();
		// With no rows, no screen starts and a dialog shows instead.
		assertNull(shadowOf(history).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No rows in the DataBase.", shadowOf(dialog).getMessage());
		Fixtures.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(history.isFinishing());
	}

	@Test
	public void mapMarksEveryRowAndClosesTheLine() {
		// (1, 4) is left out of the line: 1 and 4 each appear already, though not as a pair.
		Fixtures.database(new double[] {1, 2}, new double[] {3, 4}, new double[] {1, 4});
		// Stores "terrain" before the screen opens; the last assertion expects it as
		// MAP_TYPE_TERRAIN.
		RuntimeEnvironment.getApplication().getSharedPreferences("map", Context.MODE_PRIVATE).edit().putString("maptype", "terrain").commit();
		CurrentLocation screen = Robolectric.setupActivity(CurrentLocation.class);
		GoogleMap map = ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
		assertEquals("[1.0,2.0, 3.0,4.0, 1.0,4.0]", Fixtures.text(map.markers));
		assertEquals(1, map.polylines.size());
		// The last vertex repeats the first, (1, 2), which closes the line.
		assertEquals("[1.0,2.0, 3.0,4.0, 1.0,2.0]", Fixtures.text(map.polylines.get(0)));
		// The camera targets the last inserted row, (1, 4), at zoom 18.
		assertEquals(1, map.cameraTarget.latitude, 0);
		assertEquals(4, map.cameraTarget.longitude, 0);
		assertEquals(18, map.cameraZoom, 0);
		assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType);
	}
}
