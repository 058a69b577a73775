/*
 * Posts a login log entry carrying the default club id to the active host's AppLogin/log endpoint.
 * On a successful response it marks the GS user id as synced in Config and notifies the listener
 * with a null payload. On error the listener is given getError(); code 1008 first has its title
 * and description replaced with the not-found strings.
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

public class LogGsLoginApi extends MFBaseRequest {

    public LogGsLoginApi(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Preferences.getActiveHost(App.instance())+"/AppLogin/log";
        setRequestMethod(Request.Method.POST);
        addParam("club" , Config.getInstance().getDefaultClubId());
    }

    public LogGsLoginApi(String providerId , BaseApiClient.Listener listener) {
        super(providerId, listener);

    }

    /**
     * Sets code 1005 with the not-found title and description but does not notify the listener.
     */
    private void trowNoDataFoundError()
    {
        getError().setCode(1005);
        getError().setTitle(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_TITLE));
        getError().setDescription(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_DESCRIPTION));
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        try {

            // The response content is not inspected; reaching this handler is enough to record the
            // sync.
            Config.getInstance().updateSyncGSUserIdStatus(true);
            listener.onSuccessResponse(this,null);

        }  catch (Exception e) {
            // Catches failures from the status update or from a null listener; the error is filled
            // in but no callback follows.
            trowNoDataFoundError();
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        // The check reads getError() rather than the error argument.
        if (getError().getCode() == 1008) {
            getError().setTitle(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_TITLE));
            getError().setDescription(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_DESCRIPTION));
        }
        if (listener != null) {
            listener.onErrorResponse(this, getError());
        }
    }


    @Override
    public String getErrorMessageFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.default_unknown_error_message);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.club_search_default_error_message_title);
        }
    }
}
