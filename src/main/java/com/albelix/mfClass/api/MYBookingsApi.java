/*
 * Fetches the current user's reservations with a GET request and turns the JSON reply into
 * schedule items for a result listener. getPath builds the URL from the current user and the
 * optional fromDate/toDate range. handleSuccessResponse fills list and itemData, then either
 * reports success or passes an error code to handleErrorResponse. That method completes the
 * error's title and description through getErrorTitleFor and getErrorMessageFor before notifying
 * the listener.
 */
package com.albelix.mfClass.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.mfClass.model.MFMetaItems;
import com.albelix.mfClass.model.MFScheduleItem;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MYBookingsApi extends MFBookingRequest {

    public ArrayList<MFScheduleItem> list = new ArrayList<>();
    public MFMetaItems itemData;
    public String fromDate = null;
    public String toDate = null;

    public MYBookingsApi(SLApiClient.ResultListener listener) {
        super(listener);
    }

    public void willSendRequest(){
        super.willSendRequest();
        httpMethodName = "GET";
    }

    public String getPath(){
        AppUser user = Config.getInstance().getCurrentUser();
        if(user != null) {
            // Both dates must be non-null to add the range. Example: memberId 42, fromDate "A",
            // toDate "B" gives "user/42/reservations?dateFrom=A&dateTo=B"; with either date null
            // the range is dropped.
            if(fromDate != null && toDate != null){
                return "user/" + user.getMemberId() + "/reservations?dateFrom="+fromDate+"&dateTo="+toDate;

            } else {
                return "user/" + user.getMemberId() + "/reservations";
            }

        }
        // Without a current user an empty path is returned.
        return "";
    }

    public void handleSuccessResponse(JSONObject response){
        super.handleSuccessResponse(response);
        boolean hasError = false;

        try {
            JSONArray itemsJson = response.getJSONArray("eventDetails");

            int len=itemsJson.length();

            // A JSONException on an element stops the loop and sets hasError, but items already
            // added stay in list; an item whose constructor throws IOException is just skipped.
            for(int i = 0; i < len; i++){
                JSONObject obj = itemsJson.getJSONObject(i);
                try {
                    MFScheduleItem item = new MFScheduleItem(obj);
                    list.add(item);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hasError = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
            hasError = true;
        }


        try {
            // Meta is parsed apart from the items, so a bad or absent meta block changes neither
            // hasError nor the outcome, and itemData keeps its previous value.
            JSONObject metaJson = response.getJSONObject("meta");

            if(metaJson != null) {
                itemData = new MFMetaItems(metaJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Outcome order: no items and no parse error gives code 1005; any parse error gives 1004,
        // even if some items were read; otherwise the listener gets the list.
        if(list.size() == 0 && !hasError) {
            getError().setCode(1005);
            handleErrorResponse(getError());

        } else if(hasError) {
            getError().setCode(1004);
            handleErrorResponse(getError());

        } else if(listener != null) {
            listener.onSuccessResponse(this, list);
        }

    }

    public void handleErrorResponse(MFResponseError error) {
        // Without a listener nothing happens; a title or description already on the error is kept,
        // and only the empty ones are filled from the code.
        if(listener != null) {
            if(!error.hasErrorTitle()){
                error.setTitle(getErrorTitleFor(error.getCode()));
            }
            if(!error.hasErrorDescription()){
                error.setDescription(getErrorMessageFor(error.getCode()));
            }
            listener.onErrorResponse(this, error);
        }
    }

    public String getErrorMessageFor(int code){
        // Only code 1008 has strings specific to this API; every other code uses the base class
        // text.
        switch (code) {
            case 1008:
                return App.instance().getString(R.string.mf_my_bookings_api_404_error_message);

            default:
                return super.getErrorMessageFor(code);
        }
    }

    public String getErrorTitleFor(int code){
        switch (code) {
            case 1008:
                return App.instance().getString(R.string.mf_my_bookings_api_404_error_title);

            default:
                return super.getErrorTitleFor(code);
        }
    }


}
