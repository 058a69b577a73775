/*
 * Holds one action that a beacon configuration attaches to entering or leaving a region: a
 * notification title, message and url, plus refire settings that MFBeaconManager uses to throttle
 * repeats. The constructor reads each field from JSON on its own, so a missing or wrongly typed
 * key leaves only that field null.
 */
package com.albelix.beacon;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconEvent {
    enum Event{
        ENTER,LEAVE
    }

    private Event event;
    private String title;
    private String message;
    private String url;
    /**
     * Seconds that must pass before another event with the same refireAfterScope may notify again;
     * when null, MFBeaconManager leaves the cutoff at the current time.
     */
    private Integer refireAfter;
    private String refireAfterScope;


    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getRefireAfter() {
        return refireAfter;
    }

    public void setRefireAfter(Integer refireAfter) {
        this.refireAfter = refireAfter;
    }

    public String getRefireAfterScope() {
        return refireAfterScope;
    }

    public void setRefireAfterScope(String refireAfterScope) {
        this.refireAfterScope = refireAfterScope;
    }

    public BeaconEvent(JSONObject jsonObject)
    {
        try {
            // valueOf accepts only the exact names ENTER or LEAVE. Any other string throws
            // IllegalArgumentException, which this JSONException catch does not cover, so it
            // leaves the constructor.
            setEvent(Event.valueOf(jsonObject.getString("event")));
        } catch (JSONException e) {

        }


        try {
            setTitle(jsonObject.getString("title"));
        } catch (JSONException e) {

        }

        try {
            setMessage(jsonObject.getString("message"));
        } catch (JSONException e) {

        }

        try {
            setUrl(jsonObject.getString("url"));
        } catch (JSONException e) {

        }

        try {
            // getInt also accepts a numeric string. Any other value throws JSONException and
            // leaves refireAfter null.
            setRefireAfter(jsonObject.getInt("refireAfter"));
        } catch (JSONException e) {

        }

        try {
            setRefireAfterScope(jsonObject.getString("refireAfterScope"));
        } catch (JSONException e) {

        }

    }
}
