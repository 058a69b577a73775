/*
 * Robolectric tests of the InterFit login screen against a StubServer. Each test points the app at
 * the server, logs out and opens InterFitLoginActivity with the check-in module found among the
 * home-screen tiles. It then fills the username and password fields and clicks the login button
 * through submit.
 */
package com.albelix.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.albelix.module.CheckInModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InterFitLoginActivityTest {

    private StubServer server;
    private InterFitLoginActivity login;

    @Before
    public void openLogin() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        CheckInLocationsActivityTest.pointAppAt(server);
        InterFitUser.logout();
        CheckInModule module = CheckInPassViewActivityTest.checkInModule(server);
        Intent intent = new Intent().putExtra(Module.PARCEL_KEY, Parcels.wrap(CheckInModule.class, module));
        // setup() brings the screen to resumed and visible, so its button can be clicked at once.
        login = Robolectric.buildActivity(InterFitLoginActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fills both fields before clicking, so the click handler sees the values given here.
     */
    private void submit(String username, String password) {
        ((EditText) login.findViewById(R.id.gs_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.gs_login_password)).setText(password);
        login.findViewById(R.id.gs_login_btn_login).performClick();
    }

    @Test
    public void aMemberLogsInToInterFitAndTheAccountIsLinked() throws Exception {
        submit("member", "if-pass");
        // The activity finishing marks that the login answered; waitFor allows it about 10
        // seconds.
        CheckInPassViewActivityTest.waitFor(() -> login.isFinishing());

        assertEquals(InterFitLoginActivity.INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS, shadowOf(login).getResultCode());
        // The token the server stored for the first member must be the one InterFitUser now holds.
        String token = server.data.getJSONObject("interfit").getJSONArray("members").getJSONObject(0).getString("authToken");
        assertEquals(token, InterFitUser.instance().getAuthToken());
        assertEquals(501, InterFitUser.instance().getMemberId());
        // The server keeps the linked account in myfitapp.userAccounts; its first entry must name
        // member 501, provider 43 and the username typed.
        JSONObject linked = server.data.getJSONObject("myfitapp").getJSONArray("userAccounts").getJSONObject(0);
        assertEquals("501", linked.getString("externalId"));
        assertEquals("43", linked.getString("providerId"));
        assertEquals("member", linked.getString("username"));
    }

    @Test
    public void emptyFieldsShowTheirMessagesAndSendNothing() {
        submit("", "if-pass");
        EditText username = login.findViewById(R.id.gs_login_username);
        assertEquals(login.getString(R.string.es_activity_login_username_mandatory_error), String.valueOf(username.getError()));

        // The second submit reuses the same screen with the username now filled, so only the
        // password check can fail.
        submit("member", "");
        EditText password = login.findViewById(R.id.gs_login_password);
        assertEquals(login.getString(R.string.es_activity_login_password_mandatory_error), String.valueOf(password.getError()));
        assertTrue(!login.isFinishing());
        // After a login the server data holds an authToken, as the first test reads; finding none
        // shows that neither submit reached the server.
        assertTrue(!server.data.toString().contains("authToken"));
    }
}
