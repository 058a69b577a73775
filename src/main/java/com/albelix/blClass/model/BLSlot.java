/*
 * Builds a bookable time slot from a JSON object with TimeSlotId, StartTime and EndTime. Each
 * value is read on its own, and a missing or unparseable one is left null. The no-argument
 * constructor is what the parcel reader uses to make an empty instance.
 */
package com.albelix.blClass.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class BLSlot {
    private String id;
    private Date startTime;
    private Date endTime;

    public BLSlot() {
    }

    public BLSlot(JSONObject json) {
        try {
            id = json.getString("TimeSlotId");
        } catch (JSONException ignored) {
        }
        // The pattern expects seconds followed by an ISO 8601 zone, such as Z for UTC or a numeric
        // offset. A value with fractional seconds or no zone fails to parse, and that time stays
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");
        try {
            startTime = sdf.parse(json.getString("StartTime"));
        } catch (JSONException | ParseException ignored) {
        }
        try {
            endTime = sdf.parse(json.getString("EndTime"));
        } catch (JSONException | ParseException ignored) {
        }
    }

    public String getId() {
        return id;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
