package com.albelix.accounts;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

/**
 * Logs an external identity out of the MF user in the SL API (body: id = MF user id, externalIdentity
 * {id, providerId, type}, profile). Not found (1008) when the SL API holds no such login.
 */
public class SLLogoutUserApi extends SLApiClient {

    public SLLogoutUserApi(ResultListener listener) {
        super(listener);
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        return "user/logout";
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        super.handleErrorResponse(error);
        if (listener != null) {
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
}
