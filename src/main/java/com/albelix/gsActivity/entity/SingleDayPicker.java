/*
 * Builds one day's slot grid from a JSON object. For each bookable item it makes a GSSlot per
 * entry in "slots" and sets the slot's site time zone and display time. It then files the slot
 * under its minute of the day in the item's slots map. While it does this it tracks the earliest
 * and latest minutes, and from those and the frequency it derives how many rows the grid needs.
 * The day label and the 12- or 24-hour pattern are set lazily from the first slot.
 */
package com.albelix.gsActivity.entity;

import android.text.format.DateFormat;

import com.albelix.gsActivity.utils.Utils;
import com.albelix.myfitapplib.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleDayPicker
{
    /**
     * Starts above any minute of day (the highest is 1439), so the first slot always lowers it;
     * maxTime starts at 0 and is raised.
     */
    public int minTime = 9999;
    public int maxTime = 0;
    /**
     * Minute step between grid rows, and the divisor for numberOfRows.
     */
    public int frequency = 0;
    public int numberOfRows = 0;
    public HashMap<String,BookableItem> bookableItems = new HashMap<String,BookableItem>();
    public  Long maxBookableTime;
    private String day;
    private String hourFormat;
    private boolean is24HourFormat = false;
    /**
     * Set when at least one slot carries a non-null slotsAvailable value.
     */
    public boolean hasAnySlotHaveSpaces = false;

    /**
     * An exception outside a single slot is logged, and the object keeps whatever items and slots
     * were parsed before it.
     */
    public SingleDayPicker(JSONObject aobjDataForDay)
    {
        try
        {
            this.frequency = aobjDataForDay.getInt("frequency");
            this.maxBookableTime = aobjDataForDay.getLong("maxBookableTime");
            JSONArray objBookableItemArray = aobjDataForDay.getJSONArray("bookableItems");
            TimeZone timeZone = TimeZone.getTimeZone(aobjDataForDay.getString("siteTimezone"));
            for(int i=0,l=objBookableItemArray.length();i<l;i++)
            {
                JSONObject objBookableItem = objBookableItemArray.getJSONObject(i);
                BookableItem objBookableItemNew = new BookableItem();
                objBookableItemNew.setName(objBookableItem.getString("n"));
                objBookableItemNew.setId(objBookableItem.getString("id"));
                // Items are keyed by id, so a repeated id replaces the earlier item in the map.
                this.bookableItems.put(objBookableItemNew.getId(),objBookableItemNew);
                JSONArray objSlotArray = objBookableItem.getJSONArray("slots");
                for(int j=0,jl=objSlotArray.length();j<jl;j++)
                {
                    try
                    {
                        JSONObject objSlot = objSlotArray.getJSONObject(j);
                        GSSlot objGSSlot = new GSSlot(objSlot);
                        objGSSlot.setSiteTimezone(timeZone);
                        objGSSlot.setBookableItem(objBookableItemNew);
                        if (objGSSlot.getSlotsAvailable() != null) {
                            this.hasAnySlotHaveSpaces = true;
                        }
                        // getHourFormat must run before is24HourFormat is read below, because it
                        // sets that flag on its first call.
                        SimpleDateFormat sdf = new SimpleDateFormat(getHourFormat());
                        sdf.setTimeZone(timeZone);
                        // sUTC holds seconds, which are scaled to the milliseconds that Date
                        // expects.
                        Long st = objSlot.getLong("sUTC");
                        st *= 1000;
                        Date start = new Date(st);
                        // The day label comes from the first slot that gets this far, formatted in
                        // the site time zone.
                        if (this.day == null) {
                            SimpleDateFormat daySdf = new SimpleDateFormat("dd-MM-yy");
                            daySdf.setTimeZone(timeZone);
                            this.day = daySdf.format(start);
                        }
                        //SETTING DISPLAY TEXT
                        String time = sdf.format(start);
                        if(this.is24HourFormat) {
                            objGSSlot.setDisplayText(time);
                        } else {
                            // The 12-hour pattern "hh:mm-a" gives text such as "02:30-PM", so
                            // splitting on "-" yields the time "02:30" and the marker "PM".
                            String[] parts = time.split("-");
                            objGSSlot.setDisplayText(parts[0]);
                            objGSSlot.setAmPm(parts[1]);
                        }
                        Calendar start_calendar = GregorianCalendar.getInstance();
                        start_calendar.setTime(start);
                        // Setting the zone after the time keeps the same instant, and the hour and
                        // minute fields are then read in the site's zone.
                        start_calendar.setTimeZone(timeZone);

                        // Minutes since local midnight; for example, 14:30 gives 14*60+30 = 870.
                        int position = start_calendar.get(Calendar.HOUR_OF_DAY)*60+start_calendar.get(Calendar.MINUTE);
                        // Two slots of one item starting in the same minute share a key, so the
                        // later one replaces the earlier.
                        objBookableItemNew.slots.put(Integer.toString(position), objGSSlot);

                        //keeping minimum time
                        if( position< minTime) {
                            minTime = position;
                        }
                        //keeping maximum time
                        if(position > maxTime) {
                            maxTime = position;
                        }
                    }
                    catch (Exception e)
                    {
                        Utils.log(e.getMessage());
                        // a failing slot ends the slot list of this item
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            Utils.log(e.getMessage());
        }
        // Rows are computed only when both bounds moved off their starting values. With min 540,
        // max 1020 and frequency 30, (480/30)+1 = 17 rows. A frequency of 0 here throws
        // ArithmeticException out of the constructor.
        if(minTime != 9999 && maxTime != 0)
        {
            this.numberOfRows = ((maxTime-minTime)/this.frequency) +1;
        }
    }

    /**
     * Chosen once from the device's 24-hour setting through the App.instance() context and then
     * cached.
     */
    public String getHourFormat() {
        if (hourFormat == null) {
            if (!DateFormat.is24HourFormat(App.instance())) {
                hourFormat = "hh:mm-a";
            } else {
                hourFormat = "HH:mm";
                is24HourFormat = true;
            }
        }

        return hourFormat;
    }

    /**
     * Null when no slot was parsed.
     */
    public String getDay() {
        return day;
    }
}
