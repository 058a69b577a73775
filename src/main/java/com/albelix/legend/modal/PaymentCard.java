package com.albelix.legend.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCard {
    private String id , name , accountNumber , expires, additionalType;
    private String  cvvCode;
    public boolean isSelected = false;


    public PaymentCard() {

    }

    public PaymentCard(JSONObject jsonObject){
        try {
            String id = jsonObject.getString("identifier");
            this.id = id;
        } catch (JSONException ignore) {

        }
        try {
            String name = jsonObject.getString("name");
            this.name = name;
        } catch (JSONException ignore) {

        }
        try {
            String accountNumber = jsonObject.getString("accountNumber");
            this.accountNumber = accountNumber;
        } catch (JSONException ignore) {

        }
        try {
            String expires = jsonObject.getString("expires");
            this.expires = expires;
        } catch (JSONException ignore) {

        }

        try {
            String additionalType = jsonObject.getString("additionalType");
            this.additionalType = additionalType;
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
