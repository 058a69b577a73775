/*
 * Holds one day's group of schedule items for a booking list, together with display strings for
 * date, title, day and month and the section's actual date. classList and filteredClassList are
 * set independently of each other, and getListMonthId derives a month number from actualDate.
 */
package com.albelix.mfClass.model;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MFBookingSection {
    public ArrayList<MFScheduleItem> classList = new ArrayList<>(); // scheduled items in day.
    public ArrayList<MFScheduleItem> filteredClassList = new ArrayList<>(); // scheduled items in day after filtering.
    public String date;
    public String title;
    public String day;
    public String key;
    public String month;
    public Date actualDate;

    public ArrayList<MFScheduleItem> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<MFScheduleItem> classList) {
        this.classList = classList;
    }

    public void setFilteredClassList(ArrayList<MFScheduleItem> filteredClassList) {
        this.filteredClassList = filteredClassList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public java.sql.Date startTime;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Accepts only java.sql.Date, which is stored in the java.util.Date field that getActualDate
     * returns.
     */
    public void setActualDate(java.sql.Date actualDate) {
        this.actualDate = actualDate;
    }

    public Date getActualDate() {
        return actualDate;
    }

    /**
     * Formats actualDate with pattern "MM" and parses the result, so a March date gives "03" and
     * then 3; a null date or any other failure returns 0.
     */
    public long getListMonthId() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("MM");
            String monthName = df.format(getActualDate()); //to convert Date to String, use format method of SimpleDateFormat class.
            Log.d(monthName, "date");
            return Long.valueOf(monthName);
        } catch (Exception e) {
            return 0;
        }

    }
}
