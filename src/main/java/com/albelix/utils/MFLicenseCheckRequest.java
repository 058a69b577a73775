/*
 * Sends a POST to licence/check and hands the listener a LicenceResponse built from the JSON
 * reply. A reply without a boolean granted value is turned into error code 1004 and sent through
 * handleErrorResponse, which fills any missing title or description with generic text before
 * calling onErrorResponse.
 */
package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class MFLicenseCheckRequest extends SLApiClient {

    public MFLicenseCheckRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        this.addHeader("Content-Type", "application/json");
        httpMethodName = "POST";
    }

    @Override
    public void handleSuccessResponse(JSONObject object) {
        super.handleSuccessResponse(object);
        LicenceResponse licenceResponse = new LicenceResponse(object);
        // isGranted is null when granted was absent or not a boolean; this is the only check made
        // on the reply's content.
        if(listener != null && licenceResponse.isGranted() != null) {
            listener.onSuccessResponse(this, licenceResponse);
        } else if(listener != null) {
            getError().setCode( 1004);
             handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {

        // Without a listener errors are dropped. getErrorTitleFor and getErrorMessageFor ignore
        // the code and always give the default unknown-error strings.
        if(listener != null) {
            if(!error.hasErrorTitle())
                error.setTitle(getErrorTitleFor(error.getCode()));
            if(!error.hasErrorDescription())
                error.setDescription(getErrorMessageFor(error.getCode()));

            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }

    @Override
    public String getPath() {
        return "licence/check";
    }
}
