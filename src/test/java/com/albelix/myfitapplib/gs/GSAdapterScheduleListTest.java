/*
 * Builds GSScheduleItem objects from booking-response JSON and feeds them to
 * GSAdapterScheduleList. It then inflates the group and child views with null parents and reads
 * the text and visibility of the row views. Both tests set the system time format to 12-hour
 * before building the adapter, so the expected times show both the 12-hour formatting and the
 * conversion to the site's time zone.
 */
package com.albelix.myfitapplib.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GS schedule groups classes by their day at the site, with 12-hour times, availability and booking badges. */
@RunWith(RobolectricTestRunner.class)
public class GSAdapterScheduleListTest {

    /**
     * Uses Australia/Sydney as the site zone unless a test passes another one.
     */
    private static GSScheduleItem item(String name, long start, String status, int available) throws Exception {
        return item("Australia/Sydney", name, start, status, available);
    }

    private static GSScheduleItem item(String zone, String name, long start, String status, int available) throws Exception {
        GSScheduleItem item = new GSScheduleItem();
        // org.json accepts the unquoted keys and single quotes; the zone, name, status and slot
        // start (sUTC, in epoch seconds) are spliced into the template.
        item.readFromBookingResponse(new JSONObject("{bookingRef:1, status:'" + status + "', activity:{id:'a', n:'" + name
                + "', type:{id:'t', n:'Court'}, site:{id:'s', timezone:'" + zone + "'}}, slot:{sUTC:" + start + "}}"));
        // Availability and total are set after parsing; with a total of 10, an item with 3 free
        // shows "3 / 10".
        item.slotsAvailable = available;
        item.slotsTotal = 10;
        return item;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void classesAreGroupedByTheirDayAtTheSite() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the system 12/24 setting to 12-hour before the adapter reads any times.
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        List<GSScheduleItem> items = new ArrayList<>();
        items.add(item("Noon squash", 1894583700L, "", 0));      // 2030-01-14 01:15Z = Mon 12:15 in Sydney
        items.add(item("Late squash", 1894536000L, "BookedPaid", 3)); // 2030-01-13 12:00Z = Sun 23:00 in Sydney
        items.add(item("Night squash", 1894543200L, "", 3));     // 2030-01-13 14:00Z = Mon 01:00 in Sydney
        GSAdapterScheduleList adapter = new GSAdapterScheduleList(activity);

        adapter.setData(items);

        // Three items make two groups by Sydney date: Night squash is 14:00Z on Sunday, but Monday
        // 01:00 at the site, so it joins Noon squash rather than Late squash.
        assertEquals(2, adapter.getGroupCount());
        assertTrue(text(adapter.getGroupView(0, true, null, null), R.id.title).startsWith("Sunday, "));
        assertTrue(text(adapter.getGroupView(1, true, null, null), R.id.title).startsWith("Monday, "));
        // Group 0 holds only Late squash; its 23:00 site time shows as "11:00", with the meridiem
        // in a separate view.
        View booked = adapter.getChildView(0, 0, false, null, null);
        assertEquals("11:00", text(booked, R.id.gs_schedule_list_item_time));
        // A BookedPaid status shows the booking badge and hides the availability text.
        assertEquals(View.VISIBLE, booked.findViewById(R.id.gs_schedule_list_item_booking_status).getVisibility());
        assertEquals(View.INVISIBLE, booked.findViewById(R.id.gs_schedule_list_item_wait_status).getVisibility());
        // Night squash (01:00) is the first Monday row, ahead of Noon squash (12:15), although it
        // was added after it, so rows are ordered by start time.
        View open = adapter.getChildView(1, 0, false, null, null);
        assertEquals("Night squash", text(open, R.id.gs_schedule_list_item_title));
        assertEquals("3 / 10", text(open, R.id.gs_schedule_list_item_wait_status));
        View full = adapter.getChildView(1, 1, false, null, null);
        assertEquals("12:15", text(full, R.id.gs_schedule_list_item_time));
        // With no free slots the row reads "Wait 0" instead of "0 / 10".
        assertEquals("Wait 0", text(full, R.id.gs_schedule_list_item_wait_status));
    }

    @Test
    public void aSiteTimeReadsWithTheSitesAmPm() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        List<GSScheduleItem> items = new ArrayList<>();
        // With an Auckland site zone, 10:30Z is 23:30, which must read 11:30 PM, so the AM/PM
        // follows the site's time.
        items.add(item("Pacific/Auckland", "Late squash", 1894617000L, "", 3)); // 2030-01-14 10:30Z = 23:30 in Auckland
        GSAdapterScheduleList adapter = new GSAdapterScheduleList(activity);

        adapter.setData(items);

        View row = adapter.getChildView(0, 0, false, null, null);
        // Time and meridiem are separate TextViews and are joined here for one comparison.
        assertEquals("11:30 PM", text(row, R.id.gs_schedule_list_item_time) + " " + text(row, R.id.gs_schedule_list_item_time_meridiem));
    }
}
