/*
 * Robolectric tests of the settings screen. Each of two choice dialogs opens with the radio button
 * for the stored value checked, then stores the clicked choice and closes. The delete dialog
 * empties the history only on its positive button and then finishes the screen. The rate item
 * opens the store page, and an ad is placed once posted work runs.
 */
package com.valbezo.mobilelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void mapTypeDialogChecksTheStoredTypeAndStoresTheChoice() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		SharedPreferences map = settings.getSharedPreferences("map", Context.MODE_PRIVATE);
		// The type is written after set-up but before the dialog opens, so the dialog must read it
		// when shown.
		map.edit().putString("maptype", "hybrid").commit();
		// radioButton2 is expected checked for "hybrid", and clicking radioButton3 stores
		// "satellite".
		Dialog dialog = choose(settings, R.id.maptype, R.id.radioButton2, R.id.radioButton3);
		assertEquals("satellite", map.getString("maptype", null));
		// A single click on a choice both stores it and closes the dialog, with no confirm button.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void intervalDialogChecksTheStoredIntervalAndStoresTheChoice() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		// With nothing stored, radioButton11 is expected checked. Clicking radioButton44 stores 60
		// minutes, which Myservice turns into 3600000 ms.
		Dialog dialog = choose(settings, R.id.time, R.id.radioButton11, R.id.radioButton44);
		assertEquals(60, settings.getSharedPreferences("time", Context.MODE_PRIVATE).getInt("time", 5));
		assertFalse(dialog.isShowing());
	}

	/** Opens a dialog, checks that only stored is checked, and clicks choice. */
	private static Dialog choose(SettingsActivity settings, int item, int stored, int choice) {
		settings.findViewById(item).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The stored button must be checked and the choice unchecked, so the click is a real
		// change.
		assertTrue(((RadioButton) dialog.findViewById(stored)).isChecked());
		assertFalse(((RadioButton) dialog.findViewById(choice)).isChecked());
		dialog.findViewById(choice).performClick();
		return dialog;
	}

	@Test
	public void deleteYesEmptiesHistoryAndNoKeepsIt() {
		DBAdapter db = Fixtures.database(new double[] {1, 2}, new double[] {3, 4});
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		settings.findViewById(R.id.deletehistory).performClick();
		// The negative button starts nothing and leaves both rows.
		Fixtures.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(null, shadowOf(settings).getNextStartedActivity());
		assertEquals(2, Fixtures.rowCount(db));
		settings.findViewById(R.id.deletehistory).performClick();
		Fixtures.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// The positive button removes every row and finishes the screen.
		assertEquals(0, Fixtures.rowCount(db));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageAndTheNativeAdShows() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		// Idling lets posted work add the ad to its container before the count.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) settings.findViewById(R.id.native_ad_container)).getChildCount());
		settings.findViewById(R.id.rate).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.valbezo.mobilelocationtracker",
				Fixtures.nextView(settings).getDataString());
	}
}
