/*
 * Tests GS requests against a StubServer. setUp saves a GS AppUser for account 7, provider 43 and
 * member 9001, the member the requests here are expected to run as. Each test fires one request
 * through fire, which waits on the shared latch, then reads what the listener captured.
 */
package com.albelix.gsActivity.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.gsActivity.adapter.MyBookingsListAdapter;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.model.gs.GSSessionStatusType;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** GS: a booking the member made shows in their booking list; a price update returns the price for the count. */
@RunWith(RobolectricTestRunner.class)
public class GSBookingRequestsTest {

    private StubServer server;
    /**
     * Counts down on success or error and only once, so each test fires a single request; a second
     * fire would not wait.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Written by the listener and read only after the await, which orders the write before the
     * read.
     */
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
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("43");
        user.setProviderType("gs");
        user.setMemberId("9001");
        user.setUserName("member@riverside.example");
        user.setPassword("gs-pass");
        // The account is saved with the same account id, provider and member the server data uses
        // for this member.
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fire(BaseApiClient request) throws Exception {
        request.fire();
        // This message shows when neither callback came within 10 seconds.
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void bookingMadeShowsInMyBookings() throws Exception {
        // The server reads its data on its own threads, so the edit locks on the same object.
        synchronized (server.data) {
            server.data.getJSONObject("gs").getJSONArray("bookings").put(new JSONObject(
                    "{bookingRef:5002, memberId:'9001', status:'BookedPaid', activity:{id:'a-2', n:'Spin 45'}}"));
        }

        fire(new GSMyBookingsApi(listener));

        MyBookingsListAdapter.BookingsData data = (MyBookingsListAdapter.BookingsData) response;
        // One booking was already listed for the member, so the added one is the second, at index
        // 1.
        assertEquals(2, data.bookings.size());
        assertEquals(GSSessionStatusType.BOOKED_PAID, data.bookings.get(1).getBookingStatus());
        assertEquals("Spin 45", data.bookings.get(1).title);
    }

    @Test
    public void priceUpdateReturnsTheNewPrice() throws Exception {
        UpdatePrice request = new UpdatePrice(listener);
        request.addParam("activityId", "a-1");
        request.addParam("count", "2");

        fire(request);

        // UpdatePrice hands itself to the listener, and its results are kept in its own fields.
        assertEquals(request, response);
        assertEquals("17.00", request.price);
        // Both values are read from the request after the answer: the price as a string and the
        // pay option's total as a double, compared to within 0.001.
        assertEquals(20.0, request.payOption.getTotalValue(), 0.001);
    }
}
