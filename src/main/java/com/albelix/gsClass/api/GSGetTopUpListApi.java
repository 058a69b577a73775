/*
 * Requests the list of top-ups from the GS API and hands the parsed GSTopUp objects to the
 * listener. handleSuccessResponse first checks that "responseDocType" is "GETTOPUPS_RESPONSE",
 * then builds one GSTopUp per element of "topUps" into the public list field. A wrong or missing
 * doc type becomes error 1004 and an empty list becomes error 1005 with the empty-list strings.
 * Otherwise the listener receives the list itself.
 */
package com.albelix.gsClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsClass.modal.GSTopUp;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSGetTopUpListApi extends GSBaseRequest {
    /**
     * Parsed results accumulate here; nothing in this class clears the list between responses.
     */
    public ArrayList<GSTopUp> list = new ArrayList<>();

    public GSGetTopUpListApi(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Config.getInstance().getGSApi()+"/api/gettopups";
        isRequiredCredentials =true;
    }

    /**
     * This constructor sets neither url nor isRequiredCredentials, leaving both as the base class
     * has them.
     */
    public GSGetTopUpListApi(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);
        boolean error =true;
        try {
            String msg_type = responseObject.getString("responseDocType");
            // A missing key or a null responseObject leaves error true.
            error = !msg_type.equals("GETTOPUPS_RESPONSE");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch( NullPointerException e ) {
        }

        if (error == false) {
            // a parse failure here keeps the top-ups read so far
            try {
                JSONArray detailedArray = responseObject.getJSONArray("topUps");
                for( int i = 0 ; i < detailedArray.length() ; i++ ) {

                    JSONObject topUpJson = detailedArray.getJSONObject(i);
                    GSTopUp topUp = new GSTopUp(topUpJson);
                    list.add(topUp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch( NullPointerException e ) {
            }
        }

        if (error) {
            // For 1004 only the code is set here, so the title and description are whatever the
            // error already held.
            getError().setCode(1004);
            handleErrorResponse(getError());
        }
        else if (list.size() == 0){
            getError().setCode(1005);
            getError().setTitle(App.instance().getString(R.string.GS_LIST_MSGTITLE_EMPTY));
            getError().setDescription(App.instance().getString(R.string.GS_LIST_MSG_EMPTY));
            handleErrorResponse(getError());
        }
        else {
            if (listener != null) {
                listener.onSuccessResponse(this, list);
            }
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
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
                return App.instance().getString(R.string.default_unknown_error_title);
        }
    }
}
