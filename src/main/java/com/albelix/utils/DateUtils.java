/*
 * Formats and parses in UTC with the US locale, and shows dates in the phone's default locale and
 * zone. A new SimpleDateFormat is built on each call, since SimpleDateFormat instances are not
 * safe to share between threads. Parsing tries four patterns in turn and returns the first match,
 * or null.
 */
package com.albelix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/*
 * ISO 8601 strings in UTC (as the servers send them) and dates shown in the phone's time zone
 */
public class DateUtils {

    /**
     * The 'Z' is literal text. It is only correct because utcFormat sets the zone to UTC.
     */
    private static final String ISO8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String ISO8601_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static SimpleDateFormat utcFormat(String pattern) {
        // Locale.US keeps the digits ASCII whatever the phone's language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String getISO8601StringFromDate(Date date) {
        return utcFormat(ISO8601).format(date);
    }

    public static String getISO8601StringFromDateWithMilliSec(Date date) {
        return utcFormat(ISO8601_SSS).format(date);
    }

    /*
     * reads "...T..:..:...SSSZ", "...T..:..:..Z" or an offset form ("+0100", "+01:00"); null when it isn't a date
     */
    public static Date getDateFromISO8601_SSS_String(String dateString) {
        if (dateString == null) {
            return null;
        }
        // Turns an offset such as "+01:00" into "+0100", the form the Z pattern letter reads.
        String text = dateString.trim().replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        // Forms with a literal Z are tried before offset forms. For an offset form, the parsed
        // offset replaces the UTC zone set on the format.
        String[] patterns = {ISO8601_SSS, ISO8601, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = utcFormat(pattern);
                // Non-lenient, so an out-of-range field such as month 13 fails instead of rolling
                // over.
                format.setLenient(false);
                // parse needs the pattern to match from the start but ignores any text left after
                // it.
                return format.parse(text);
            } catch (ParseException e) {
            }
        }
        return null;
    }

    public static String getLocalTime24String(Date date) {
        // No zone is set, so the default time zone of the phone applies.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    public static String getLocalTimeDayString(Date date) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }

    public static String getLocalDateTimeString(Date date) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, Locale.getDefault()).format(date);
    }
}
