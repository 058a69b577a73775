/*
 * Requests the signed-in user's booking list from the GS API and turns the JSON reply into a
 * MyBookingsListAdapter.BookingsData through ActivityBookingsSerializer. A parsed list goes
 * straight to the listener. If parsing gives no list, the request sets error code 1004 and sends
 * it through handleErrorResponse. That method fills any missing title and description from string
 * resources picked by the code before notifying the listener.
 */
package com.albelix.gsActivity.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsActivity.adapter.MyBookingsListAdapter;
import com.albelix.gsActivity.serializer.ActivityBookingsSerializer;
import com.albelix.gsClass.api.GSBaseRequest;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class GSMyBookingsApi extends GSBaseRequest {
    /**
     * Parsed reply. It stays null when deserialization throws, and that sends
     * handleSuccessResponse down the error path.
     */
    private MyBookingsListAdapter.BookingsData list;

    public GSMyBookingsApi(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Config.getInstance().getGSApi() +"/api/booking/list";
        isRequiredCredentials = true;
    }

    public GSMyBookingsApi(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        // Any exception from the serializer is swallowed here, so a malformed reply shows up only
        // as a null list below.
        try {
            list = new ActivityBookingsSerializer().jsonDeserialize(response);
        } catch (Exception e) {
        }

        if (list != null) {
            listener.onSuccessResponse(this, list);
        } else {
            // Code 1004 selects the booking-list unknown-error title and description in the
            // lookups below.
            getError().setCode(1004);
            handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError myFitError) {
        if (listener != null) {
            // Text already on the error is kept, and resources only fill the gaps. A server error
            // with a title but no description gets just its description from getErrorMessageFor.
            if (!myFitError.hasErrorTitle()) {
                myFitError.setTitle(getErrorTitleFor(myFitError.getCode()));
            }
            if (!myFitError.hasErrorDescription()) {
                myFitError.setDescription(getErrorMessageFor(myFitError.getCode()));
            }
            listener.onErrorResponse(this, myFitError);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        // Only 1004, 1002 and 1007 have booking-list strings. Any other code, for example 500,
        // falls to the generic default title.
        switch (errorCode) {
            case 1004:
                return App.instance().getString(R.string.gs_activity_unknown_error_title_booking_list);

            case 1002:
                return App.instance().getString(R.string.gs_activity_network_error_title_booking_list);

            case 1007:
                return App.instance().getString(R.string.gs_activity_invalid_login_error_title_booking_list);

            default:
                return App.instance().getString(R.string.default_unknown_error_title);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        switch (errorCode) {
            case 1004:
                return App.instance().getString(R.string.gs_activity_unknown_error_description_booking_list);

            case 1002:
                return App.instance().getString(R.string.gs_activity_network_error_description_booking_list);

            case 1007:
                return App.instance().getString(R.string.gs_activity_invalid_login_error_description_booking_list);

            default:
                return App.instance().getString(R.string.default_unknown_error_message);
        }
    }}
