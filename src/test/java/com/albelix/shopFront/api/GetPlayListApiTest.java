/*
 * Fires each shop-front request against a StubServer from club.json and waits for its callback.
 * load gives every request a fresh latch, so one test can fire several requests in turn. Successes
 * and errors both land in the single result field, and the caller casts it to the type it expects:
 * a list of sections, one section, a TagInfo, or an MFResponseError.
 */
package com.albelix.shopFront.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.home.RunApp;
import com.albelix.shopFront.modal.PlayListLayoutAdapterType;
import com.albelix.shopFront.modal.PlayListSection;
import com.albelix.shopFront.modal.TagInfo;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Shop front from the SL API: the page's widgets, a collection, a tag's videos and the live streams load. */
@RunWith(RobolectricTestRunner.class)
public class GetPlayListApiTest {

    private StubServer server;
    private Object result;
    /**
     * Not final, because load replaces it for every request.
     */
    private CountDownLatch done;

    private final SLApiClient.ResultListener<Object> listener = new SLApiClient.ResultListener<Object>() {
        public void onSuccessResponse(SLApiClient r, Object response) {
            result = response;
            done.countDown();
        }

        public void onErrorResponse(SLApiClient r, MFResponseError error) {
            // Errors share the result field, and the caller casts to MFResponseError.
            result = error;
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

    private Object load(SLApiClient request) throws InterruptedException {
        // A latch that has already counted down stays at zero, so reusing one would let await
        // return before the next callback.
        done = new CountDownLatch(1);
        request.fire();
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void shopFrontWidgetsBecomeHeaderRowAndStripSections() throws Exception {
        ArrayList<PlayListSection> sections = (ArrayList<PlayListSection>) load(new GetPlayListApi("sf-1", listener));

        // The page's widgets become four sections: a header, two grid sections, then a tag strip.
        assertEquals(4, sections.size());
        assertTrue(sections.get(0).isHeaderSection);
        assertEquals("New videos", sections.get(0).header.title);
        assertEquals("Morning flow", sections.get(1).rows.get(0).items.get(0).title);
        assertEquals("30:00", sections.get(1).rows.get(0).items.get(0).duration);
        // isLastRowInGridSection is false for the first grid section and true for the second,
        // which marks the end of the grid run.
        assertFalse(sections.get(1).isLastRowInGridSection);
        assertEquals("HIIT blast", sections.get(2).rows.get(0).items.get(0).title);
        assertTrue(sections.get(2).isLastRowInGridSection);
        assertEquals(PlayListLayoutAdapterType.tag_strip_list_text, sections.get(3).type);
        assertEquals(2, sections.get(3).rows.get(0).items.size());
    }

    @Test
    public void collectionTagAndLiveStreamsLoad() throws Exception {
        // The collection endpoint returns a single PlayListSection rather than a list.
        PlayListSection collection = (PlayListSection) load(new GetPlayListCollectionApi("w-1", listener));
        assertEquals(1, collection.rows.size());
        assertEquals(2, collection.rows.get(0).items.size());

        TagInfo tag = (TagInfo) load(new GetTagInfo("t-3", listener));
        assertEquals("Casey", tag.name);
        assertEquals("HIIT blast", tag.items.get(0).title);
        assertEquals(2, tag.items.size());

        PlayListSection live = (PlayListSection) load(new GetLiveStreamsApi("w-3", listener));
        assertEquals("Live spin", live.rows.get(0).items.get(0).title);
        assertTrue(live.rows.get(0).items.get(0).isLive);

        // sf-2 fails with code 1005, and the error carries both a title and a description.
        MFResponseError error = (MFResponseError) load(new GetPlayListApi("sf-2", listener));
        assertEquals(1005, error.getCode());
        assertTrue(error.hasErrorTitle() && error.hasErrorDescription());
    }
}
