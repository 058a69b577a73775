/*
 * Drives a forced logout end to end against a stub server. A partner profile request for provider
 * 21 fails with code 1013, and the error handler logs that provider out and removes its stored
 * user. The test then checks both the local store and the server's data. setUp prepares both
 * sides: the server links identity L-5 of provider 21 to its first user and knows partner member
 * anna with password new. The device stores an mf user and a provider 21 user whose password is
 * old, both in account 7.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.home.RunApp;
import com.albelix.membership.MFPartnerProfileRequest;
import com.albelix.modal.AppUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The card screen's forced logout: the partner answers 1013 for the stored user, who is logged out and removed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutManagerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        JSONObject sl = server.data.getJSONObject("sl");
        // Gives the server's first user an external identity for provider 21 with id L-5; this is
        // the link the logout must remove, as checked at the end.
        sl.getJSONArray("users").getJSONObject(0).append("externalIdentities",
                new JSONObject().put("id", "L-5").put("providerId", "21").put("type", 1));
        sl.append("partnerMembers", new JSONObject().put("providerId", "21").put("username", "anna").put("password", "new"));
        RunApp.startApp(server, 12);
        // Done after startApp and before the saves, so the two users saved below are the ones the
        // test works with.
        Config.getInstance().clearUser();
        save("mf-7", "mf", "u-100", null);
        save("21", "legend", "L-5", "anna");
    }

    /**
     * Stores a user under providerId in account 7 with password old. For provider 21 this differs
     * from the password new that the server holds for anna.
     */
    private static void save(String providerId, String type, String memberId, String userName) {
        AppUser user = new AppUser();
        user.setProviderId(providerId);
        user.setProviderType(type);
        user.setMemberId(memberId);
        user.setAccountId("7");
        user.setUserName(userName);
        user.setPassword("old");
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aForcedLogoutRemovesTheProvidersUser() throws Exception {
        // The latch is released in one of three cases: on success, on any error other than 1013,
        // or once the logout callback has run. The one-element arrays carry values out of the
        // anonymous listener, which can only capture effectively final locals.
        final CountDownLatch done = new CountDownLatch(1);
        final MFResponseError[] error = new MFResponseError[1];
        final Boolean[] success = new Boolean[1];
        AppUser user = AppUser.getUserByProviderId("21");
        MFPartnerProfileRequest profile = new MFPartnerProfileRequest("21", 12, new SLApiClient.ResultListener<MFPartnerProfileRequest>() {
            public void onSuccessResponse(SLApiClient request, MFPartnerProfileRequest response) {
                done.countDown();
            }

            public void onErrorResponse(SLApiClient request, MFResponseError e) {
                error[0] = e;
                // Only code 1013 leads to the logout; any other error ends the wait at once and is
                // caught by the code assertion below.
                if (e.getCode() != 1013) {
                    done.countDown();
                    return;
                }
                // MFMembershipActivity.forceLogout
                LogoutManager.logout("21", new LogoutManager.Listener() {
                    @Override
                    public void onLogoutCompletionHandler(Boolean isSuccess, MFResponseError logoutError) {
                        success[0] = isSuccess;
                        AppUser.removeUserByProvider("21");
                        done.countDown();
                    }
                });
            }
        });
        profile.addBodyParam("username", user.getUserName());
        profile.addBodyParam("password", user.getPassword());
        profile.fire();
        // Fails if none of the three paths counted down within 15 seconds.
        assertTrue(done.await(15, TimeUnit.SECONDS));

        assertEquals(1013, error[0].getCode());
        assertEquals(Boolean.TRUE, success[0]);
        // Only the provider 21 user is gone; the mf user of the current account must still be
        // there.
        assertNull(AppUser.getUserByProviderId("21"));
        assertNotNull(AppUser.getMFUserForCurrentAccount());
        // the SL API no longer links the provider's identity to the member
        JSONObject member = server.data.getJSONObject("sl").getJSONArray("users").getJSONObject(0);
        assertEquals(0, member.getJSONArray("externalIdentities").length());
    }
}
