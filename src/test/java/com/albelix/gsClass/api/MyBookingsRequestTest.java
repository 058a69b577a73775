package com.albelix.gsClass.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** GS: one of the member's bookings comes from the booking list, for the GS account that the request names. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsRequestTest {

    private StubServer server;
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

    @Test
    public void theBookingOfTheNamedAccountLoads() throws Exception {
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("43");
        user.setProviderType("gs");
        user.setMemberId("9001");
        user.setUserName("member@riverside.example");
        user.setPassword("gs-pass");
        user.save();
        MyBookingsRequest request = new MyBookingsRequest("43", listener);
        request.bookingRef = 5001;
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));

        assertEquals(null, error);
        assertTrue(response instanceof GSScheduleItem);
    }
}
