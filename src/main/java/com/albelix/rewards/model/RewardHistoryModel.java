/*
 * Holds one entry of reward history parsed from JSON, with display helpers built from the
 * Outcome's value and a formatted time. balance returns the value itself when it is negative and 0
 * otherwise, so a value of -50 gives "-50/-50" and progress 100, while a value of 30 gives "0/30"
 * and progress 0. textColor is green exactly when the value is zero or below. The raw date string
 * is kept and only turned into display text on request.
 */
package com.albelix.rewards.model;

import com.albelix.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardHistoryModel {

    private String imageUrl;
    private String date;
    private String description;
    private Outcome outcome;
    private String id;
    private String name;

    private int balance(){


        if(outcome.getValue() < 0 ){
            return  outcome.getValue();
        }

        return 0;
    }

    public String textColor(){
        return outcome.getValue() <= 0 ? "#1EC25E" : "#8C8C8C";
    }

    public String eligibilty(){
        return balance() + "/" + outcome.getValue();
    }

    public int progressValue(){
        return (int) ((double) balance() / (double) outcome.getValue() * 100);
    }

    public String getHistoryTimeToDisplay() {
        // The stored date string goes through two DateUtils calls, first parsed into a date and
        // then formatted as a local date-time string, each time this is called.
        return DateUtils.getLocalDateTimeString(DateUtils.getDateFromISO8601_SSS_String(date));
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public void setDate(String date){
        this.date = date;
    }

    public String getDate(){
        return this.date;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return this.description;
    }

    public void setOutcome(Outcome outcome){
        this.outcome = outcome;
    }

    public Outcome getOutcome(){
        return this.outcome;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    /**
     * Same per-key pattern as the detail model: each field is read in its own try, so a missing
     * key leaves that field null, and outcome stays null unless "outcome" is a JSON object.
     */
    public RewardHistoryModel(JSONObject o){
        try {
            this.setId(o.getString("id"));
        } catch (JSONException e) {

        }

        try {
            this.setName(o.getString("name"));
        } catch (JSONException e) {

        }

        try {
            this.setImageUrl(o.getString("imageUrl"));
        } catch (JSONException e) {

        }

        try {
            this.setDate(o.getString("date"));
        } catch (JSONException e) {
        }

        try {
            this.setDescription(o.getString("description"));
        } catch (JSONException e) {

        }

        try {
            JSONObject outcomeJson = o.getJSONObject("outcome");
            this.setOutcome(new Outcome(outcomeJson));
        } catch (JSONException e) {

        }

    }
}
