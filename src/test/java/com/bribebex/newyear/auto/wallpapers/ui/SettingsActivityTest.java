/*
 * Tests the settings page under Robolectric. The interval dialog checks the saved interval, a
 * choice is saved as milliseconds in text form and raises the wallpaper's newTimeSelected flag,
 * cancel closes the dialog, and the up arrow finishes the page.
 */
package com.bribebex.newyear.auto.wallpapers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bribebex.newyear.auto.wallpapers.R;
import com.bribebex.newyear.auto.wallpapers.sevice.MyLiveWallBeautifulNature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void intervalDialogChecksTheSavedOneAndSavesAChoice() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences(
                "SharedPrefernce" + activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, and the dialog reads them when it
        // opens. 60000 ms is item 6.
        preferences.edit().putString("Time", "60000").apply();

        activity.findViewById(R.id.displayAllTimingsLinearLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(6, dialog.getListView().getCheckedItemPosition());
        // The flag is cleared first, so that the check below proves the click sets it.
        MyLiveWallBeautifulNature.newTimeSelected = false;
        // Item 7 is five minutes, saved as "300000" ms.
        shadowOf(dialog).clickOnItem(7);
        assertEquals("300000", preferences.getString("Time", null));
        assertTrue(MyLiveWallBeautifulNature.newTimeSelected);
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.displayAllTimingsLinearLayout).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The reopened dialog checks the interval that was just saved.
        assertEquals(7, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismiss that follows the button click runs through the main looper, so the looper is
        // idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upArrowFinishes() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The up arrow has the id android.R.id.home, and handling it must finish the page.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
