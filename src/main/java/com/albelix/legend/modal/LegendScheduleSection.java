/*
 * Groups the schedule items that fall on one date, keeping the full list, a separate filtered
 * list, and the display strings for date, day, month and title. getListMonthId turns actualDate
 * into its month number.
 */
package com.albelix.legend.modal;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LegendScheduleSection {
    /**
     * Both lists start empty rather than null; the setters replace the list objects instead of
     * copying into them.
     */
    public ArrayList<LegendScheduleItem> classList = new ArrayList<LegendScheduleItem>();
    public  ArrayList<LegendScheduleItem> filteredClassList = new ArrayList<LegendScheduleItem>();
    public String date;
    public String day;
    public String title;
    public String month;
    public Date actualDate;

    public String key;

    public java.sql.Date startTime;


    public ArrayList<LegendScheduleItem> getClassList() {
        return classList;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public void setClassList(ArrayList<LegendScheduleItem> classList) {
        this.classList = classList;
    }

    public void setFilteredClassList(ArrayList<LegendScheduleItem> filteredClassList) {
        this.filteredClassList = filteredClassList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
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
     * Takes a java.sql.Date, which is a subclass of java.util.Date, and stores it in the
     * java.util.Date field.
     */
    public void setActualDate(java.sql.Date actualDate) {
        this.actualDate = actualDate;
    }
    public Date getActualDate() {
        return actualDate;
    }

    /**
     * Formats actualDate as a two-digit month and parses it, so a date in March gives "03" and
     * then 3. A null date throws inside format and the catch returns 0, so 0 means there is no
     * usable date.
     */
    public long getListMonthId(){
        long monthId = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM", Locale.getDefault());
            String value = simpleDateFormat.format(getActualDate());

            Log.d(value,"date");
            monthId = Long.valueOf(value);
        }catch(Exception e){
            monthId = 0;
        }
        return monthId;
    }
}
