/*
 * Each test starts a StubServer and the app on it, saves a GS AppUser through signIn, fires one
 * request and waits on the shared latch. It then checks what the listener captured in response or
 * error.
 */
package com.albelix.gsClass.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * GS: the member's top-ups come with the club's api key and the member's credentials; a wrong password is 1007; an
 * unreachable server's error has the title string as title; a booking loads for the account that the request names.
 */
@RunWith(RobolectricTestRunner.class)
public class GSGetTopUpListApiTest {

    private StubServer server;
    /**
     * Counts down once, on success or error, so each test fires a single request.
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
        RunApp.startApp(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Saves member 9001's GS account for account 7 and provider 43 with the given password, so the
     * same member can be tried with the right password or a wrong one.
     */
    private void signIn(String password) {
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("43");
        user.setProviderType("gs");
        user.setMemberId("9001");
        user.setUserName("member@riverside.example");
        user.setPassword(password);
        user.save();
    }

    /**
     * Saves the account first, then fires the top-up request and waits up to 10 seconds for either
     * callback.
     */
    private void topUpsFor(String password) throws Exception {
        signIn(password);
        new GSGetTopUpListApi(listener).fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void topUpsOfTheClub() throws Exception {
        topUpsFor("gs-pass");

        // The answer is a list holding two top-ups.
        assertEquals(2, ((ArrayList<?>) response).size());
    }

    @Test
    public void wrongPasswordIsUnauthorised() throws Exception {
        topUpsFor("wrong");

        // The refused password comes back as error code 1007.
        assertEquals(1007, error.getCode());
    }

    @Test
    public void anUnreachableServerGivesTheErrorTitleAsTitle() throws Exception {
        // With the server stopped first, the request cannot connect; tearDown stops it again
        // afterwards.
        server.stop();
        topUpsFor("gs-pass");

        // This failure gives code 1006 together with the app's default unknown-error title and
        // message strings.
        assertEquals(1006, error.getCode());
        assertEquals(App.instance().getString(R.string.default_unknown_error_title), error.getTitle());
        assertEquals(App.instance().getString(R.string.default_unknown_error_message), error.getDescription());
    }

    @Test
    public void theBookingOfTheNamedAccountLoads() throws Exception {
        signIn("gs-pass");
        // The request names provider "43", the one signIn saved, and asks for booking 5001.
        MyBookingsRequest request = new MyBookingsRequest("43", listener);
        request.bookingRef = 5001;
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));

        // A single booking comes back as one GSScheduleItem rather than a list.
        assertTrue(response instanceof GSScheduleItem);
    }
}
