/*
 * Drives MFSyncPartnerProfileRequest against a StubServer loaded from the club stub data, and
 * before each test RunApp.pointAppAt aims the app at that server. Each test fires a request with a
 * Result listener and blocks on its latch until a callback arrives. It then checks either the
 * returned object and the user data the server now holds, or the error's code and description. The
 * last test stops the server first, so the request cannot connect.
 */
package com.albelix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.albelix.aws.SLApiClient;
import com.albelix.home.RunApp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The SL API family: a request reaches the stand-in server and its answer or mapped error reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class MFSyncPartnerProfileRequestTest {

    private StubServer server;

    /**
     * Records whichever callback arrives and releases a latch of count one, so a test can wait for
     * the request's background work and then read response or error.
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

        Result await() throws InterruptedException {
            // Ten seconds bounds the wait, so a request that never calls back fails the test here
            // instead of hanging the run.
            assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The partnerProfile body parameter is added before fire so that it goes out with the posted
     * body; the success test then finds it stored on the server's sl user.
     */
    private Result sync(String userId, Result result) throws Exception {
        MFSyncPartnerProfileRequest request = new MFSyncPartnerProfileRequest(userId, result);
        request.addBodyParam("partnerProfile", new JSONObject().put("firstName", "Robin"));
        request.fire();
        return result.await();
    }

    @Test
    public void profileIsPostedAndStoredForTheUser() throws Exception {
        Result result = sync("u-100", new Result());

        assertNull(result.error);
        assertTrue(result.response instanceof MFSyncPartnerProfileRequest);
        // Reads the first sl user from the server's in-memory data, which is where the posted
        // profile is expected to land.
        JSONObject user = server.data.getJSONObject("sl").getJSONArray("users").getJSONObject(0);
        assertEquals("Robin", user.getJSONObject("partnerProfile").getString("firstName"));
    }

    @Test
    public void unknownUserIsNotFound() throws Exception {
        Result result = sync("u-404", new Result());

        assertEquals(1008, result.error.getCode());
        assertEquals("No user u-404", result.error.getDescription());
    }

    @Test
    public void unreachableServerGivesOneErrorInstance() throws Exception {
        // The server is stopped before the request is built, so fire cannot connect and the
        // request must take its error path.
        server.stop();
        Result result = new Result();
        MFSyncPartnerProfileRequest request = new MFSyncPartnerProfileRequest("u-100", result);
        request.fire();
        result.await();

        assertEquals(1006, result.error.getCode());
        // assertSame checks identity: the listener receives the very error object the request
        // keeps, not an equal copy.
        assertSame(request.getError(), result.error);
    }
}
