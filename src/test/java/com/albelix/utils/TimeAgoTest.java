/*
 * Checks TimeAgo's wording for dates a fixed span before now, and checks that section names follow
 * calendar days in the default time zone. ago subtracts its span from System.currentTimeMillis, so
 * each date is relative to the moment its assertion runs.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimeAgo words each age band, and names the day of a message section. */
@RunWith(RobolectricTestRunner.class)
public class TimeAgoTest {

    /**
     * One minute in milliseconds; the spans below are built from it, so 5 * 60 * MINUTE is five
     * hours.
     */
    private static final long MINUTE = 60 * 1000L;

    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    @Test
    public void eachAgeBandHasItsWords() {
        assertEquals("just now", TimeAgo.getTimeAgo(ago(30 * 1000L)));
        assertEquals("a minute ago", TimeAgo.getTimeAgo(ago(90 * 1000L)));
        assertEquals("10 minutes ago", TimeAgo.getTimeAgo(ago(10 * MINUTE)));
        assertEquals("an hour ago", TimeAgo.getTimeAgo(ago(60 * MINUTE)));
        assertEquals("5 hours ago", TimeAgo.getTimeAgo(ago(5 * 60 * MINUTE)));
        // Thirty hours back is named Yesterday rather than counted in hours.
        assertEquals("Yesterday", TimeAgo.getTimeAgo(ago(30 * 60 * MINUTE)));
        assertEquals("3 days ago", TimeAgo.getTimeAgo(ago(3 * 24 * 60 * MINUTE)));
        Date old = ago(10 * 24 * 60 * MINUTE);
        // Ten days back gets no relative words: the text equals DateUtils' local day string for
        // that date.
        assertEquals(DateUtils.getLocalTimeDayString(old), TimeAgo.getTimeAgo(old));
    }

    @Test
    public void sectionsAreNamedByDay() {
        assertEquals("Today", TimeAgo.getTimeSectionAgo(new Date()));
        // Exactly 24 hours back names the previous day.
        assertEquals("Yesterday", TimeAgo.getTimeSectionAgo(ago(24 * 60 * MINUTE)));
        assertEquals("3 days ago", TimeAgo.getTimeSectionAgo(ago(3 * 24 * 60 * MINUTE)));
    }

    @Test
    public void sectionsFollowTheLocalCalendar() {
        TimeZone zone = TimeZone.getDefault();
        // Switches the default zone to Tokyo, so Calendar.getInstance below gives today's midnight
        // there. The finally block restores the old zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            // Five minutes before that midnight is Yesterday and five minutes after is Today, so
            // the split follows the local calendar day, not the elapsed time.
            assertEquals("Yesterday", TimeAgo.getTimeSectionAgo(new Date(midnight.getTimeInMillis() - 5 * MINUTE)));
            assertEquals("Today", TimeAgo.getTimeSectionAgo(new Date(midnight.getTimeInMillis() + 5 * MINUTE)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
