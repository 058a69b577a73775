/*
 * Holds the settings of one module kind on top of the shared Module fields and fills them from a
 * JSON object. readIO runs the Module reading first, then reads baseUrl, an API key and two filter
 * objects, each in its own try block, so a missing or malformed entry leaves that field at its
 * default. The class is marked for Parcel serialization, whose reader builds instances with the
 * no-argument constructor.
 */
package com.albelix.module;

import com.albelix.login.LoginViewButton;
import com.albelix.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class BLModule extends Module {
    private String baseUrl;
    private String apiKey;

    /**
     * Starts as an empty list. This readIO does not fill it, so it is set from code or restored
     * from a parcel.
     */
    public ArrayList<LoginViewButton> buttons = new ArrayList<>();
    /**
     * Defaults to an empty string, which remains when the JSON has no filters object.
     */
    private String filters = "";
    private String favouriteFilters = "";

    private String loginViewTitle = null;

    public BLModule() {}

    public BLModule(ModuleType type) {
        super(type);
    }

    public BLModule(JSONObject jsonObject) throws IOException, JSONException {
        super();
        readIO(jsonObject);
    }

    /**
     * Final, so the call from the JSON constructor cannot reach an override in a subclass. A null
     * json returns after the base fields are handled, leaving these fields at their defaults.
     */
    @Override
    public final void readIO(JSONObject json) throws IOException, JSONException {
        super.readIO(json);
        if(json == null)
            return;

        try {
            setBaseUrl(json.getString("baseUrl"));
        }
        catch(JSONException e) {}

        try {
            String encapsulated = json.getString("blApiKey");
            // The stored key is what Utils.getThakkolFrom returns for the blApiKey value, not the
            // raw JSON string.
            String key = Utils.getThakkolFrom(encapsulated);
            setApiKey(key);
        }
        catch (JSONException e) {}

        try {
            JSONObject jsonObject = json.getJSONObject("filters");
            // The filters object is kept as its JSON text, so getFilters returns a string that
            // callers must parse again.
            setFilters(jsonObject.toString());
        }
        catch (JSONException | NullPointerException e) {
            // no filters
        }

        try {
            JSONObject jsonObject = json.getJSONObject("favouriteTemplate");
            setFavouriteFilters(jsonObject.toString());
        }
        catch (JSONException | NullPointerException e) {
            // no favourite filters
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getFilters() {
        return this.filters;
    }

    public void setFilters(String filters) { this.filters = filters; }

    public String getApiKey() {
        return this.apiKey;
    }

    public void setApiKey(String key) {
        this.apiKey = key;
    }

    public void setFavouriteFilters(String favouriteFilters) { this.favouriteFilters = favouriteFilters; }

    public String getFavouriteFilters() {
        return this.favouriteFilters;
    }

}
