/*
 * Sends Legend requests to the StubServer and checks their effects by reading the server's live
 * "legend" JSON instead of the responses. setUp starts the app on club 12 through startApp, which
 * waits for the home screen and the config, then saves a Legend AppUser with a member id and an
 * access token. send gives each request a new latch and clears error, so a null error after a call
 * means that call succeeded.
 */
package com.albelix.legend.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Legend: a reservation posted with the member's token is stored and goes into the cart, removing that cart item
 * removes it; an unknown session is not found (1008); a voucher is removed, the order paid with the stored card, the
 * card removed (paying then fails), a wait-list entry removed.
 */
@RunWith(RobolectricTestRunner.class)
public class LegendReservationRequestTest {

    private StubServer server;
    /**
     * Created here so that reserve, which uses this latch without replacing it, works as the first
     * call of a test.
     */
    private CountDownLatch done = new CountDownLatch(1);
    private MFResponseError error;

    /**
     * Success stores nothing; the tests read the request's own fields or the server data instead.
     */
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
        RunApp.startApp(server, 12);
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("42");
        user.setProviderType("legend");
        user.setMemberId("contact-1");
        user.setAccessToken("legend-token-1");
        // The user is saved before any request fires, so the requests sent later in each test go
        // out as this member with this token.
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(BaseApiClient request) throws Exception {
        done = new CountDownLatch(1);
        error = null;
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
    }

    private JSONObject legend() throws Exception {
        return server.data.getJSONObject("legend");
    }

    /**
     * Unlike send, reserve neither renews the latch nor clears error, so it only works as the
     * first request of a test.
     */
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
        // The request's reservationId must match the identifier of the first reservation that the
        // server stored.
        assertEquals(request.reservationId, legend().getJSONArray("reservations").getJSONObject(0).getString("identifier"));

        // The cart array is read before the removal and its length is checked after it, so the
        // server has to change this same array in place for the check to pass.
        JSONArray cart = legend().getJSONArray("orders").getJSONObject(0).getJSONArray("orderItems");
        // Item index 2 is the one the reservation placed in the cart; removing it leaves 2 items
        // and also removes the stored reservation.
        String itemId = cart.getJSONObject(2).getString("identifier");
        send(new LegendRemoveCartItemRequest(server.getUrl(StubServer.LEGEND), "o-1", itemId, listener));
        assertNull(error);
        assertEquals(2, cart.length());
        assertEquals(0, legend().getJSONArray("reservations").length());
    }

    @Test
    public void voucherRemovedOrderPaidCardAndWaitListEntryRemoved() throws Exception {
        String url = server.getUrl(StubServer.LEGEND);
        send(new LegendRemoveVoucherApi(url, "o-1", "oi-1", listener));
        assertNull(error);
        // After removal, the first order item no longer has a "voucher" key at all.
        assertFalse(legend().getJSONArray("orders").getJSONObject(0).getJSONArray("orderItems").getJSONObject(0).has("voucher"));

        send(new LegendPaymentCardRemoveApi(url, "card-1", listener));
        assertNull(error);
        send(new LegendPayOrder(url, "o-1", listener));
        // With card-1 removed, paying is expected to fail with code 1005.
        assertEquals(1005, error.getCode());

        // Puts a new stored card straight into the server data, so the second attempt can pay with
        // it.
        legend().getJSONArray("contacts").getJSONObject(0).getJSONArray("paymentMethods").put(new JSONObject().put("identifier", "card-2"));
        send(new LegendPayOrder(url, "o-1", listener));
        assertNull(error);
        assertTrue(legend().getJSONArray("orders").getJSONObject(0).getBoolean("paid"));

        send(new LegendRemoveFromWaitListRequest(url, "s-2", "w-1", listener));
        assertNull(error);
        assertEquals(0, legend().getJSONArray("waitingList").length());
    }

    @Test
    public void unknownSessionIsNotFound() throws Exception {
        reserve("s-9");

        // reserve does not check the error itself, so the test reads the 1008 code that the
        // callback stored.
        assertEquals(1008, error.getCode());
    }
}
