/*
 * Parses a booking reply JSON object into public fields. readIO first requires responseDocType to
 * be "BOOKING_SUCCESS", then reads the booking reference, maps the status text to
 * GSBookingStatusType and reads the payment flag. The JSON constructor runs readIO at once, while
 * the empty constructor leaves every field at its default.
 */
package com.albelix.myfitapplib.model.gs;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GSBookSuccess implements JSONReadable {


    public int bookingRef;
    public GSBookingStatusType bookingStatus;
    public boolean paymentRequired = false;
    public boolean success = false;

    public enum GSBookingStatusType {
        BOOKED,
        BOOKED_WAITLIST;
        /**
         * Static blocks run in textual order, so this map is filled before the next block copies
         * each entry into the reverse map.
         */
        private static Map<String,GSBookingStatusType> map_from_str = new HashMap<String,GSBookingStatusType>(2);
        static {
            map_from_str.put("Booked", BOOKED);
            map_from_str.put("BookedOnWaitingList", BOOKED_WAITLIST);
        }

        private static Map<GSBookingStatusType,String> map_to_str;
        static {
            map_to_str = new HashMap<GSBookingStatusType,String>(2);
            for(Map.Entry<String,GSBookingStatusType> e : map_from_str.entrySet())
                map_to_str.put(e.getValue(), e.getKey());

        }


        /**
         * Returns null for any text other than "Booked" or "BookedOnWaitingList", since this is a
         * plain HashMap lookup.
         */
        public static GSBookingStatusType getFromString(String str) {
            return map_from_str.get(str);
        }

    }

    public GSBookSuccess() {

    }

    public GSBookSuccess(JSONObject obj) throws IOException, JSONException {
        this.readIO(obj);
    }
    @Override
    public final void readIO(JSONObject json) throws IOException, JSONException {
        success = json.getString("responseDocType").equals("BOOKING_SUCCESS");
        if (!success)
        {
            // On a non-matching document type, success stays false and none of the later fields
            // are read.
            throw new JSONException("Booking request did not returned BOOKING_SUCCESS");
        }
        bookingRef = json.getInt("bookingRef");
        bookingStatus = GSBookingStatusType.getFromString(json.getString("status"));
        paymentRequired = json.getBoolean("paymentRequired");
    }
}
