/*
 * Payment model filled from a JSON object. LegendCart reads its type and useable value to decide
 * whether credit is available or already applied.
 */
package com.albelix.legend.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LegendPayment {

    private String itemType;
    private String id;
    private String name;


    public double amount;
    private double remainingValue = 0.0;
    private double originalValue;
    private double useableValue = 0.0;

    /**
     * Package-private no-argument constructor used by the parcel reader in this package.
     */
    LegendPayment(){}

    /**
     * Each key is optional and read on its own, and missing numbers keep 0.0. itemType falls back
     * to paymentType only when itemType was not found.
     */
    LegendPayment(JSONObject jsPayment){


        try {
            this.id = jsPayment.getString("identifier");
        } catch (JSONException e) {
        }


        try {
            this.itemType = jsPayment.getString("itemType");
        } catch (JSONException e) {
        }


        try {

            if(this.itemType == null){
                this.itemType = jsPayment.getString("paymentType");
            }

        } catch (JSONException e) {
        }



        try {
            this.name = jsPayment.getString("name");
        } catch (JSONException e) {
        }


        try {
            this.useableValue = jsPayment.getDouble("useableValue");
        } catch (JSONException e) {
        }


        try {
            this.remainingValue = jsPayment.getDouble("remainingValue");
        } catch (JSONException e) {
        }


        try {
            this.originalValue = jsPayment.getDouble("originalValue");
        } catch (JSONException e) {
        }


        try {
            this.amount = jsPayment.getDouble("amount");
        } catch (JSONException e) {
        }

    }

    public String getId() {
        return id;
    }

    /**
     * May be null when neither itemType nor paymentType was present. LegendCart compares this
     * value against CreditNote.
     */
    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public double getOriginalValue() {
        return originalValue;
    }

    public double getRemainingValue() {
        return remainingValue;
    }

    public double getUseableValue() {
        return useableValue;
    }
}
