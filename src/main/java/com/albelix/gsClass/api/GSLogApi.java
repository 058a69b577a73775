/*
 * Sends an activity-log event of a given type to the active host's gslog endpoint, tagged with the
 * app id. Every parameter passes through the overridden addParam, which rewrites a "rURL" value so
 * that its "pw" query parameter reads XXXXXX before the base class stores it. Responses and errors
 * are accepted and ignored, so this class never calls the listener.
 */
package com.albelix.gsClass.api;

import android.net.Uri;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.utils.GSErrorLog;

import java.util.Set;

import org.json.JSONObject;

public class GSLogApi extends MFBaseRequest {
    public GSLogApi(BaseApiClient.Listener listener , GSErrorLog.GSActivityLogTypes type ) {
        super(null, listener);
        url = Preferences.getActiveHost(App.instance()) +"/events/gslog.php";
        // The event type is sent under its enum constant name.
        addParam("evtType", type.name() );

        addParam("appid", Config.getAppId() );

    }
    /**
     * This constructor sets no URL or parameters of its own.
     */
    public GSLogApi(String providerId , BaseApiClient.Listener listener) {
        super(providerId, listener);

    }


    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }


    @Override
    public void addParam(String key, String val) {
        if( key.equals("rURL") ){
            // mask the password in the logged request URL
            super.addParam(key, updateQueryParameter(  val , "pw" , "XXXXXX"));
        }else{
            super.addParam(key, val);
        }
    }

    /**
     * Rebuilds the query from the distinct parameter names, putting newValue in place of
     * paramName's value; for example a?u=x&pw=secret becomes a?u=x&pw=XXXXXX. A name that appears
     * more than once keeps only its first value.
     */
    public String updateQueryParameter(String url, String paramName, String newValue) {
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParams = uri.getQueryParameterNames();

            // clearQuery keeps the scheme, host, path and fragment, so only the query is rebuilt.
            Uri.Builder uriBuilder = uri.buildUpon().clearQuery();

            for (String param : queryParams) {
                if (param.equals(paramName)) {
                    uriBuilder.appendQueryParameter(param, newValue);
                } else {
                    uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param));
                }
            }

            return uriBuilder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {

    }


    @Override
    public void handleErrorResponse(MFResponseError error) {

    }


    @Override
    public String getErrorMessageFor(int errorCode) {
        switch (errorCode) {
            default:
                return "";
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            default:
                return "";
        }
    }
}
