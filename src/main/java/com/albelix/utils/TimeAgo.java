/*
 * Turns Date values into short, localized relative labels. getTimeSectionAgo works in whole
 * calendar days in the default time zone, while getTimeAgo compares against the current clock at
 * minute, hour and day granularity. Both read strings through App's resources and fall back to
 * DateUtils.getLocalTimeDayString for older dates. getLocaledNumber renders counts with Arabic
 * (Saudi) digits when the selected language is "ar" and with US English digits otherwise.
 */
package com.albelix.utils;

import android.content.res.Resources;

import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for date formatting
 */
public class TimeAgo {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * 86,400,000 ms, which still fits in an int.
     */
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * make date string more readable
     */
    public static String getTimeSectionAgo(Date time) {


        // Formatting both dates as yyMMdd and parsing them back truncates each to local midnight,
        // so the time of day cannot change the day count; a message sent at 23:50 and read at
        // 00:10 the next day counts as one day.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        dateFormatter.setTimeZone(TimeZone.getDefault());
        String dateMessageSent = dateFormatter.format(time);

        Date today = new java.util.Date();
        SimpleDateFormat todayFormatter = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        todayFormatter.setTimeZone(TimeZone.getDefault());
        String todayStr = todayFormatter.format(today);

        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat sdfParse = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        sdfParse.setTimeZone(TimeZone.getDefault());

        // If parsing throws, the exception is swallowed and the untruncated dates are compared
        // instead.
        try {
            today = sdf.parse(todayStr);

            time = sdfParse.parse(dateMessageSent);

        } catch (ParseException e) {
            ;
        }

        long diffInMs = today.getTime() - time.getTime();
        Resources resources = App.instance().getResources();
        // Rounding absorbs 23- and 25-hour days around daylight saving changes: 23 h divided by 24
        // h is 0.958, which rounds to 1.
        int diffInDays = (int) Math.round(diffInMs / (double) DAY_MILLIS);
        // A date in the future gives a negative difference and is shown as today; 1 gives
        // yesterday, 2 to 7 a day count, and 8 or more a formatted date.
        if (diffInDays < 1) {
            return resources.getString(R.string.today);
        } else if (diffInDays < 2) {
            return resources.getString(R.string.yesterday);
        } else if ((diffInDays < 8)) {
            return String.format(resources.getString(R.string.days_ago), "" + diffInDays);
        } else {
            return DateUtils.getLocalTimeDayString(time);
        }
    }

    /**
     * formatting date to readable string with hours and minutes
     */
    public static String getTimeAgo(Date date) {
        long current = date.getTime();
        // Values below 10^12 are taken as seconds, so 1,600,000,000 becomes 1,600,000,000,000 ms.
        if (current < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            current *= 1000;
        }

        long now = System.currentTimeMillis();
        // Future or non-positive timestamps fall back to "just now" rather than producing a
        // negative difference.
        if (current > now || current <= 0) {
            return App.instance().getResources().getString(R.string.just_now);
        }

        final long diff = now - current;
        // Integer division truncates each count: 3 h 40 min gives 3 hours, and 90 to 119 minutes
        // gives a count of 1.
        if (diff < MINUTE_MILLIS) {
            return App.instance().getResources().getString(R.string.just_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return App.instance().getResources().getString(R.string.a_minute_ago);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return String.format(App.instance().getResources().getString(R.string.minutes_ago), "" + getLocaledNumber(diff / MINUTE_MILLIS));
        } else if (diff < 90 * MINUTE_MILLIS) {
            return App.instance().getResources().getString(R.string.an_hour_ago);
        } else if (diff < 24 * HOUR_MILLIS) {
            return String.format(App.instance().getResources().getString(R.string.hours_ago), "" + getLocaledNumber(diff / HOUR_MILLIS));
        } else if (diff < 48 * HOUR_MILLIS) {
            return App.instance().getResources().getString(R.string.yesterday);
        } else if (diff < 7 * DAY_MILLIS) {
            return String.format(App.instance().getResources().getString(R.string.days_ago), "" + getLocaledNumber(diff / DAY_MILLIS));
        } else {
            return DateUtils.getLocalTimeDayString(date);
        }
    }

    /**
     * coverting digits into EN or AR, depending on selected language
     */
    public static String getLocaledNumber(long value) {
        // US English is the default, so 1234 formats as "1,234" with Latin digits.
        Locale locale = new Locale("en", "US");
        NumberFormat numberFormat = NumberFormat.getInstance(locale);

        String selectedLanguage = Config.getInstance().getSelectedLanguage();
        if (selectedLanguage != null &&
                "ar".equals(selectedLanguage)) {
            // For Arabic the Saudi locale's format replaces the default, which uses Arabic-Indic
            // digits.
            Locale arabicLocale = new Locale("ar", "SA");
            numberFormat = NumberFormat.getInstance(arabicLocale);
        }

        return numberFormat.format(value);
    }

}
