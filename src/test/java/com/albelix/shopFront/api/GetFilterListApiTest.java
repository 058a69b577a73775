/*
 * Fires GetFilterListApi against a StubServer started from club.json and pointed at club 12. A
 * shared listener stores either the result or the error and releases a latch, which fetch waits on
 * before the assertions read the stored fields.
 */
package com.albelix.shopFront.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.home.RunApp;
import com.albelix.shopFront.modal.TagGroupSection;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The shop front's filter comes from the SL API and parses into its tag groups; a shop front without one is 1005. */
@RunWith(RobolectricTestRunner.class)
public class GetFilterListApiTest {

    private StubServer server;
    /**
     * JUnit creates a new test instance for each test, so a single-count latch serves each test.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private Object response;
    private MFResponseError error;

    /**
     * Both callbacks count down, so await returns on success and on error alike.
     */
    private final SLApiClient.ResultListener<Object> listener = new SLApiClient.ResultListener<Object>() {
        public void onSuccessResponse(SLApiClient request, Object result) {
            response = result;
            done.countDown();
        }

        public void onErrorResponse(SLApiClient request, MFResponseError e) {
            error = e;
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GetFilterListApi fetch(String shopFrontId) throws InterruptedException {
        GetFilterListApi request = new GetFilterListApi(shopFrontId, listener);
        request.fire();
        // Waits at most 10 s and fails with "no callback" if neither callback runs.
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return request;
    }

    @Test
    public void filterHoldsTheShopFrontsTagGroups() throws Exception {
        GetFilterListApi request = fetch("sf-1");

        assertNull(error);
        // After the response, the request holds the filter config id it resolved for sf-1.
        assertEquals("sf-1-filter", request.tagFilterConfigId);
        // A successful result is an ArrayList of TagGroupSection, cast unchecked.
        ArrayList<TagGroupSection> groups = (ArrayList<TagGroupSection>) response;
        assertEquals(2, groups.size());
        assertEquals("Workout", groups.get(0).title);
        assertEquals(2, groups.get(0).items.size());
        assertEquals("Casey", groups.get(1).items.get(0).name);
    }

    @Test
    public void shopFrontWithoutFilterIsNoData() throws Exception {
        // Shop front sf-2 has no filter, so the error path runs with code 1005 and response stays
        // null.
        fetch("sf-2");

        assertNull(response);
        assertEquals(1005, error.getCode());
    }
}
