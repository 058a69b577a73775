/*
 * Builds GS schedule items from booking JSON and checks that nested activity, type, site and slot
 * values are read, that items sort by slot start, and that they keep their state through a
 * Parceler wrap and a Parcel round trip. The `late` booking carries every field. The `early`
 * booking carries only an activity id and a slot with a start and spaces, so the absent values
 * must come back as null instead of failing. Private lists are filled by reflection before the
 * round trip, so they are covered by it too.
 */
package com.albelix.gsClass.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.albelix.gsActivity.entity.BookableItem;
import com.albelix.myfitapplib.model.gs.GSSessionStatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.InjectionUtil;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSScheduleItemTest {

    /**
     * Each item starts empty and is filled only by readFromBookingResponse; malformed JSON throws
     * from the JSONObject constructor and fails the test.
     */
    private static GSScheduleItem booking(String json) throws Exception {
        GSScheduleItem item = new GSScheduleItem();
        item.readFromBookingResponse(new JSONObject(json));
        return item;
    }

    @Test
    public void bookingParsesSortsAndSurvivesParcel() throws Exception {
        // A waiting-list booking with a full site, including its time zone; its slot has no
        // spaces, so slotsAvailable should be null.
        GSScheduleItem late = booking("{\"bookingRef\":7,\"status\":\"BookedOnWaitingList\",\"waitListPos\":2,"
                + "\"activity\":{\"id\":\"a1\",\"n\":\"Squash\",\"type\":{\"id\":\"t1\",\"n\":\"Racket\"},"
                + "\"site\":{\"id\":\"s1\",\"n\":\"North\",\"timezone\":\"Europe/Berlin\"}},"
                + "\"slot\":{\"sUTC\":1700003600,\"eUTC\":1700007200}}");
        // A minimal booking whose start of 1700000000 is 3600 seconds before the start of `late`,
        // which is 1700003600; the sort below depends on that gap.
        GSScheduleItem early = booking("{\"bookingRef\":8,\"status\":\"BookedPaid\",\"activity\":{\"id\":\"a2\"},"
                + "\"slot\":{\"sUTC\":1700000000,\"spaces\":3}}");

        assertEquals("Racket", late.getType().getName());
        assertEquals("Europe/Berlin", late.getSite().getTimeZone().getID());
        // assertSame, not assertEquals: the slot must hold the very TimeZone object the item
        // holds, not an equal copy.
        assertSame(late.timeZone, late.getSlot().getSiteTimezone());
        assertEquals(GSSessionStatusType.BOOKED_WAITLIST, late.getBookingStatus());
        assertEquals(Long.valueOf(1700003600L), late.getSlot().getStartTime());
        // A slot without "spaces" gives null rather than 0, so callers can tell "unknown" from
        // "full".
        assertNull(late.getSlot().getSlotsAvailable());
        assertEquals(Integer.valueOf(3), early.getSlot().getSlotsAvailable());

        List<GSScheduleItem> list = new ArrayList<>(Arrays.asList(late, early));
        // Sorting uses the items' own compareTo; 1700000000 is less than 1700003600, so `early`
        // comes first even though it was added second.
        Collections.sort(list);
        assertSame(early, list.get(0));

        BookableItem court = new BookableItem();
        court.setId("c1");
        court.setName("Court 1");
        // These lists are written straight into private fields through InjectionUtil, so the
        // parcel round trip below also covers the list contents.
        InjectionUtil.setField(GSScheduleItem.class, late, "bookableItems", new ArrayList<>(Arrays.asList(court)));
        InjectionUtil.setField(GSScheduleItem.class, late, "addonOptions",
                new ArrayList<>(Arrays.asList(new AddOnOption(new JSONObject("{\"id\":\"r\",\"name\":\"Racket hire\",\"cost\":2.5}")))));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(late), 0);
        // The Parcel must be rewound before reading; otherwise readParcelable starts after the
        // written data and finds nothing.
        parcel.setDataPosition(0);
        GSScheduleItem back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals("Squash", back.title);
        assertEquals(GSSessionStatusType.BOOKED_WAITLIST, back.getBookingStatus());
        // The waiting-list position of 2 from the JSON must survive the round trip along with the
        // status.
        assertEquals(2, back.waitListPos);
        assertEquals("Racket", back.getType().getName());
        assertEquals("North", back.getSite().getName());
        assertEquals("Europe/Berlin", back.getSite().getTimeZone().getID());
        assertEquals(Long.valueOf(1700007200L), back.getSlot().getEndTime());
        assertEquals(7, back.getSlot().getBookingRef());
        // GenericType carries the List<BookableItem> element type through the reflective read,
        // which a plain class literal cannot.
        List<BookableItem> items = InjectionUtil.getField(new InjectionUtil.GenericType<List<BookableItem>>(), GSScheduleItem.class, back, "bookableItems");
        assertEquals("Court 1", items.get(0).getName());
        List<AddOnOption> addons = InjectionUtil.getField(new InjectionUtil.GenericType<List<AddOnOption>>(), GSScheduleItem.class, back, "addonOptions");
        // The JSON cost of 2.5 is expected to come back as a Float.
        assertEquals(Float.valueOf(2.5f), addons.get(0).getCost());
    }
}
