package com.albelix.myfitapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void settingsShowTheVersionAndAskBeforeLoggingOutOfGsBooking() {
        Preferences activity = Robolectric.buildActivity(Preferences.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        assertEquals("5.106", screen.findPreference("about_version").getSummary());

        Preference logout = screen.findPreference("settings_gs_booking_logout");
        logout.getOnPreferenceClickListener().onPreferenceClick(logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.GS_BOOKING_LOGOUT_MSG_MSG), shadowOf(dialog).getMessage());
        assertNotNull(screen.findPreference("settings_gs_booking_logout"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.findPreference("settings_gs_booking_logout"));
    }
}
