/*
 * Holds one reward outcome: a point amount and an action, with an optional ProvisioningFrequency,
 * filled from JSON or by Parceler. The JSON constructor reads each key in its own try block, so a
 * missing key leaves that field at null or 0. point and pointTextColor both branch on whether
 * action equals "CREDIT".
 */
package com.albelix.rewards.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class Outcome {

    private ProvisioningFrequency provisioningFrequency;
    private String action;
    private int value;

    /**
     * Outcome$$Parcelable.read uses this no-argument constructor before it sets fields by name.
     */
    public Outcome(){
        super();
    }

    public Outcome(JSONObject object){
        super();
        try {
            setValue(object.getInt("value"));
        }catch (JSONException e){}

        try {
            setAction(object.getString("action"));
        }catch (JSONException e){}

        try{
            JSONObject provision = object.getJSONObject("provisioningFrequency");
            setProvisioningFrequency(new ProvisioningFrequency(provision));
        }catch (JSONException e){}


    }



    public void setProvisioningFrequency(ProvisioningFrequency provisioningFrequency) {
        this.provisioningFrequency = provisioningFrequency;
    }

    public ProvisioningFrequency getProvisioningFrequency() {
        return provisioningFrequency;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * action must be non-null, since equals is called on it. The comparison is case-sensitive:
     * value 50 gives "+50" for CREDIT and "-50" for any other action.
     */
    public String point(){
        String string = "";

        if (action.equals("CREDIT")){
            string = "+"+value;
        }else{
            string = "-"+value;
        }

        return string;
    }

    /**
     * Uses the same CREDIT test as point, returning one color string for credits and another for
     * every other action.
     */
    public String pointTextColor(){
        String string = "";

        if (action.equals("CREDIT")){
            string = "#1AA936";
        }else{
            string = "#FB3236";
        }

        return string;
    }
}
