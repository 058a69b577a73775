/*
 * Models one schedule entry read from JSON: name and description, start and end time strings, a
 * status, an optional reservation and a list of buttons. readIO reads each key on its own, so a
 * missing key leaves that field at its default instead of stopping the whole item.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MFScheduleItem implements JSONReadable {
    private String id;
    private String name;
    private String description;
    private String startDate;
    private String endDate;
    /**
     * Starts as NONE, so a missing "status" key still leaves a non-null status.
     */
    private MFEventStatusType status = MFEventStatusType.NONE;
    /**
     * The list is created once per instance and readIO only appends to it, so a second readIO call
     * on the same object adds its buttons to those already there.
     */
    private ArrayList<MFEventScheduleButtons> buttons = new ArrayList<>();
    private MFReservation reservation;

    public MFScheduleItem() {
    }

    public MFScheduleItem(JSONObject json) throws IOException, JSONException {
        readIO(json);
    }

    @Override
    public void readIO(JSONObject in) throws IOException, JSONException {
        try {
            id = in.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            name = in.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            description = in.getString("description");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            startDate = in.getString("startTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            endDate = in.getString("endTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            status = MFEventStatusType.getFromString(in.getString("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing or non-object "reservation" leaves reservation null, so getReservation can
            // return null.
            reservation = new MFReservation(in.getJSONObject("reservation"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONArray buttonsJson = in.getJSONArray("buttons");
            // If an element is not a JSON object, getJSONObject throws and the loop ends there;
            // buttons added before it stay in the list.
            for (int i = 0; i < buttonsJson.length(); i++) {
                buttons.add(new MFEventScheduleButtons(buttonsJson.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public MFEventStatusType getStatus() {
        return status;
    }

    public MFReservation getReservation() {
        return reservation;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter this item.
     */
    public ArrayList<MFEventScheduleButtons> getButtons() {
        return buttons;
    }
}
