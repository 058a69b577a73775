/*
 * A Module variant that adds a default info layout and a list of supported layouts, read from JSON
 * after the base Module fields. Parceler copies it by field through InfoModule$$Parcelable.
 */
package com.albelix.module;

import com.albelix.info.InfoLayoutOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class InfoModule extends Module {

    public InfoLayoutOptions defaultLayout;
    /**
     * Starts empty rather than null so readIO can append, and a second readIO call on the same
     * object appends again.
     */
    public List<InfoLayoutOptions> supportedLayoutOptions = new ArrayList<>();

    public InfoModule() {
    }

    public InfoModule(JSONObject serialised) throws IOException, JSONException {
        readIO(serialised);
    }

    @Override
    public final void readIO(JSONObject serialised) throws IOException, JSONException {
        super.readIO(serialised);

        // A missing or non-array "layouts" leaves the list unchanged, and an entry naming no
        // constant is dropped while the others are kept.
        try{
            JSONArray supportedLayoutsJSON = serialised.getJSONArray("layouts");
            for(int i = 0; i < supportedLayoutsJSON.length(); i++){
                try{
                    InfoLayoutOptions currentLayout = InfoLayoutOptions.valueOf(supportedLayoutsJSON.getString(i));
                    supportedLayoutOptions.add(currentLayout);
                }catch (IllegalArgumentException ex){}
            }
        }catch (JSONException ex){}

        // A missing or unknown defaultLayout leaves the field as it was, which is null on a new
        // instance.
        try{
            defaultLayout = InfoLayoutOptions.valueOf(serialised.getString("defaultLayout"));
        }catch (JSONException | IllegalArgumentException ex){}
    }
}
