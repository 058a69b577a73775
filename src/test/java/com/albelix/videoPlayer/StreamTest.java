/*
 * Parses a live stream's JSON into a Stream, sends it through an Android Parcel with Parceler and
 * checks the copy read back. Every assertion therefore covers both the JSON parsing and the parcel
 * round trip.
 */
package com.albelix.videoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import com.albelix.shopFront.modal.TagColorMode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamTest {

    @Test
    public void liveStreamParsesIngestReactionsAndTagsAndSurvivesParcel() throws Exception {
        Stream stream = new Stream(new JSONObject("{\"id\":\"v1\",\"title\":\"Morning flow\",\"status\":\"LIVE\","
                + "\"duration\":90000,\"ingestSettings\":{\"width\":640,\"height\":360,\"frameRate\":30},"
                + "\"commentConfig\":{\"reactionsEnabled\":true},\"reactions\":[{\"key\":\"like\",\"count\":3}],"
                + "\"tags\":[{\"id\":\"t1\",\"name\":\"Yoga\"}],\"sharedTags\":[{\"id\":\"t2\",\"name\":\"Club\"}]}"));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(stream), 0);
        // Rewinds the parcel so the read starts from the beginning of what was just written.
        parcel.setDataPosition(0);
        Stream back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals(VideoStreamStatus.LIVE, back.getStatus());
        // A LIVE status still yields type VOD here, and canStart is false for it.
        assertEquals(VideoStreamType.VOD, back.getType());
        assertFalse(back.canStart());
        assertEquals(640, back.getWidth());
        assertEquals(360, back.getHeight());
        assertEquals(30, back.getFrameRate());
        assertEquals(1200, back.getKbpsVideo());
        // The duration 90000 is shown as "01:30", which matches 90000 milliseconds, 90 seconds, in
        // minutes and seconds.
        assertEquals("01:30", back.duration);
        assertEquals("like", back.reactions.get(0).getKey());
        assertEquals(3, back.reactions.get(0).getCount());
        // The first item, from tags, is FILLED; the second, Club from sharedTags, is LINK, so tags
        // come before shared tags in items.
        assertEquals(TagColorMode.FILLED, back.items.get(0).colorMode);
        assertEquals("Club", back.items.get(1).name);
        assertEquals(TagColorMode.LINK, back.items.get(1).colorMode);
    }
}
