/*
 * Fires BL requests at the stub server's BL base url through a Result listener whose fire method
 * sends a request and waits up to ten seconds for a callback. One test loads a single class by id.
 * Another signs a member in with BLRefreshAndProfileRequest, then loads the profile with the saved
 * token sent as a bearer header. The last test runs that whole sign-in and profile test, then
 * sends a profile request without the header and expects an error with no response.
 */
package com.albelix.blClass.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelix.accounts.User;
import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.modal.AppUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** BL: a class loads from the BL base url; the signed-in member's profile loads. */
@RunWith(RobolectricTestRunner.class)
public class BLSingleClassRequestTest {

    private StubServer server;

    /**
     * Each Result has its own latch of count one, so every request needs a fresh Result.
     */
    static class Result implements BaseApiClient.Listener<Object> {
        final CountDownLatch done = new CountDownLatch(1);
        Object response;
        MFResponseError error;

        public void onSuccessResponse(BaseApiClient request, Object result) {
            response = result;
            done.countDown();
        }

        public void onErrorResponse(BaseApiClient request, MFResponseError e) {
            error = e;
            done.countDown();
        }

        Result fire(BaseApiClient request) throws InterruptedException {
            request.fire();
            assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void classLoads() throws Exception {
        Result result = new Result();
        result.fire(new BLSingleClassRequest(server.getUrl(StubServer.BL), "c-1", result));

        // The class request passes itself to the listener, with the parsed class held in item.
        assertEquals("Pilates", ((BLSingleClassRequest) result.response).item.title);
    }

    @Test
    public void profileOfTheSignedInMemberLoads() throws Exception {
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("41");
        user.setProviderType("bl");
        user.save();
        Result signedIn = new Result();
        BLRefreshAndProfileRequest signIn = new BLRefreshAndProfileRequest(server.getUrl(StubServer.BL), signedIn);
        signIn.setProviderId(41);
        signIn.setUsername("member@riverside.example");
        signIn.setPassword("bl-pass");
        // Signing in first stores a token on the AppUser for provider 41, which the profile
        // request then sends as its bearer token.
        signedIn.fire(signIn);

        Result result = new Result();
        BLUserProfile profile = new BLUserProfile(server.getUrl(StubServer.BL), result);
        profile.addHeader("Authorization", "Bearer " + AppUser.getUserByProviderId("41").getToken());
        result.fire(profile);

        assertEquals("Robin", ((User) result.response).getFirstName());
    }

    @Test
    public void aProfileCallAfterALoadedOneFailsWithAnError() throws Exception {
        // Runs the whole previous test as setup, including its asserts, so a failure there fails
        // this test too.
        profileOfTheSignedInMemberLoads();

        Result result = new Result();
        // No Authorization header is added to this profile request.
        result.fire(new BLUserProfile(server.getUrl(StubServer.BL), result));

        assertNull(result.response);
        assertNotNull(result.error);
    }
}
