/*
 * Deletes one of the current contact's stored payment methods with an HTTP DELETE and reports the
 * outcome to the listener. Any response counts as success, with no check of its content, and
 * errors pass through unchanged.
 */
package com.albelix.legend.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONObject;

public class LegendPaymentCardRemoveApi extends LegendBaseRequest {

    public LegendPaymentCardRemoveApi(BaseApiClient.Listener listener) {
        super(null, listener);
    }

    /**
     * With paymentMethodId "7" the URL ends in /contacts/current/paymentmethods/7; the
     * one-argument constructor sets no URL or method.
     */
    public LegendPaymentCardRemoveApi(String baseUrl, String paymentMethodId, BaseApiClient.Listener listener){
        super(null, listener);
        this.url = baseUrl + "/contacts/current/paymentmethods/"+paymentMethodId;
        setRequestMethod(Request.Method.DELETE);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();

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
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    /**
     * Both error text lookups ignore errorCode and return the fixed remove-card texts.
     */
    @Override
    public String getErrorMessageFor(int errorCode) {

        return App.instance().getString(R.string.legend_remove_card_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {

        return App.instance().getString(R.string.legend_remove_card_unknown_error_title);
    }
}
