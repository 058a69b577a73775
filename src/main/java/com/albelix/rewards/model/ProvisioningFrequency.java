/*
 * Describes how often an outcome is provisioned, with a name, an hour count and an occurrence
 * count, filled from JSON or by Parceler. Each JSON key is read in its own try block, so a missing
 * one leaves that field null or 0.
 */
package com.albelix.rewards.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class ProvisioningFrequency {

    private String name;
    private int hours;
    private int occurance;

    public ProvisioningFrequency(){
        super();
    }

    public ProvisioningFrequency(JSONObject object){
        super();
        try{
            setHours(object.getInt("hours"));
        }catch (JSONException e){}

        try{
            setOccurance(object.getInt("occurance"));
        }catch (JSONException e){}

        try{
            setName(object.getString("name"));
        }catch (JSONException e){}
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getHours() {
        return hours;
    }

    public void setOccurance(int occurance) {
        this.occurance = occurance;
    }

    public int getOccurance() {
        return occurance;
    }

    /**
     * Replaces every underscore with a space, so "EVERY_DAY" becomes "EVERY DAY". name must be
     * set, since replaceAll is called on it.
     */
    public String label(){
        return name.replaceAll("_", " ");
    }

}
