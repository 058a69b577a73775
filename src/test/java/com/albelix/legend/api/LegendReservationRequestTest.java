package com.albelix.legend.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Legend: a reservation posted with the member's token is stored; an unknown session is not found (1008). */
@RunWith(RobolectricTestRunner.class)
public class LegendReservationRequestTest {

    private StubServer server;
    private final CountDownLatch done = new CountDownLatch(1);
    private MFResponseError error;

    private final BaseApiClient.Listener<Object> listener = new BaseApiClient.Listener<Object>() {
        public void onSuccessResponse(BaseApiClient request, Object response) {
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
        Application app = RuntimeEnvironment.getApplication();
        Config.getInstance().setAccountId(7);
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("42");
        user.setProviderType("legend");
        user.setMemberId("contact-1");
        user.setAccessToken("legend-token-1");
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LegendReservationRequest reserve(String sessionId) throws Exception {
        LegendReservationRequest request = new LegendReservationRequest(server.getUrl(StubServer.LEGEND), sessionId, listener);
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return request;
    }

    @Test
    public void reservationIsStoredForTheSession() throws Exception {
        LegendReservationRequest request = reserve("s-1");

        assertNotNull(request.reservationId);
        assertEquals(request.reservationId, server.data.getJSONObject("legend").getJSONArray("reservations").getJSONObject(0).getString("identifier"));
    }

    @Test
    public void unknownSessionIsNotFound() throws Exception {
        reserve("s-9");

        assertEquals(1008, error.getCode());
    }
}
