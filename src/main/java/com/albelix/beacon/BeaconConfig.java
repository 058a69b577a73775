/*
 * Builds one beacon's settings and its ordered list of events from a JSON object, and exposes them
 * through read-only getters.
 */
package com.albelix.beacon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconConfig {
    private Integer id;
    private Integer locationId;
    private String uuid;
    private Integer major;
    private Integer minor;
    /**
     * Starts empty and is never reassigned, so getEvents() does not return null even when the JSON
     * has no events key.
     */
    private List<BeaconEvent> events = new ArrayList<BeaconEvent>();

    public BeaconConfig(JSONObject jsonObject)
    {
        // Each field is read separately, so a missing or non-numeric value leaves only that
        // Integer null.
        try {
            this.id = jsonObject.getInt("id");
        } catch (JSONException e) {

        }

        try {
            this.locationId = jsonObject.getInt("locationId");
        } catch (JSONException e) {

        }

        try {
            this.uuid = jsonObject.getString("uuid");
        } catch (JSONException e) {

        }

        try {
            this.major = jsonObject.getInt("major");
        } catch (JSONException e) {

        }

        try {
            this.minor = jsonObject.getInt("minor");
        } catch (JSONException e) {

        }

        try {
            // Events are added in order, and the whole loop shares one try. An entry that is not
            // an object therefore ends the loop: [obj, 5, obj] keeps only the first event.
            JSONArray eventsJson = jsonObject.getJSONArray("events");
            for (int i = 0; i < eventsJson.length(); i++) {
                events.add(new BeaconEvent(eventsJson.getJSONObject(i)));
            }
        } catch (JSONException e) {

        }
    }

    public Integer getId() {
        return id;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public List<BeaconEvent> getEvents() {
        return events;
    }
}
