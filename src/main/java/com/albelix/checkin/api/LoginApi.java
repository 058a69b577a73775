/*
 * Posts the caller's login params as a form to the given InterFit url and wraps any 2xx JSON
 * answer in an InterFitUser for the listener. Code 1007, from a 401 or 403, gets the
 * invalid-credentials texts as a refused login; any other code gets the generic ones.
 */
package com.albelix.checkin.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.InterFitUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONObject;

/*
 * InterFit servlet (the check-in module's base url), servletAction=authenticateAction: the member's login;
 * answers the member (memberId, authToken, name, birthday), which InterFitUser keeps
 */
public class LoginApi extends BaseApiClient {

    public LoginApi(String baseUrl, BaseApiClient.Listener listener) {
        super(null, listener);
        // No params are added here, so the credentials and the action must be added by the caller
        // before fire().
        this.url = baseUrl;
        setRequestMethod(Request.Method.POST);
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        if (listener != null) {
            // The answer is not checked here; what InterFitUser makes of missing fields decides
            // what the listener gets.
            listener.onSuccessResponse(this, new InterFitUser(response));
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
        if (code == 1007) {
            return App.instance().getString(R.string.bl_login_invalid_credentials_message);
        }
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        if (code == 1007) {
            return App.instance().getString(R.string.bl_login_invalid_credentials_title);
        }
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
