/*
 * Exposes server capability flags as booleans kept in a private SharedPreferences file, opened
 * through the App instance's context. The JSON constructor stages every flag it finds on a cached
 * editor and commits once at the end. Getters then read straight from storage, so any instance,
 * including the lazily created one from getInstance, sees the last committed values. Keys absent
 * from the JSON keep whatever was stored before, and getters return false for a key never stored.
 * The public setters only stage a value, which reaches storage when commit later runs on that same
 * editor.
 */
package com.albelix.gsClass.modal;

import android.content.Context;
import android.content.SharedPreferences;

import com.albelix.myfitapplib.App;

import org.json.JSONException;
import org.json.JSONObject;

public class GSApiCapabilities {
    /**
     * Created lazily by getInstance; it holds no flag values itself, only the cached preference
     * handles.
     */
    private static GSApiCapabilities instance;
    /**
     * Name of the preferences file; it is public so other code can open the same store.
     */
    public static final String MY_STYLE_SHARED_PREFERENCE = "MY_STYLE_SHARED_PREFERENCE_GSApiCapabilities";
    private static final String FAVOURITE_CLASS_FROM_CLASSLIST = "FAVOURITE_CLASS_FROM_CLASSLIST";
    private static final String ACCEPT_AUTH_VIA_HEAGDER = "ACCEPT_AUTH_VIA_HEAGDER";
    private static final String ACCEPT_JWT_TOKEN = "ACCEPT_JWT_TOKEN";
    private static final String SUPPORT_SINGLE_CLASS_INFO = "SUPPORT_SINGLE_CLASS_INFO";
    private static final String SUPPORT_GS_LOYALTY = "SUPPORT_GS_LOYALTY";
    private static final String SUPPORT_GS_CASHLESS = "SUPPORT_GS_CASHLESS";
    private static final String SUPPORT_PARTY_BOOKING_CAPABILITY = "SUPPORT_PARTY_BOOKING_CAPABILITY";
    private static final String SUPPORT_ACTIVITY_PARTY_BOOKING_CAPABILITY = "SUPPORT_ACTIVITY_PARTY_BOOKING_CAPABILITY";

    /**
     * Both handles are created on first use and then reused by this instance, so all setter calls
     * share one pending editor.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedPreferencesEditor;

    public GSApiCapabilities() {
    }

    /**
     * Some JSON keys differ from the stored flag names: cashless and loyalty set the cashless and
     * loyalty flags, and tokenisedAuthentication sets the JWT flag. Each key is parsed in its own
     * try, so one bad value does not block the others.
     */
    public GSApiCapabilities(JSONObject jsonObject){
        try {
            this.setAcceptsAuthViaHeader(jsonObject.getBoolean("acceptsAuthViaHeader"));
        } catch (JSONException ignore) {}

        try {
            this.setFavouriteClassFromClassList(jsonObject.getBoolean("favouriteClassFromClassList"));
        } catch (JSONException ignore) {}

        try {
            this.setSupportsSingleClassInfo(jsonObject.getBoolean("supportsSingleClassInfo"));
        } catch (JSONException ignore) {}

        try {
            this.setEnableCashLess(jsonObject.getBoolean("cashless"));
        } catch (JSONException ignore) {}

        try {
            this.setEnableLoyalty(jsonObject.getBoolean("loyalty"));
        } catch (JSONException ignore) {}

        try {
            this.setPartyBookingCapabilityEnabled(jsonObject.getBoolean("classPartyBooking"));
        } catch (JSONException ignore) {}

        try {
            this.setActivityPartyBookingCapabilityEnabled(jsonObject.getBoolean("activityPartyBooking"));
        } catch (JSONException ignore) {}

        try {
            this.setJWTTokenAccept(jsonObject.getBoolean("tokenisedAuthentication"));
        }catch (JSONException ignore){}

        // commit writes synchronously and returns only after storage is updated, so getters called
        // right after construction see the new values; without it the staged flags would stay in
        // the editor.
        this.getSharedPreferenceEdit().commit();

    }

    public static GSApiCapabilities getInstance(){
        if (instance == null){
            instance = new GSApiCapabilities();
        }

        return instance;
    }

    /**
     * Reads go to SharedPreferences on every call, so the result reflects the latest commit from
     * any instance.
     */
    public boolean canFavouriteClassFromClassList(){
        return getSharedPreference().getBoolean(FAVOURITE_CLASS_FROM_CLASSLIST, false);
    }

    /**
     * Stages the value only; it is persisted once commit runs on this instance's editor, as it
     * does at the end of the JSON constructor.
     */
    public void setFavouriteClassFromClassList(boolean value){
        getSharedPreferenceEdit().putBoolean(FAVOURITE_CLASS_FROM_CLASSLIST,value);
    }

    public boolean isAcceptsAuthViaHeader(){
        return getSharedPreference().getBoolean(ACCEPT_AUTH_VIA_HEAGDER, false);
    }

    private void setAcceptsAuthViaHeader(boolean value){
        getSharedPreferenceEdit().putBoolean(ACCEPT_AUTH_VIA_HEAGDER,value);
    }

    public boolean isAcceptsJWTToken(){ return getSharedPreference().getBoolean(ACCEPT_JWT_TOKEN, false);}

    private void setJWTTokenAccept(boolean value){getSharedPreferenceEdit().putBoolean(ACCEPT_JWT_TOKEN,value);}

    public boolean isSupportPartyBooking(){
        return getSharedPreference().getBoolean(SUPPORT_PARTY_BOOKING_CAPABILITY, false);
    }
    private void  setPartyBookingCapabilityEnabled(boolean value){getSharedPreferenceEdit().putBoolean(SUPPORT_PARTY_BOOKING_CAPABILITY, value);}

    private void setActivityPartyBookingCapabilityEnabled(boolean value){getSharedPreferenceEdit().putBoolean(SUPPORT_ACTIVITY_PARTY_BOOKING_CAPABILITY, value);}

    public boolean isSupportActivityPartyBooking(){ return getSharedPreference().getBoolean(SUPPORT_ACTIVITY_PARTY_BOOKING_CAPABILITY, false);}
    public boolean isSupportsSingleClassInfo(){
        return getSharedPreference().getBoolean(SUPPORT_SINGLE_CLASS_INFO, false);
    }

    public void setSupportsSingleClassInfo(boolean value){
        getSharedPreferenceEdit().putBoolean(SUPPORT_SINGLE_CLASS_INFO,value);
    }

    public boolean isEnabledLoyalty(){
        return getSharedPreference().getBoolean(SUPPORT_GS_LOYALTY, false);
    }

    public void setEnableLoyalty(boolean value){
        getSharedPreferenceEdit().putBoolean(SUPPORT_GS_LOYALTY,value);
    }

    public boolean isEnabledCashLess(){
        return getSharedPreference().getBoolean(SUPPORT_GS_CASHLESS, false);
    }

    public void setEnableCashLess(boolean value){
        getSharedPreferenceEdit().putBoolean(SUPPORT_GS_CASHLESS,value);
    }


    /**
     * Cached so that values put by several setters accumulate on one editor and are written
     * together by a single commit.
     */
    private SharedPreferences.Editor getSharedPreferenceEdit() {
        if (sharedPreferencesEditor == null) {
            sharedPreferencesEditor = getSharedPreference().edit();
        }

        return sharedPreferencesEditor;
    }
    /**
     * Needs App.instance() to be ready before the first flag is read or written, since the context
     * comes from there.
     */
    private SharedPreferences getSharedPreference() {
        if (sharedPreferences == null) {
            sharedPreferences = App.instance().getSharedPreferences(MY_STYLE_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }
}
