package de.appsonair.android.utils;

// Stands for DateTimeUtil of the appsonair Android utility library, which can't be had here:
// only the members the code calls, formatting an instant as wall-clock time in a given time zone.

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    public static String getTimeZoneAdjustedDateString(DateFormat format, TimeZone timeZone, Date date) {
        DateFormat adjusted = (DateFormat) format.clone();
        adjusted.setTimeZone(timeZone);
        return adjusted.format(date);
    }

    public static String getTimeZoneAdjustedDateString(DateFormat format, TimeZone timeZone, long epochSeconds) {
        return getTimeZoneAdjustedDateString(format, timeZone, new Date(epochSeconds * 1000L));
    }
}
