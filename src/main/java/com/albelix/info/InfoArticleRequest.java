/*
 * Fetches one info article by id and turns the response into an Info for the listener.
 * handleSuccessResponse parses the data object, then optionally takes baseUrl and defaultCssUrl
 * from the config object. When data cannot be read, it sets error code 1005 with a not-found
 * message and goes to handleErrorResponse, which gives code 1008 the same not-found text before
 * passing the error to the listener.
 */
package com.albelix.info;

import android.util.Log;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class InfoArticleRequest extends MFBaseRequest {
    public Info info = null;

    public InfoArticleRequest(final BaseApiClient.Listener listener, String articleId) {
        super(null, listener);
        // Builds the article URL from the active host, so host H and id 42 give H/info/item/42;
        // super gets null because the URL is set here.
        url = Preferences.getActiveHost(App.instance()) + "/info/item/" + articleId;

    }

    public InfoArticleRequest(String url, BaseApiClient.Listener listener) {
        super(url, listener);
    }

    private void trowNoDataFoundError() {
        getError().setCode(1005);
        getError().setTitle(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_TITLE));
        getError().setDescription(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_DESCRIPTION));
    }


    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        try {
            JSONObject dataJSON = response.getJSONObject("data");
            // false marks the article as not a header.
            info = new Info(dataJSON, false);

            try {
                // Config is optional: any failure here is only logged, and the article is still
                // delivered without a CSS path.
                JSONObject configJSON = response.getJSONObject("config");
                Log.d("defaultCssUrl", "defaultCssUrl");
                if (configJSON != null) {
                    info.setInfoBaseUrl(configJSON.getString("baseUrl"));
                    // These override any baseUrl already read from the data object.
                    info.setDefaultCssUrl(configJSON.getString("defaultCssUrl"));
                }
                Log.d("defaultCssUrl", configJSON.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }


            //success
            if (listener != null) listener.onSuccessResponse(this, info);

        } catch (Exception e) {
            trowNoDataFoundError();
        }
        // A null info means the data object could not be read into an Info, and by now the error
        // holds the 1005 values.
        if (info == null) {
            handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError errorResponse) {
        // Code 1008 gets the same not-found title and description as the 1005 case; the listener
        // receives getError() rather than the object passed in.
        if (getError().getCode() == 1008) {
            getError().setTitle(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_TITLE));
            getError().setDescription(App.instance().getResources().getString(R.string.INFO_DETAIL_404_ERROR_DESCRIPTION));
        }
        if (listener != null) listener.onErrorResponse(this, getError());
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        // The same generic message is returned for every code, as getErrorTitleFor does for the
        // title.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.club_search_default_error_message_title);
    }
}
