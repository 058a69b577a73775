/*
 * Holds one legend category, an identifier and a name, filled from a JSON object or left empty by
 * the no-argument constructor.
 */
package com.albelix.legend.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LegendCategory {

    private String identifier;
    private String name;

    public LegendCategory() {
    }

    /**
     * Each key is read in its own try, so a missing key leaves only that field null and the other
     * is still read.
     */
    public LegendCategory(JSONObject json) {
        try {
            this.identifier = json.getString("identifier");
        } catch (JSONException e) {
        }

        try {
            this.name = json.getString("name");
        } catch (JSONException e) {
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }
}
