/*
 * Fetches the user's booking list from the GS API and picks out the booking whose "bookingRef"
 * equals the public bookingRef field, returning it to the listener as a GSScheduleItem. Each
 * booking is parsed in its own try block, so one bad entry does not stop the scan. If no booking
 * matches, or the match can't be read, the listener gets the request's current error.
 */
package com.albelix.gsClass.api;

import android.util.Log;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBookingsRequest extends GSBaseRequest {

    /**
     * The reference to look for; it is 0 unless set before the response arrives.
     */
    public int  bookingRef;

    public MyBookingsRequest( BaseApiClient.Listener listener) {
        super( null, listener);
        url = Config.getInstance().getGSApi()+"/api/booking/list";
        isRequiredCredentials =true;
    }

    public MyBookingsRequest(String providerId , BaseApiClient.Listener listener) {
        super(providerId , listener);
        url = Config.getInstance().getGSApi()+"/api/booking/list";
        isRequiredCredentials =true;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);

        GSScheduleItem item = null;
        try {
            // A missing "bookings" array throws here and skips the scan, leaving item null.
            JSONArray mbookings = responseObject.getJSONArray("bookings");
            int count = mbookings.length();
            Log.d("onSuccessResponse 5", Integer.toString(bookingRef));
            for( int i = 0; i < count; i++ ) {
                // a malformed booking is skipped; the last matching one wins
                try {
                    JSONObject booking = mbookings.getJSONObject(i);
                    int bref = booking.getInt("bookingRef");
                    Log.d("onSuccessResponse", Integer.toString(bref));
                    // Example: with bookingRef 42 and bookings 17 and 42, only the second is read
                    // into item.
                    if( bref == bookingRef ) {
                        // the booking must carry an activity
                        booking.getJSONObject("activity");
                        item = new GSScheduleItem();
                        try {
                            item.readFromBookingResponse(booking);
                        } catch (Exception e) {
                            // A read failure clears item, discarding any earlier match as well.
                            item = null;
                        }
                    }
                } catch (Exception e) {
                }
            }

        } catch (JSONException e) {
            Log.d("ERROR", e.toString());
            e.printStackTrace();

        } catch (Exception e) {
        }

        if (item != null) {
            listener.onSuccessResponse(this, item );
        }  else {
            // The error is passed as it stands; no code or message is set here.
            handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }


    @Override
    public String getErrorMessageFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.default_unknown_error_message);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.default_unknown_error_title);
        }
    }
}
