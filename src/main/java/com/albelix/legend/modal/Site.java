/*
 * Site section built from JSON with its identifier and name set through the inherited setters and
 * its time zone taken from an ID string. The Parcel annotation lets Site$$Parcelable copy it,
 * including the private time zone.
 */
package com.albelix.legend.modal;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Site extends LegendActivitySection {
    private TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
    /**
     * Site$$Parcelable.read needs this empty constructor before filling fields.
     */
    public Site() {
    }

    public Site(JSONObject jsonObject) {
        try {
            setId(jsonObject.getString("identifier"));
        } catch (JSONException ignore) {
        }
        try {
            setName(jsonObject.getString("name"));
        } catch (JSONException ignore) {
        }
        try {
            String userTimeZone = jsonObject.getString("timeZone");
            // TimeZone.getTimeZone returns GMT for an unknown ID instead of throwing, so a bad
            // value gives GMT rather than the London default.
            this.timeZone = TimeZone.getTimeZone(userTimeZone);
        } catch (JSONException ignore){
        }
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
