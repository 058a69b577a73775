package com.albelix.legend.modal;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Site extends LegendActivitySection {
    private TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
    public Site() {
    }

    public Site(JSONObject jsonObject) {
        try {
            String id = jsonObject.getString("identifier");
            setId(id);
        } catch (JSONException ignore) {
        }
        try {
            String name = jsonObject.getString("name");
            setName(name);
        } catch (JSONException ignore) {
        }
        try {
            String userTimeZone = jsonObject.getString("timeZone");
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
