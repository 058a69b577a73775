/*
 * Payment card model read from JSON, with each of the five string keys in its own try so a missing
 * key only nulls that field. The CVV code and the selection flag are never read from JSON; they
 * are set afterwards through the setter and the public field. Setters let callers build or edit a
 * card without JSON through the empty constructor.
 */
package com.albelix.legend.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCard {
    private String id , name , accountNumber , expires, additionalType;
    /**
     * Filled only by setCvvCode, never by the JSON constructor.
     */
    private String  cvvCode;
    /**
     * Starts false for every card, whichever constructor built it.
     */
    public boolean isSelected = false;


    public PaymentCard() {

    }

    /**
     * Keys are read independently; a missing or non-string value leaves just that field null.
     */
    public PaymentCard(JSONObject jsonObject){
        try {
            this.id = jsonObject.getString("identifier");
        } catch (JSONException ignore) {

        }
        try {
            this.name = jsonObject.getString("name");
        } catch (JSONException ignore) {

        }
        try {
            this.accountNumber = jsonObject.getString("accountNumber");
        } catch (JSONException ignore) {

        }
        try {
            this.expires = jsonObject.getString("expires");
        } catch (JSONException ignore) {

        }

        try {
            this.additionalType = jsonObject.getString("additionalType");
        } catch (JSONException ignore) {

        }
        

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getAdditionalType() {
        return additionalType;
    }

    public void setAdditionalType(String additionalType) {
        this.additionalType = additionalType;
    }

    public String getCvvCode() {
        return cvvCode;
    }

    public void setCvvCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }
}
