/*
 * A named, typed template parsed from JSON and made parcelable through @Parcel.
 */
package com.albelix.myfitapplib.model;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Template {

    public String name;
    public String type;

    public Template() {

    }

    public Template(JSONObject jsonObject) throws IOException, JSONException {

        // A missing key is ignored silently and leaves name or type null, so the constructor does
        // not throw for missing keys.
        try {
            this.name = jsonObject.getString("name");
        } catch (JSONException e) {}

        try {
            this.type = jsonObject.getString("type");
        } catch (JSONException e) {}
    }
}
