/*
 * Turns a booking list response into BookingsData, with one GSScheduleItem per booking in response
 * order.
 */
package com.albelix.gsActivity.serializer;

import com.albelix.gsActivity.adapter.MyBookingsListAdapter;
import com.albelix.gsClass.modal.GSScheduleItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBookingsSerializer {

    // the booking list response: {"bookings":[{"bookingRef", "status", "activity":{..}, "slot":{..}}, ..]}
    public MyBookingsListAdapter.BookingsData jsonDeserialize(JSONObject response) throws JSONException {
        MyBookingsListAdapter.BookingsData data = new MyBookingsListAdapter.BookingsData();
        // A missing or non-array "bookings" throws JSONException out of the method. An empty array
        // gives an empty list.
        JSONArray bookings = response.getJSONArray("bookings");
        for (int i = 0; i < bookings.length(); i++) {
            // a malformed booking is skipped, as MyBookingsRequest does
            try {
                // Each booking gets a new item, and it is added only after readFromBookingResponse
                // returns without a JSONException.
                GSScheduleItem item = new GSScheduleItem();
                item.readFromBookingResponse(bookings.getJSONObject(i));
                data.bookings.add(item);
            } catch (JSONException e) {
            }
        }
        return data;
    }
}
