/*
 * Subclasses share a mapping from an error code to a localized title and message, read from the
 * app's string resources through App.instance(). Codes 1002 and 1007 each get their own pair, and
 * every other code falls back to the generic unknown-error pair.
 */
package com.albelix.mfClass.api;

import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

/**
 * Base of the requests for the member's MF bookings on the SL API, with the texts of the common errors.
 */
public abstract class MFBookingRequest extends MFBookingBaseRequest {

    public MFBookingRequest(SLApiClient.ResultListener listener) {
        super(listener);
    }

    @Override
    public String getErrorMessageFor(int code) {
        // Keep the same cases as getErrorTitleFor, so that a message always matches its title.
        switch (code) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_description);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }

    @Override
    public String getErrorTitleFor(int code) {
        switch (code) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_title);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }
}
