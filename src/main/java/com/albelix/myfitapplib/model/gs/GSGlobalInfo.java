/*
 * Holds club-wide login and feature settings read from JSON. readIO pulls each key in its own try
 * block and turns the keyboard keys into Android InputType flags through getInputTypeFotKey. The
 * getters and setters expose the results. The @Parcel annotation pairs this class with
 * GSGlobalInfo$$Parcelable, which copies these same fields to and from a Parcel.
 */
package com.albelix.myfitapplib.model.gs;

import android.text.InputType;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * FIELD serialization means the companion Parcelable class reads and writes the fields directly,
 * including the private booleans by name.
 */
@Parcel(Parcel.Serialization.FIELD)
public class GSGlobalInfo implements JSONReadable {
    public static final String PARCEL_KEY = "GSGlobalInfo.PARCEL_KEY";

    //
    // Authentication params
    //
    public int authUserKbType;
    public String authPassLabel;
    public String authUserLabel;
    public int authPassKbType;
    private boolean allowsSelfRegistration;
    private boolean loyaltyEnabled;
    private boolean cashlessEnabled;

    public GSGlobalInfo() {

    }
    public GSGlobalInfo(JSONObject obj) throws IOException, JSONException {
        this.readIO(obj);
    }
    /**
     * A missing or wrongly typed key skips only that one field, which keeps its earlier value (0,
     * null or false on a fresh instance). For example, without authUserKbType the field stays 0
     * rather than TYPE_CLASS_TEXT.
     */
    @Override
    public final void readIO(JSONObject json) throws IOException, JSONException {

        // Get authentication params
        try {
            this.authUserKbType = getInputTypeFotKey(json.getString("authUserKbType"));
        }catch (JSONException ex)
        {}
        try {
            this.authPassKbType = getInputTypeFotKey(json.getString("authPassKbType"));
        }catch (JSONException ex)
        {}
        try {
            this.authUserLabel = json.getString("authUserLabel");
        }catch (JSONException ex)
        {}
        try {
            this.authPassLabel = json.getString("authPassLabel");
        }catch (JSONException ex)
        {}

        //
        // Get self registration
        //
        try {
            this.setAllowsSelfRegistration(json.getBoolean("allowsSelfRegistration"));
        }catch (JSONException ex)
        {}

        try {
            this.setCashlessEnabled(json.getBoolean("cashlessEnabled"));
        }catch (JSONException ex)
        {}

        try {
            this.setLoyaltyEnabled(json.getBoolean("loyaltyEnabled"));
        }catch (JSONException ex)
        {
            // Unlike the other keys, a missing loyaltyEnabled prints a stack trace, but readIO
            // still returns normally.
            ex.printStackTrace();
        }



    }

    public int getAuthUserKbType() {
        return authUserKbType;
    }

    public void setAuthUserKbType(int authUserKbType) {
        this.authUserKbType = authUserKbType;
    }

    public int getAuthPassKbType() {
        return authPassKbType;
    }

    public void setAuthPassKbType(int authPassKbType) {
        this.authPassKbType = authPassKbType;
    }

    public String getAuthUserLabel() {
        return authUserLabel;
    }

    public void setAuthUserLabel(String authUserLabel) {
        this.authUserLabel = authUserLabel;
    }

    public String getAuthPassLabel() {
        return authPassLabel;
    }

    public void setAuthPassLabel(String authPassLabel) {
        this.authPassLabel = authPassLabel;
    }

    public boolean isAllowsSelfRegistration() {
        return allowsSelfRegistration;
    }

    public void setAllowsSelfRegistration(boolean allowsSelfRegistration) {
        this.allowsSelfRegistration = allowsSelfRegistration;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    public boolean isCashlessEnabled() {
        return cashlessEnabled;
    }

    public void setCashlessEnabled(boolean cashlessEnabled) {
        this.cashlessEnabled = cashlessEnabled;
    }

    /**
     * Maps "num" to TYPE_CLASS_NUMBER (2) and "email" to TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_EMAIL_ADDRESS, which is 1 | 32 = 33. "alpha" and every other string fall
     * back to TYPE_CLASS_TEXT (1). Matching is exact and case-sensitive.
     */
    public int getInputTypeFotKey(String keyName) {

        int keyboardType = InputType.TYPE_CLASS_TEXT;
        if(keyName.equals("num"))
            keyboardType = InputType.TYPE_CLASS_NUMBER;
        else if(keyName.equals("alpha"))
            keyboardType = InputType.TYPE_CLASS_TEXT;
        else if (keyName.equals("email"))
            keyboardType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        else
            keyboardType = InputType.TYPE_CLASS_TEXT;
        return keyboardType;
    }

}
