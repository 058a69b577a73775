/*
 * Follows CheckInLocationsActivity from a logged-out start, through the location list, to a pass
 * whose login has expired. setUp starts the stub server, writes its myfitapp url into the app's
 * settings and logs out the InterFit user. The test uses helpers from CheckInPassViewActivityTest
 * to build the module, log in and poll. It returns the login result and waits for two locations,
 * then expires the member's token on the server and opens the first location's pass. Finally it
 * dismisses the error dialog and passes the pass's fail result back, expecting a new login and no
 * saved token.
 */
package com.albelix.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.albelix.locationFinder.Location;
import com.albelix.module.CheckInModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckInLocationsActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        pointAppAt(server);
        // Logging out means each test starts with no token, so the activity opens the login first.
        InterFitUser.logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's server setting for this server (the location list comes from it). */
    static void pointAppAt(StubServer server) {
        // Writes settings_server_url into the app's shared preferences; commit writes
        // synchronously, so the value is present before any activity starts.
        App.instance().getSharedPreferences(Preferences.SHARED_PREFS_NAME, 0).edit()
                .putString("settings_server_url", server.getUrl(StubServer.MYFITAPP)).commit();
    }

    @Test
    public void anExpiredLoginOnThePassSendsTheMemberBackToLogIn() throws Exception {
        CheckInModule module = CheckInPassViewActivityTest.checkInModule(server);
        Intent open = new Intent().putExtra(Module.PARCEL_KEY, Parcels.wrap(CheckInModule.class, module));
        CheckInLocationsActivity checkIn = Robolectric.buildActivity(CheckInLocationsActivity.class, open).setup().get();

        // not logged in yet: the login first, then the club's locations
        Intent login = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(InterFitLoginActivity.class.getName(), login.getComponent().getClassName());
        CheckInPassViewActivityTest.logIn(server, module);
        shadowOf(checkIn).receiveResult(login, InterFitLoginActivity.INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS, new Intent());
        final ListView list = checkIn.findViewById(R.id.location_list);
        CheckInPassViewActivityTest.waitFor(() -> list.getCount() == 2);

        // the login expires before the member asks for the pass
        synchronized (server.data) {
            server.data.getJSONObject("interfit").getJSONArray("members").getJSONObject(0).put("authTokenExpires", 1);
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent passIntent = shadowOf(checkIn).getNextStartedActivity();
        // The click sends the clicked Location in the intent, and the first row is expected to be
        // location 1.
        assertEquals(1, ((Location) Parcels.unwrap(passIntent.getParcelableExtra("PARCEL_KEY_Location"))).getLocationId());
        CheckInPassViewActivity pass = Robolectric.buildActivity(CheckInPassViewActivity.class, passIntent).setup().get();
        CheckInPassViewActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The result code is read only after the dialog is dismissed and the main looper has run.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CheckInPassViewActivity.INTER_FIT_CHECK_IN_PASS_LOGIN_FAIL, shadowOf(pass).getResultCode());

        // Feeds the pass's fail code back to the list activity, which must then open the login
        // again and leave no token, as the last two asserts check.
        shadowOf(checkIn).receiveResult(passIntent, shadowOf(pass).getResultCode(), new Intent());
        assertEquals(InterFitLoginActivity.class.getName(), shadowOf(checkIn).getNextStartedActivity().getComponent().getClassName());
        assertNull(InterFitUser.instance().getAuthToken());
    }
}
