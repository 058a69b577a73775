/*
 * Holds a check-in pass read from JSON. checkInId stays 0 and validity stays null when their keys
 * are missing or of the wrong type.
 */
package com.albelix.checkin;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInPass {
    private int checkInId;
    private String validity;

    public CheckInPass(JSONObject jsonObject) {
        try {
            this.checkInId = jsonObject.getInt("checkInId");
        } catch (JSONException e) {
        }
        try {
            this.validity = jsonObject.getString("validity");
        } catch (JSONException e) {
        }
    }

    public int getCheckInId() {
        return checkInId;
    }

    /**
     * The validity string is parsed with a numeric zone offset and shown in the device's medium
     * date and short time style. An unparseable string is returned as it came, and a missing one
     * gives null.
     */
    public String getValidityToDisplay() {
        if (validity == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(validity);
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
        } catch (ParseException e) {
            return validity;
        }
    }
}
