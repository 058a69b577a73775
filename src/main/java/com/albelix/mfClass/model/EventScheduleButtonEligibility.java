/*
 * Holds a request description read from JSON: the HTTP method, the URL and the request body kept
 * as JSON text.
 */
package com.albelix.mfClass.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class EventScheduleButtonEligibility {
    private String method;
    private String url;
    public String bodyString;

    public EventScheduleButtonEligibility() {
    }

    /**
     * Each key is read in its own try block, so a missing "httpMethod", "url" or "httpBody" leaves
     * only that field null while the others still load.
     */
    public EventScheduleButtonEligibility(JSONObject obj) {
        try {
            method = obj.getString("httpMethod");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            url = obj.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject body = obj.getJSONObject("httpBody");
            bodyString = body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
