/*
 * Writes safe parcels by hand with SafeParcelWriter and reads them back through the Cast creators
 * for MediaQueueItem, MediaTrack and TextTrackStyle. Each block opens an object header, writes
 * fields under numeric ids and closes the header so the object's length is known. It then rewinds
 * the parcel and lets the creator read the object. The field ids are what tie each written value
 * to the field asserted afterwards.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each Cast creator reads back a safe parcel written in its field layout (unknown fields skipped). */
@RunWith(RobolectricTestRunner.class)
public class CastCreatorsTest {

    /**
     * After writing, the parcel's position is at its end, and createFromParcel reads from the
     * current position, so it must be set back to 0 first.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void queueItemAndTrackAndStyleReadBack() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's position. finishObjectHeader uses it to record
        // the object's total size, which tells the reader where the object stops.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, new MediaInfo("video-1"), 0, false);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.writeBoolean(parcel, 4, true);
        SafeParcelWriter.writeDouble(parcel, 5, 1.5);
        SafeParcelWriter.writeDouble(parcel, 6, 60.0);
        SafeParcelWriter.writeDouble(parcel, 7, 2.0);
        SafeParcelWriter.writeLongArray(parcel, 8, new long[]{1L, 2L}, false);
        SafeParcelWriter.writeString(parcel, 9, "{\"a\":1}", false);
        SafeParcelWriter.writeInt(parcel, 40, 99);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        MediaQueueItem item = (MediaQueueItem) new MediaQueueItemCreator().createFromParcel(rewound(parcel));
        assertEquals("video-1", item.media.contentId);
        assertEquals(7, item.itemId);
        assertTrue(item.autoplay);
        assertEquals(60.0, item.playbackDuration, 0);
        assertEquals(2.0, item.preloadTime, 0);
        assertArrayEquals(new long[]{1L, 2L}, item.activeTrackIds);
        assertEquals("{\"a\":1}", item.customData);

        // A new parcel for each object, so each creator reads from an object header at position 0.
        parcel = Parcel.obtain();
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, 11L);
        SafeParcelWriter.writeInt(parcel, 3, 1);
        SafeParcelWriter.writeString(parcel, 4, "subs.vtt", false);
        // Id 5 is left out, so the track is read with a gap between fields 4 and 6.
        SafeParcelWriter.writeString(parcel, 6, "English", false);
        SafeParcelWriter.writeString(parcel, 7, "en", false);
        SafeParcelWriter.writeInt(parcel, 8, 2);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        MediaTrack track = (MediaTrack) new MediaTrackCreator().createFromParcel(rewound(parcel));
        assertEquals(11L, track.id);
        assertEquals("subs.vtt", track.contentId);
        assertEquals("English", track.name);
        assertEquals("en", track.language);
        assertEquals(2, track.subtype);

        parcel = Parcel.obtain();
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloat(parcel, 2, 1.25f);
        // 0xFFFFFFFF is the int -1; the assertion compares the same literal, so all 32 bits must
        // survive the round trip.
        SafeParcelWriter.writeInt(parcel, 3, 0xFFFFFFFF);
        SafeParcelWriter.writeInt(parcel, 9, 4);
        SafeParcelWriter.writeString(parcel, 10, "serif", false);
        SafeParcelWriter.writeInt(parcel, 12, 3);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        TextTrackStyle style = (TextTrackStyle) new TextTrackStyleCreator().createFromParcel(rewound(parcel));
        assertEquals(1.25f, style.fontScale, 0);
        assertEquals(0xFFFFFFFF, style.foregroundColor);
        assertEquals(4, style.windowCornerRadius);
        assertEquals("serif", style.fontFamily);
        assertEquals(3, style.fontStyle);
    }
}
