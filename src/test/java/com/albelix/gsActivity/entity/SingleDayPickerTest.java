/*
 * Parses one day of GS slot data into a SingleDayPicker and checks the grid it builds: times are
 * minutes after midnight in the site's time zone, and each court's slots are keyed by that minute
 * count as a string.
 */
package com.albelix.gsActivity.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleDayPickerTest {

    @Test
    public void dayOfSlotsParsesIntoGrid() throws Exception {
        // 1894442400 = 2030-01-12 10:00 UTC, 10:00 in London
        SingleDayPicker day = new SingleDayPicker(new JSONObject("{\"frequency\":30,\"maxBookableTime\":1894500000,"
                + "\"siteTimezone\":\"Europe/London\",\"bookableItems\":["
                + "{\"n\":\"Court 1\",\"id\":\"c1\",\"slots\":[{\"sUTC\":1894442400,\"spaces\":2},{\"sUTC\":1894444200}]},"
                + "{\"n\":\"Court 2\",\"id\":\"c2\",\"slots\":[{\"sUTC\":1894446000}]}]}"));

        assertEquals("12-01-30", day.getDay());
        // 10:00 is 600 minutes; the last slot, 1894446000, is 3600 s after it, at 11:00, so
        // maxTime is 660.
        assertEquals(600, day.minTime);
        assertEquals(660, day.maxTime);
        // From 600 to 660 in steps of the 30-minute frequency gives rows 600, 630 and 660, three
        // in all.
        assertEquals(3, day.numberOfRows);
        // True because Court 1's first slot has 2 spaces.
        assertTrue(day.hasAnySlotHaveSpaces);
        BookableItem court = day.bookableItems.get("c1");
        // 1894444200 is 1800 s after 10:00, so this slot sits at 10:30 under the key "630".
        GSSlot slot = court.slots.get("630");
        assertSame(court, slot.getBookableItem());
        assertEquals("Europe/London", slot.getSiteTimezone().getID());
        assertEquals(Long.valueOf(1894444200L), slot.getStartTime());
        assertEquals(1, day.bookableItems.get("c2").slots.size());
    }
}
