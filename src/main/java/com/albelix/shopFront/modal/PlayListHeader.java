/*
 * Holds a playlist section's header text, thumbnail, visibility and view-all link, read from a
 * widget JSON object with each key parsed independently so absent keys leave fields null or false.
 */
package com.albelix.shopFront.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayListHeader{
    public String title;
    public String subTitle;
    public String description;
    public String filterUrl;
    public String image;
    /**
     * Stays false when "hidden" is absent, so headers show by default.
     */
    public boolean hidden;
    public String viewAllLabel;
    public String viewAllUrl;

    public PlayListHeader(){

    }

    public PlayListHeader(JSONObject widgetObj){
        try {
            title = widgetObj.getString("title");
        } catch (JSONException e) { }

        try {
            subTitle = widgetObj.getString("subTitle");
        } catch (JSONException e) { }

        try {
            description = widgetObj.getString("description");
        } catch (JSONException e) { }

        try {
            filterUrl = widgetObj.getString("filterUrl");
        } catch (JSONException e) { }

        try {
            image = widgetObj.getJSONObject("thumbnail").getString("high");
        } catch (JSONException e) { }

        try {
            hidden = widgetObj.getBoolean("hidden");
        } catch (JSONException e) { }

        // Label and url share one try block: if "label" is missing, url is not read either, while
        // a missing url still keeps the label.
        try {
            JSONObject viewAllObj = widgetObj.getJSONObject("viewAll");
            viewAllLabel = viewAllObj.getString("label");
            viewAllUrl = viewAllObj.getString("url");
        } catch (JSONException e) { }
    }
}
