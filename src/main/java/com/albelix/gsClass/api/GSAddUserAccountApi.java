/*
 * Builds a POST to /AppLogin/addUserAccount on the active host, with the default club id as a
 * param. Success passes null to the listener. On failure the listener receives getError(), with
 * the generic unknown-error texts.
 */
package com.albelix.gsClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONObject;

/**
 * Links the booking system account the user just logged in with (params externalId, providerId, username,
 * sourceType) to the app user on the myfitapp server, for the club.
 */
public class GSAddUserAccountApi extends MFBaseRequest {

    public GSAddUserAccountApi(BaseApiClient.Listener listener) {
        super(null, listener);
        // The host is read once, at construction.
        url = Preferences.getActiveHost(App.instance()) + "/AppLogin/addUserAccount";
        setRequestMethod(Request.Method.POST);
        // The club id is added as a request param, read from Config when the request is created.
        addParam("club", Config.getInstance().getDefaultClubId());
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        if (listener != null) {
            // No body is read; the listener gets null as its response.
            listener.onSuccessResponse(this, null);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, getError());
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        // Every code maps to the same message.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
