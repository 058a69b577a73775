/*
 * Static helpers for model parsing and display: typed lists from JSON arrays, colour conversion
 * and fading, text cleanup and localised weekday names.
 */
package com.albelix.myfitapplib.model;

import android.graphics.Color;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONTools {

    //Weekday strings, starting with Monday
    private static int [] week_days=new int[] {
            R.string.Monday,
            R.string.Tuesday,
            R.string.Wednesday,
            R.string.Thursday,
            R.string.Friday,
            R.string.Saturday,
            R.string.Sunday
    };

    /**
     * Each element is made with T's no-argument constructor and then filled by readIO. An element
     * whose class can't be instantiated or accessed is skipped, so the list can be shorter than
     * the array, while JSON errors propagate.
     */
    public static <T extends JSONReadable> ArrayList<T> getList(Class<T> c, JSONArray ja)
            throws IOException, JSONException {
        int n=ja.length();
        ArrayList<T> result=new ArrayList<T>(n);


        for(int i=0;i<n;i++){
            // 1. Call class default (no args) constructor
            // 2. Read JSON data from the object passing the JSON Object
            try {
                T t=c.newInstance();
                t.readIO(ja.getJSONObject(i));
                result.add(t);
            } catch (InstantiationException|IllegalAccessException  ignored) {
            }
        }
        return result;
    }


    public static int convertColor(int color){
        // Masks out the three RGB bytes and forces full opacity, so 0x336699 gives 0xFF336699.
        return Color.rgb((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff));
    }

    public static int convertColor(String color){
       return Color.parseColor("#"+color);
    }

    /**
     * Opacity from 0 to 1 scales to alpha from 0 to 255 by truncation, so 0.5 gives 127; the input
     * colour's own alpha is dropped.
     */
    public static int calcColor(int color, float opacity){
        return Color.argb((int)(opacity*255), Color.red(color),Color.green(color),Color.blue(color));

    }

    public static String trimString(String src){
        return src.replace("&nbsp;"," ").replace("\r\n","").replace("<br />","\n").replace("<br/>","\n");
    }

    public static String getWeekDay(int dayOfWeek){
        // 1 maps to Monday and 7 to Sunday; values above 7 or below 0 throw
        // ArrayIndexOutOfBoundsException.
        --dayOfWeek;
        //0(Monday)...6(Sunday); a day of 0 wraps to Sunday
        if(dayOfWeek==-1) dayOfWeek=6;
        return App.instance().getString(week_days[dayOfWeek]);
    }
}
