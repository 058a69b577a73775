/*
 * Starts the app against a stub server and stores an mf user for account 7. It then fires
 * UserConsent without a listener and polls the server's first SL user until a consent object
 * appears, for about 5 seconds at most. The consent must arrive with consentDirty set to false.
 */
package com.albelix.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** App.onCreate fires UserConsent with no listener: the consent still reaches the SL API for the account's user. */
@RunWith(RobolectricTestRunner.class)
public class UserConsentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.startApp(server, 12);
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("mf-7");
        user.setProviderType("mf");
        user.setMemberId("u-100");
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void consentReachesTheServerWithoutListener() throws Exception {
        new UserConsent(null).fire();

        JSONObject user = server.data.getJSONObject("sl").getJSONArray("users").getJSONObject(0);
        // Polls up to 100 times, 50 ms apart, because the request completes on another thread.
        for (int i = 0; i < 100 && !user.has("consent"); i++) {
            Thread.sleep(50);
        }
        assertTrue(user.has("consent"));
        assertFalse(user.getJSONObject("consent").getBoolean("consentDirty"));
    }
}
