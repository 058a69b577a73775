/*
 * Models a reservation with an id and a raw status string, filled from JSON by readIO and turned
 * into an MFEventStatusType on request.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFReservation implements JSONReadable {
    private String id;
    private String status;

    public MFReservation() {
    }

    public MFReservation(JSONObject json) throws IOException, JSONException {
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
            status = in.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The conversion runs from the stored string on every call.
     */
    public MFEventStatusType getStatusType() {
        return MFEventStatusType.getFromString(status);
    }
}
