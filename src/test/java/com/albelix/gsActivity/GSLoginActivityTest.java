/*
 * Each test starts a StubServer and the app on it, then drives GSLoginActivity through logIn.
 * logIn types the credentials, clicks login and waits for the screen to finish or a dialog to
 * appear. The results are read from the activity's result code, from the AppUser store looked up
 * by provider id, and from the server's userAccounts.
 */
package com.albelix.gsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;
import com.albelix.module.GSActivityModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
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

/* The GS login against the stand-in server: the member's GS token is stored per provider and the screen closes with
 * result 4; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class GSLoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.startApp(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static GSLoginActivity logIn(GSActivityModule module, String username, String password) throws Exception {
        // The module is parcelled under Module.PARCEL_KEY, the extra the screen is opened with.
        Intent intent = new Intent(App.instance(), GSLoginActivity.class).putExtra(Module.PARCEL_KEY, Parcels.wrap(module));
        GSLoginActivity login = Robolectric.buildActivity(GSLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.gs_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.gs_login_password)).setText(password);
        login.findViewById(R.id.gs_login_btn_login).performClick();
        // Up to 300 rounds of 50 ms, about 15 seconds; a finishing screen marks success and a
        // dialog marks a refusal, so either ends the wait and the caller asserts which.
        for (int i = 0; i < 300 && !login.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    /**
     * Builds a module that differs only in its identity provider id; the token is then found under
     * that id as a string, as "51" and "52" below show.
     */
    private static GSActivityModule provider(int identityProviderId) {
        GSActivityModule module = new GSActivityModule();
        module.setIdentityProviderId(identityProviderId);
        return module;
    }

    @Test
    public void aMemberLogsInToGSAndTheTokenIsStored() throws Exception {
        // A module with no identity provider id set; the test expects the token under the key
        // "gs-7" in this case.
        GSLoginActivity login = logIn(new GSActivityModule(), "member@riverside.example", "gs-pass");

        assertTrue(login.isFinishing());
        assertEquals(GSLoginActivity.GS_LOGIN_RESULT_SUCCESS, shadowOf(login).getResultCode());
        // Only the token's start is fixed, so only the prefix is compared.
        assertTrue(AppUser.getUserByProviderId("gs-7").getAccessToken().startsWith("jwt-9001-"));
        assertEquals("member@riverside.example",
                server.data.getJSONObject("myfitapp").getJSONArray("userAccounts").getJSONObject(0).getString("username"));
    }

    @Test
    public void twoProvidersInTurnKeepTheirOwnTokensAndAWrongPasswordIsRefused() throws Exception {
        logIn(provider(51), "member@riverside.example", "gs-pass");
        // A second provider's login, which must not overwrite the first provider's token.
        logIn(provider(52), "partner@riverside.example", "gs-pass-2");
        String first = AppUser.getUserByProviderId("51").getAccessToken();
        assertTrue(first.startsWith("jwt-9001-"));
        assertTrue(AppUser.getUserByProviderId("52").getAccessToken().startsWith("jwt-9002-"));

        // Same provider as the second login but with a wrong password; the wait ends on the error
        // dialog, not on finishing.
        GSLoginActivity wrong = logIn(provider(52), "partner@riverside.example", "wrong");

        assertFalse(wrong.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The refused login leaves provider 51's token as it was.
        assertEquals(first, AppUser.getUserByProviderId("51").getAccessToken());
    }
}
