/*
 * Holds one reward offer and derives the progress figures shown against a wallet balance. The JSON
 * constructor reads each key in its own try block, leaving missing ones at their defaults, and
 * builds the nested Outcome from "outcome". longDesc and walletBalance are not read from JSON and
 * come only from setters or parcelling. balance, textColor, eligibilty and progressValue all
 * compare walletBalance with outcome.getValue(), so the outcome must be set before any of them is
 * called.
 */
package com.albelix.rewards.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class Reward {
    public static final String PARCEL_KEY = "Rewards_PARCEL_KEY";
    public static final String PARCEL_RESULT_KEY = "REWARD_PARCEL_RESULT_KEY";

    private String id;
    private String name;
    private String imageUrl;
    private String accountId;
    private String programId;
    private String description;
    private String longDesc;
    private boolean isActive;
    private boolean isDeleted;
    private Outcome outcome;
    /**
     * Starts at 0, so before setWalletBalance is called the progress methods treat the wallet as
     * empty.
     */
    private int walletBalance = 0;

    /**
     * Reward$$Parcelable.read needs this constructor to build an empty Reward before filling
     * fields by name.
     */
    public Reward(){
        super();
    }


    public Reward(JSONObject object){
        super();

        try {
            setId(object.getString("id"));
        }catch (JSONException e){}

        try {
            setName(object.getString("name"));
        }catch (JSONException e){}

        try{
            setImageUrl(object.getString("imageUrl"));
        }catch (JSONException e){}

        try{
            setAccountId(object.getString("accountId"));
        }catch (JSONException e){}

        try{
            setProgramId(object.getString("programId"));
        }catch (JSONException e){}

        try{
            setDescription(object.getString("description"));
        }catch (JSONException e){}

        try{
            setIsActive(object.getBoolean("isActive"));
        }catch (JSONException e){}

        try{
            setIsDeleted(object.getBoolean("isDeleted"));
        }catch (JSONException e){}

        try{
            JSONObject outcome = object.getJSONObject("outcome");
            setOutcome(new Outcome(outcome));
        }catch (JSONException e){}

    }

    /**
     * Caps the wallet at the target: with a target of 200, a wallet of 300 gives 200 and a wallet
     * of 150 gives 150.
     */
    private int balance(){
        if(walletBalance > outcome.getValue()){
            return outcome.getValue();
        }else{
            return walletBalance;
        }
    }

    /**
     * The color flips when the wallet reaches the target, and equal counts as reached, so 200 of
     * 200 takes the first color string.
     */
    public String textColor(){
        String string = "";
        if(walletBalance >= outcome.getValue()){
            string = "#1EC25E";
        }else{
            string = "#8C8C8C";
        }
        return string;
    }

    /**
     * Formats the capped balance over the target: with a target of 200, a wallet of 150 gives
     * "150/200" and a wallet of 300 gives "200/200".
     */
    public String eligibilty(){
        return balance()+"/"+outcome.getValue();
    }

    /**
     * Divides as doubles, then truncates to an int percent: 150/200 gives 75, and 1/3 gives 33.33,
     * truncated to 33. The cap in balance keeps the result at 100 once the wallet reaches a
     * positive target.
     */
    public int progressValue(){
        return (int)(((double)balance()/(double)outcome.getValue())*100);
    }


    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getWalletBalance() {
        return walletBalance;
    }
}
