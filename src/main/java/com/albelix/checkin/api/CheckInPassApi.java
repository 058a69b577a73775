/*
 * Posts the caller's params as a form to the given InterFit url and hands any 2xx JSON answer to
 * the listener as a CheckInPass, without checking its content. Error texts single out 1007, a
 * refused or expired login, from every other code.
 */
package com.albelix.checkin.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.CheckInPass;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONObject;

/*
 * InterFit servlet, servletAction=chekinAction: the member's check-in pass for a site (authToken, memberId, siteId);
 * answers its checkInId and validity. An expired login answers 401 (1007)
 */
public class CheckInPassApi extends BaseApiClient {

    public CheckInPassApi(String baseUrl, BaseApiClient.Listener listener) {
        super(null, listener);
        // The url is used as given; no params are added here, so everything the endpoint needs
        // comes from the caller via addParam.
        this.url = baseUrl;
        setRequestMethod(Request.Method.POST);
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        if (listener != null) {
            listener.onSuccessResponse(this, new CheckInPass(response));
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // 1007 comes from a 401 or 403 status; network failures and all other codes get the
        // generic texts.
        if (code == 1007) {
            return App.instance().getString(R.string.bl_unauthorised_request_description);
        }
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        if (code == 1007) {
            return App.instance().getString(R.string.bl_unauthorised_request_title);
        }
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
