/*
 * Builds a loyalty balance record from a JSON object and picks the currency name to show for its
 * amount. The constructor reads each key in its own try block, so a missing key leaves just that
 * field at its default (null, or 0 for value) while the rest still load. RedeemModel builds one of
 * these from its nested "loyaltyBalance" object.
 */
package com.albelix.rewards.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyBalanceModel {
    public String lastUpdated;
    public String accountId;
    public int value;
    public String programName;
    public String programId;
    public String id;
    public String type;
    public String currencyType;
    public String currencySName;
    public String currencyPName;
    public String imageUrl;


    /**
     * Each field is read on its own, so the order of these blocks has no effect on the result.
     */
    public LoyaltyBalanceModel(JSONObject object){

        try{
            lastUpdated = object.getString("lastUpdated");
        }catch (JSONException e){}

        try{
            accountId = object.getString("accountId");
        }catch (JSONException e){}

        try{
            programName = object.getString("programName");
        }catch (JSONException e){}

        try{
            programId = object.getString("programId");
        }catch (JSONException e){}

        try{
            id = object.getString("id");
        }catch (JSONException e){}

        try{
            type = object.getString("type");
        }catch (JSONException e){}

        try{
            currencyType = object.getString("currencyType");
        }catch (JSONException e){}

        try{
            currencySName = object.getString("currencySName");
        }catch (JSONException e){}

        try{
            currencyPName = object.getString("currencyPName");
        }catch (JSONException e){}

        try{
            imageUrl = object.getString("imageUrl");
        }catch (JSONException e){}

        try{
            value = object.getInt("value");
        }catch (JSONException e){}
    }

    /**
     * Returns the plural name only when value is above 1, so 0, 1 and negatives all get the
     * singular: value 1 gives currencySName and value 2 gives currencyPName.
     */
    public String currency(){

        if (value > 1){
            return currencyPName;
        }else{
            return currencySName;
        }
    }
}
