/*
 * Asks the active host to create a deep link and returns it to the listener as a DeepLinkInfo. The
 * one-argument constructor uses the fixed deep-link creation path, while the other appends a
 * caller-supplied path to the host. A response is accepted only when it has a "url" string and a
 * DeepLinkInfo can be built from it. Otherwise the error gets the deep-link failure title and
 * message and goes to handleErrorResponse.
 */
package com.albelix.gsClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.albelix.splash.DeepLinkInfo;

import org.json.JSONObject;

public class GetShareUrl extends MFBaseRequest {

    public GetShareUrl(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Preferences.getActiveHost(App.instance())+"/Gladstone/createDeepLink/";
    }


    public GetShareUrl(String  path , BaseApiClient.Listener listener) {
        super(null, listener);
        url = Preferences.getActiveHost(App.instance())+path;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();

    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        DeepLinkInfo link = null;
        try {
            String urls = responseObject.getString("url");
            if (urls != null) {
                link = new DeepLinkInfo(responseObject);
            }
        } catch (Exception e) {

        }
        if (link == null) {
            getError().setTitle(App.instance().getResources().getString(R.string.create_deep_link_failed_title));
            getError().setDescription(App.instance().getResources().getString(R.string.create_deep_link_failed_message));
            handleErrorResponse(getError());
        } else {
            listener.onSuccessResponse(this, link);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            // The listener receives this request's own error object rather than the argument; the
            // two are the same object when the call comes from handleSuccessResponse.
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
