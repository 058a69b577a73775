/*
 * Holds a badge's label, colours, gravity and opacity read from a JSON object, each key parsed on
 * its own so a missing or wrongly typed key leaves only that field at its default.
 */
package com.albelix.shopFront.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayListBadge {
    private String label;
    private String bgColor;
    private String textColor;
    private String grvity;
    /**
     * Fully opaque unless the JSON supplies "alpha"; the double is narrowed to float.
     */
    private float alpha = 1;

    public PlayListBadge(){

    }

    public PlayListBadge(JSONObject widgetObj){
        try {
            label = widgetObj.getString("label");
        } catch (JSONException e) { }

        try {
            bgColor = widgetObj.getString("bgColor");
        } catch (JSONException e) { }

        try {
            textColor = widgetObj.getString("textColor");
        } catch (JSONException e) { }

        try {
            grvity = widgetObj.getString("grvity");
        } catch (JSONException e) { }

        try {
            alpha = (float) widgetObj.getDouble("alpha");
        } catch (JSONException e) { }
    }
}
