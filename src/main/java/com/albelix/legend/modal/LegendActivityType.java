/*
 * Activity type record built either from a JSON object or, through the no-argument constructor, by
 * its parcel reader.
 */
package com.albelix.legend.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.FIELD)
public class LegendActivityType extends LegendActivitySection {

    /**
     * Each key is read independently and a missing one is skipped. name falls back to prefLabel
     * only when name is still null after the first lookup.
     */
    public LegendActivityType(JSONObject activityType){
        try {
            this.setId(activityType.getString("identifier"));
        } catch (JSONException e) {
        }

        try {
            this.setName(activityType.getString("name"));
        } catch (JSONException e) {
        }

        if(this.name == null){
            try {
                this.setName(activityType.getString("prefLabel"));
            } catch (JSONException e) {
            }
        }

    }

    public LegendActivityType() {
        super();
    }
}
