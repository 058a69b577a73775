/*
 * Holds configuration strings, two day counts, a favourite flag and a button list on top of the
 * fields of Module, and fills them from a JSON object. readIO lets Module read its part first,
 * then copies each of its own keys independently, so a missing or wrongly typed key leaves that
 * field at its current value.
 */
package com.albelix.module;

import com.albelix.login.LoginViewButton;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFBookingModule extends Module {

    private String baseUrl;
    private String shareTemplate = "checkout this";
    public String layoutType="";
    private String filters="";
    private String favouriteFilters = "";
    public ArrayList<LoginViewButton> buttons = new ArrayList<>();

    /**
     * readIO never reads apiKey, so it is set only through setApiKey or restored from a parcel.
     */
    private String apiKey;
    public Boolean isShowFavourite = false;
    /**
     * The defaults of 60 and 21 remain whenever the JSON lacks pastMidnightDays or
     * untilMidnightDays.
     */
    private int pastMidnightDays = 60;
    private int untilMidnightDays = 21;
    public String timezone;

    public MFBookingModule(ModuleType type) { super(type); }
    /**
     * MFBookingModule$$Parcelable.read builds instances through this constructor and then sets
     * every field from the parcel.
     */
    public MFBookingModule() {}

    /**
     * Runs Module's no-arg constructor and then readIO; a JSONException thrown by super.readIO
     * reaches the caller.
     */
    public MFBookingModule(JSONObject jo) throws IOException, JSONException {
        super();

        readIO(jo);

    }

    @Override
    public final void readIO(JSONObject jo) throws IOException, JSONException {
        super.readIO(jo);
        if(jo != null) {
            // Each key sits in its own try, so a JSONException for one key does not skip the rest.
            try {this.setBaseUrl(jo.getString("baseUrl"));} catch (JSONException f) { }
            try {this.setLayoutType(jo.getString("layoutType")); } catch (JSONException f) { }
            try {this.setIsShowFavourite(jo.getBoolean("isShowFavourite")); } catch (JSONException f) { }
            try {this.setPastMidnightDays(jo.getInt("pastMidnightDays")); } catch (JSONException f) { }
            try {this.setUntilMidnightDays(jo.getInt("untilMidnightDays")); } catch (JSONException f) { }
            try {
                // The whole "filters" object is kept as JSON text in both filters and
                // favouriteFilters; for {"timezone":"X"} that text is stored twice and timezone
                // becomes "X".
                JSONObject filterObject = jo.getJSONObject("filters");
                this.setFilters(filterObject.toString());
                this.setFavouriteFilters(filterObject.toString());
                // timezone is set only when filters holds a timezone string; otherwise it keeps
                // its previous value.
                try{timezone = filterObject.getString("timezone");} catch(Exception e) {}
            } catch (JSONException | NullPointerException f) { }

        }

    }

    public String getBaseUrl() { return baseUrl; }
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
    public void setLayoutType(String layoutType) { this.layoutType = layoutType;}
    public String getLayoutType() { return layoutType; }
    public String getFilters() { return this.filters; }
    public void setFilters(String filters) { this.filters = filters; }
    public void setIsShowFavourite(Boolean isShowFavourite) { this.isShowFavourite = isShowFavourite; }
    public Boolean getIsShowFavourite() { return this.isShowFavourite; }
    public String getApiKey() { return this.apiKey; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public void setFavouriteFilters(String favouriteFilters) { this.favouriteFilters = favouriteFilters; }
    public String getFavouriteFilters() { return this.favouriteFilters; }

    public int getPastMidnightDays(){
        return pastMidnightDays;
    }
    public void setPastMidnightDays(int pastMidnightDays){
        this.pastMidnightDays = pastMidnightDays;
    }
    public String getTimezone(){
        return timezone;
    }
    public void setTimezone(String timezone){
        this.timezone = timezone;
    }

    public int getUntilMidnightDays() {
        return untilMidnightDays;
    }

    public void setUntilMidnightDays(int untilMidnightDays) {
        this.untilMidnightDays = untilMidnightDays;
    }
}
