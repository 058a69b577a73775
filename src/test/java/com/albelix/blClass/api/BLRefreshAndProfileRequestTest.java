/*
 * Fires BLRefreshAndProfileRequest at the stub server's BL url for a saved BL AppUser with
 * provider id 41 and account id 7. The listener and refresh share one latch and the response and
 * error fields, so each test fires only one request. The success test expects the listener to
 * receive the request itself and BLConfig to hold the member's user id. The other test expects an
 * error code after a wrong password.
 */
package com.albelix.blClass.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.blClass.model.BLConfig;
import com.albelix.modal.AppUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** BL: signing in again refreshes the member's BL config; wrong credentials are 1007 (INVALID_LOGIN). */
@RunWith(RobolectricTestRunner.class)
public class BLRefreshAndProfileRequestTest {

    private StubServer server;
    /**
     * The count is one: once it is released, a second request in the same test would not be waited
     * for.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private Object response;
    private MFResponseError error;

    private final BaseApiClient.Listener<Object> listener = new BaseApiClient.Listener<Object>() {
        public void onSuccessResponse(BaseApiClient request, Object result) {
            response = result;
            done.countDown();
        }

        public void onErrorResponse(BaseApiClient request, MFResponseError e) {
            error = e;
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        // Saves a BL AppUser for provider 41, the same id that refresh passes to setProviderId.
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("41");
        user.setProviderType("bl");
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BLRefreshAndProfileRequest refresh(String password) throws Exception {
        BLRefreshAndProfileRequest request = new BLRefreshAndProfileRequest(server.getUrl(StubServer.BL), listener);
        request.setProviderId(41);
        request.setUsername("member@riverside.example");
        request.setPassword(password);
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return request;
    }

    @Test
    public void refreshReadsTheMembersBLConfig() throws Exception {
        BLRefreshAndProfileRequest request = refresh("bl-pass");

        // The success callback receives the request object itself as its result.
        assertEquals(request, response);
        assertEquals(Integer.valueOf(3301), BLConfig.getInstance().getUserId());
    }

    @Test
    public void wrongPasswordIsInvalidLogin() throws Exception {
        refresh("wrong");

        assertEquals(1007, error.getCode());
    }
}
