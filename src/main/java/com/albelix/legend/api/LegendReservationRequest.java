/*
 * Reserves a place in a session with a POST and keeps the identifier the server returns in
 * reservationId, for callers to read after onSuccessResponse. A reply without "identifier" becomes
 * error code 1004 with the reservation texts. Errors, whether from the server or from that check,
 * pass through handleErrorResponse. It fills in the reservation title and description when either
 * is missing, before the listener sees them.
 */
package com.albelix.legend.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendReservationRequest extends LegendBaseRequest {

    /**
     * Null until a reply carrying an identifier has been handled.
     */
    public  String reservationId;

    public LegendReservationRequest(BaseApiClient.Listener listener) {
        super(null, listener);
    }

    public LegendReservationRequest(String baseUrl, String sessionId, BaseApiClient.Listener listener){

        super(null, listener);
        // With sessionId "5" the URL ends in /sessions/5/reservations.
        this.url = baseUrl + "/sessions/"+sessionId+"/reservations";
        this.rootKey = null;
        setRequestMethod(Request.Method.POST);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);

        Boolean hasIdentifier = false;
        try {
            // The identifier is stored before the check. A missing key throws JSONException and a
            // null response NullPointerException; both are only logged, so hasIdentifier stays
            // false.
            if( (reservationId = response.getString("identifier"))!=null)
                hasIdentifier = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        if(!hasIdentifier)
        {
            getError().setCode(1004);
            getError().setTitle(App.instance().getString(R.string.legend_reservation_unknown_error_title));
            getError().setDescription(App.instance().getString(R.string.legend_reservation_unknown_error_message));
            handleErrorResponse(getError());
        }else
        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }


    }

    @Override
    public void handleErrorResponse(MFResponseError error) {

        // Defaults apply when the title or the description is absent; an error that has both keeps
        // its own texts.
        if(!(error.hasErrorDescription() && error.hasErrorTitle() )){

            getError().setCode(1004);
            error.setTitle(App.instance().getString(R.string.legend_reservation_unknown_error_title));
            error.setDescription(App.instance().getString(R.string.legend_reservation_unknown_error_message));
        }
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        return App.instance().getString(R.string.legend_reservation_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.legend_reservation_unknown_error_title);
    }
}
