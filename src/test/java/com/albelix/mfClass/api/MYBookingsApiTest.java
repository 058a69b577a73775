/*
 * Fires MYBookingsApi and EventRequest against a StubServer after RunApp.startApp and checks what
 * the success callback delivers. Result's fire blocks up to ten seconds for either callback, so
 * each test can read result.response straight after it. The bookings tests store an mf AppUser
 * with member id u-100 and add two reservations for that member to the server data.
 */
package com.albelix.mfClass.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.eventTypeList.EventRequest;
import com.albelix.home.RunApp;
import com.albelix.mfClass.model.MFScheduleItem;
import com.albelix.modal.AppUser;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** MF: the member's bookings in a date range, and the club's event types, come from the SL api. */
@RunWith(RobolectricTestRunner.class)
public class MYBookingsApiTest {

    private StubServer server;

    /**
     * The latch counts down once, so a second fire on the same Result would not wait for its
     * callback.
     */
    static class Result implements SLApiClient.ResultListener<Object> {
        final CountDownLatch done = new CountDownLatch(1);
        Object response;
        MFResponseError error;

        public void onSuccessResponse(SLApiClient request, Object response) {
            this.response = response;
            done.countDown();
        }

        public void onErrorResponse(SLApiClient request, MFResponseError error) {
            this.error = error;
            done.countDown();
        }

        Result fire(SLApiClient request) throws InterruptedException {
            request.fire();
            assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.startApp(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MYBookingsApi bookingsOfAMemberWithTwo(Result result) throws Exception {
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("mf-7");
        user.setProviderType("mf");
        user.setMemberId("u-100");
        user.save();
        // The two reservations point at events ev-2 and ev-1. The range test expects only one of
        // them, named Spin, to fall inside its one-day window.
        synchronized (server.data) {
            server.data.getJSONObject("sl").getJSONArray("reservations")
                    .put(new JSONObject("{id:'r-1', userId:'u-100', eventId:'ev-2'}"))
                    .put(new JSONObject("{id:'r-2', userId:'u-100', eventId:'ev-1'}"));
        }
        return new MYBookingsApi(result);
    }

    @Test
    public void bookingsInTheRangeLoad() throws Exception {
        Result result = new Result();
        MYBookingsApi request = bookingsOfAMemberWithTwo(result);
        // Both bounds are set straight on the request's public fields before it is fired.
        request.fromDate = "2030-01-11T00:00:00Z";
        request.toDate = "2030-01-12T00:00:00Z";

        result.fire(request);

        ArrayList<?> bookings = (ArrayList<?>) result.response;
        assertEquals(1, bookings.size());
        assertEquals("Spin", ((MFScheduleItem) bookings.get(0)).getName());
    }

    @Test
    public void bookingsWithoutARangeAskForAllOfThem() throws Exception {
        Result result = new Result();
        MYBookingsApi request = bookingsOfAMemberWithTwo(result);

        // With neither bound set, the path is just the member's reservations, built from the
        // stored user's member id, and both reservations come back.
        assertEquals("user/u-100/reservations", request.getPath());
        result.fire(request);
        assertEquals(2, ((ArrayList<?>) result.response).size());
    }

    @Test
    public void eventTypesLoad() throws Exception {
        Result result = new Result();
        EventRequest request = new EventRequest(result);

        result.fire(request);

        // EventRequest passes itself as the response and fills eventList. Each event type's URL is
        // expected to be absolute, under the server's SL base URL.
        assertEquals(request, result.response);
        assertEquals("Yoga", request.eventList.get(0).getName());
        assertEquals(server.getUrl(StubServer.SL) + "/eventTypes/e1/events", request.eventList.get(0).getEventTypeUrl());
    }
}
