/*
 * Parses a redeem response into a reward id, a transaction id and a nested LoyaltyBalanceModel.
 * Each key is read in its own try block, so a missing one leaves that field null without stopping
 * the others. The balance is built only when "loyaltyBalance" is present as a JSON object.
 */
package com.albelix.rewards.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemModel {
    public static final String PARCEL_KEY = "Reedem_PARCEL_KEY";

    private String rewardId;
    private String transactionId;
    private LoyaltyBalanceModel loyaltyBalance;

    public RedeemModel(JSONObject object){

        try {
            setRewardId(object.getString("rewardId"));
        }catch (JSONException e){}

        try{
             setTransactionId(object.getString("transactionId"));
        }catch (JSONException e){}

        try{
          JSONObject loyaltyBal = object.getJSONObject("loyaltyBalance");
          setLoyaltyBalanceModel(new LoyaltyBalanceModel(loyaltyBal));
        }catch (JSONException e){}

    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The setter and getter call it loyaltyBalanceModel while the field is loyaltyBalance. The
     * getter returns the same instance that was passed in.
     */
    public void setLoyaltyBalanceModel(LoyaltyBalanceModel loyaltyBalanceModel) {
        this.loyaltyBalance = loyaltyBalanceModel;
    }

    public LoyaltyBalanceModel getLoyaltyBalanceModel() {
        return loyaltyBalance;
    }
}
