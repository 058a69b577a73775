/*
 * Module for an event-type list that adds a timezone, the raw filter object as JSON text, a
 * default layout and the allowed layouts. readIO fills these from JSON after Module's own fields.
 * With plain @Parcel, EventTypeModule$$Parcelable copies these fields directly or by name.
 */
package com.albelix.module;

import com.albelix.eventTypeList.EventTypeLayoutOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class EventTypeModule extends Module {
    public String timezone = null;
    /**
     * Stays an empty string until a "filter" object is read; after that it holds the object's JSON
     * text, for example {"timezone":"UTC"}.
     */
    private String filters = "";
    public EventTypeLayoutOptions defaultLayout;

    public EventTypeModule(){

    }

    public EventTypeModule(JSONObject jo) throws IOException, JSONException {
        readIO(jo);
    }

    public void readIO(JSONObject jo) throws IOException, JSONException {
        super.readIO(jo);

        try {
            JSONArray layouts = jo.getJSONArray("layouts");
            for (int i = 0; i < layouts.length(); i++){
                try {
                    // Unknown layout names are skipped, and recognised ones are appended to the
                    // existing list rather than replacing it.
                    supportedLayoutOptions.add(EventTypeLayoutOptions.valueOf(layouts.getString(i)));
                } catch (IllegalArgumentException e){
                }
            }

        } catch (JSONException e){

        }

        try {
            JSONObject filter = jo.getJSONObject("filter");
            // The whole filter object is kept as text even when it has no timezone; that case is
            // caught just below, which prints the stack trace.
            setFilters(filter.toString());
            try {
                if(filter.getString("timezone") != null){
                    timezone = filter.getString("timezone");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (JSONException | NullPointerException e){

        }
        try {
            // The literal string "null" counts as no default, and an unknown name is caught and
            // leaves defaultLayout as it was.
            if (jo.getString("defaultLayout") != null && !jo.getString("defaultLayout").equals("null") ){
                defaultLayout = EventTypeLayoutOptions.valueOf(jo.getString("defaultLayout"));
            }
        } catch (JSONException | IllegalArgumentException e){

        }
    }


    /**
     * Field initializers run before any constructor body, so readIO can append to this list even
     * though the field is declared after the methods.
     */
    public List<EventTypeLayoutOptions> supportedLayoutOptions = new ArrayList<>();


    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getFilters() {
        return filters;
    }
}
