/*
 * Requests the nearest locations from the active host's /locationFinder/nearest/ endpoint and
 * turns the reply into a list of Location objects for the listener. The base request drives the
 * flow: willSendRequest marks the request as waiting, then handleSuccessResponse or
 * didReceiveErrorResponse runs. Both of those set status to DID_RECEIVE_RESPONSE before they
 * notify the listener. The public status field lets callers tell an idle, in-flight or finished
 * request apart. An empty or unparseable data array reaches the listener's error callback, not its
 * success callback.
 */
package com.albelix.locationFinder.requests;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.locationFinder.Location;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationRequest extends MFBaseRequest {

    /**
     * Starts as STATUS_NOT_UPDATED until willSendRequest moves it to WAITING_FOR_RESPONSE.
     */
    public Status status = Status.STATUS_NOT_UPDATED;

    public LocationRequest(BaseApiClient.Listener listner) {

        super(null, listner);

        // The host is read from Preferences once, when the request is built, so a later host
        // change doesn't alter this instance's URL.
        this.url = Preferences.getActiveHost(App.instance()) + "/locationFinder/nearest/";
    }


    @Override
    public void handleSuccessResponse(JSONObject serverData) {

        try {
            JSONArray jsonarray = serverData.getJSONArray("data");
            int nbrOfClubs = jsonarray.length();
            if (nbrOfClubs > 0) {

                ArrayList<Location> clubs = new ArrayList<Location>();
                for (int i = 0; i < nbrOfClubs; i++) {
                    JSONObject record = null;
                    // A record that fails to parse into a Location is skipped, so the list can be
                    // shorter than the array; for example, 5 records with one bad entry yield 4
                    // clubs.
                    try {
                        record = jsonarray.getJSONObject(i);
                        Location club = new Location(record);
                        clubs.add(club);
                    }
                    catch (Exception e){
                        continue;
                    }
                }

                // Status is set before the listener runs so the outer catch can tell whether the
                // listener was already notified.
                status = Status.DID_RECEIVE_RESPONSE;
                if (this.listener != null) {
                    this.listener.onSuccessResponse(this, clubs);
                }
            }else{
                trowNoDataFoundError();
            }
        }
        catch (Exception e){
            // Reports no data only if nothing was delivered yet; an exception thrown inside the
            // listener after status was set is swallowed rather than producing a second callback.
            if (status != Status.DID_RECEIVE_RESPONSE) {
                trowNoDataFoundError();
            }
        }
    }

    /**
     * Marks the request finished and fills the shared error with code 1005 and localized no-data
     * texts before handing it to the listener.
     */
    private void trowNoDataFoundError(){
        status = Status.DID_RECEIVE_RESPONSE;

        getError().setCode(1005);
        getError().setTitle(App.instance().getResources().getString(R.string.location_finder_error_title_no_data));
        getError().setDescription(App.instance().getResources().getString(R.string.location_finder_error_description_no_data));
        if (this.listener != null) {
            this.listener.onErrorResponse(this, getError());
        }
    }

    @Override
    public void didReceiveErrorResponse(IOException e, Response response) {
        status = Status.DID_RECEIVE_RESPONSE;

        // The base handling runs before the listener is told, so whatever it records on the error
        // is visible in the callback.
        super.didReceiveErrorResponse(e, response);

        if (this.listener != null) {
            this.listener.onErrorResponse(this, this.getError());
        }
    }

    @Override
    public void willSendRequest() {
        status = Status.WAITING_FOR_RESPONSE;
        super.willSendRequest();
    }

    // Errors are reported from didReceiveErrorResponse and trowNoDataFoundError.
    @Override
    public void handleErrorResponse(MFResponseError errorResponse) {

    }


    /**
     * Every code maps to the same generic message and title; the code argument is ignored in both
     * lookups.
     */
    @Override
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }


    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.club_search_default_error_message_title);
    }

    public enum Status {
        STATUS_NOT_UPDATED,
        WAITING_FOR_RESPONSE,
        DID_RECEIVE_RESPONSE
    }
}
