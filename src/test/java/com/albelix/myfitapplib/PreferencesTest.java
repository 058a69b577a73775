/*
 * Drives the Preferences activity under Robolectric to check the version summary, that the GS
 * booking logout entry asks for confirmation before it disappears, and that the settings list sits
 * below the action bar. The last test first logs a member into GS booking through GSLoginActivity
 * against a StubServer loaded from club.json. It then confirms logout from a newly built
 * Preferences screen and checks that the member's AppUser record is gone. After each positive
 * button click the tests idle the main looper, so any work the click posted runs before the
 * assertions.
 */
package com.albelix.myfitapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.EditText;

import com.albelix.gsActivity.GSLoginActivity;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;
import com.albelix.module.GSActivityModule;
import com.albelix.module.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void settingsShowTheVersionAndAskBeforeLoggingOutOfGsBooking() {
        // setup() takes the activity through create, start and resume, so the preference screen is
        // built before it is read.
        Preferences activity = Robolectric.buildActivity(Preferences.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        assertEquals("5.106", screen.findPreference("about_version").getSummary());

        Preference logout = screen.findPreference("settings_gs_booking_logout");
        // Calling the click listener directly follows the same path a tap on the row would take,
        // without needing the list laid out.
        logout.getOnPreferenceClickListener().onPreferenceClick(logout);
        // The confirmation is the platform AlertDialog, so the most recently shown dialog is cast
        // to that type.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.GS_BOOKING_LOGOUT_MSG_MSG), shadowOf(dialog).getMessage());
        // The entry is still on screen while the dialog is open, which shows that removal waits
        // for the positive button.
        assertNotNull(screen.findPreference("settings_gs_booking_logout"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.findPreference("settings_gs_booking_logout"));
    }

    @Test
    public void theSettingsListStartsBelowTheActionBar() {
        Preferences activity = Robolectric.buildActivity(Preferences.class).setup().get();
        // getLocationInWindow fills x at index 0 and y at index 1; only y is compared.
        int[] bar = new int[2];
        int[] list = new int[2];
        // The action bar container is a framework id, so it is looked up by name in the "android"
        // package.
        View actionBar = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        actionBar.getLocationInWindow(bar);
        activity.getListView().getLocationInWindow(list);
        // The list's top must be at or below the bar's bottom; for example, a bar at y=24 with
        // height 56 means the list starts at y=80 or lower.
        assertTrue(list[1] >= bar[1] + actionBar.getHeight());
    }

    @Test
    public void loggingOutOfGsBookingRemovesTheMembersGsLogin() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/club.json");
        try {
            RunApp.startApp(server, 12);
            // GSLoginActivity reads its module from the intent as a Parceler-wrapped
            // GSActivityModule under Module.PARCEL_KEY.
            Intent intent = new Intent(App.instance(), GSLoginActivity.class).putExtra(Module.PARCEL_KEY, Parcels.wrap(new GSActivityModule()));
            GSLoginActivity login = Robolectric.buildActivity(GSLoginActivity.class, intent).setup().get();
            ((EditText) login.findViewById(R.id.gs_login_username)).setText("member@riverside.example");
            ((EditText) login.findViewById(R.id.gs_login_password)).setText("gs-pass");
            login.findViewById(R.id.gs_login_btn_login).performClick();
            // Polls at most 300 times, 50 ms apart (about 15 s), and idles the main looper each
            // pass so network callbacks are delivered; the loop stops early once login finishes.
            for (int i = 0; i < 300 && !login.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A stored access token for provider id gs-7 shows the login completed.
            assertNotNull(AppUser.getUserByProviderId("gs-7").getAccessToken());

            // A new Preferences screen is built after login, so it reflects the logged-in state.
            PreferenceScreen screen = Robolectric.buildActivity(Preferences.class).setup().get().getPreferenceScreen();
            Preference logout = screen.findPreference("settings_gs_booking_logout");
            logout.getOnPreferenceClickListener().onPreferenceClick(logout);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming logout deletes the gs-7 AppUser itself, not just the preference entry.
            assertNull(AppUser.getUserByProviderId("gs-7"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            server.stop();
        }
    }
}
