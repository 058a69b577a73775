/*
 * Facility model filled from a JSON object, or left empty through the no-argument constructor for
 * the parcel reader. Its private fields change only through the constructors and setters, and
 * facilityIds has no setter.
 */
package com.albelix.legend.modal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LegendFacility {

    private String identifier;
    private String name;

    public boolean isAvailable = false;

    private String facilityIds;

    public LegendFacility(){}

    public LegendFacility(JSONObject facilityDic){

        try {
            this.identifier = facilityDic.getString("identifier");
        } catch (JSONException e) {
        }


        // Without an identifier, the first entry of the facility array supplies one and the whole
        // array is kept as JSON text in facilityIds. If that first entry has no identifier,
        // facilityIds stays null.
        if(this.identifier == null){

            try {

                JSONArray jsArray = facilityDic.getJSONArray("facility");
                if(jsArray.length() > 0){

                    //here we are using the first element of array as idenifier
                    JSONObject jsFacility = jsArray.getJSONObject(0);
                     this.identifier = jsFacility.getString("identifier");
                     this.facilityIds = jsArray.toString();
                }

            } catch (JSONException e) {
            }

        }



        try {
            this.name = facilityDic.getString("name");
        } catch (JSONException e) {
        }

        // displayName is used only when name is absent. isAvailable stays false when its key is
        // missing or is not a boolean.
        if(this.name == null){

            try {
                this.name = facilityDic.getString("displayName");
            } catch (JSONException e) {
            }

        }
        try {
            this.isAvailable = facilityDic.getBoolean("isAvailable");
        } catch (JSONException e) {
        }

    }



    public String getFacilityIds() {
        return facilityIds;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
