/*
 * Holds a BL site's id, name and time zone parsed from JSON; each key is read on its own, so a
 * missing one leaves only that field at its default, null or Europe/London for the zone.
 */
package com.albelix.blClass.model;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class BLSite {
    private String id;
    private String name;
    private TimeZone timeZone = TimeZone.getTimeZone("Europe/London");

    public BLSite() {
    }

    public BLSite(JSONObject jsonObject) {
        try {
            id = jsonObject.getString("Id");
        } catch (JSONException ignore) {
        }
        try {
            name = jsonObject.getString("Name");
        } catch (JSONException ignore) {
        }
        try {
            // An unknown zone id gives GMT rather than an exception.
            timeZone = TimeZone.getTimeZone(jsonObject.getString("TimeZone"));
        } catch (JSONException ignore) {
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
