/*
 * Sends a POST request to the "subscription" path through the base API client and turns the reply
 * into a listener callback. On success the JSON reply is parsed into an IAPSubscription kept in
 * the subscription field before the listener is called, so the listener can read it from this
 * client. On failure the error gets a title and a description before it is handed to the listener.
 */
package com.albelix.IAP;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class IAPCreateSubscription extends SLApiClient {
    /**
     * Only handleSuccessResponse sets this, so it stays null until a success reply has been
     * parsed.
     */
    IAPSubscription subscription;
        public IAPCreateSubscription( ResultListener listener) {
        super(listener);
        this.httpMethodName = "POST";
    }

@Override
public void willSendRequest(){
  super.willSendRequest();
};
@Override
public void handleSuccessResponse(JSONObject jsonObject) {
    super.handleSuccessResponse(jsonObject);
    jsonObject.toString();
    // Parsed before the listener call, so the callback already sees the new subscription.
    subscription = new IAPSubscription(jsonObject);
    listener.onSuccessResponse(this, this);
}
@Override
public void handleErrorResponse(MFResponseError responseError) {
    super.handleErrorResponse(responseError);
    // With no listener, nothing is filled in or reported.
    if (listener != null) {
        if (!responseError.hasErrorTitle())
            responseError.setTitle(getErrorTitleFor(responseError.getCode()));

        if (!responseError.hasErrorDescription())
            responseError.setDescription(getErrorMessageFor(responseError.getCode()));

        // These two setters run after the code-based ones, so the listener gets the fixed
        // create-subscription title and description whatever the error code was.
        responseError.setTitle(App.instance().getString(R.string.inapp_failed_to_create_subscription_tittle));
        responseError.setDescription(App.instance().getString(R.string.inapp_failed_to_create_subscription_description));
        listener.onErrorResponse(this, responseError);
    }
}

    @Override
    public String getErrorMessageFor(int errorCode) {
        // Code 1002 gives the no-network message and 1007 the unauthorised one. Code 1004 and any
        // other code, such as 500, give the unknown-error text.
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1004:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_description);
            default:
                return  App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }
  @Override
    public String getErrorTitleFor(int errorCode) {
        // Uses the same codes as getErrorMessageFor and returns the matching titles, with 1004 and
        // every unlisted code sharing the unknown-error title.
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1004:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_title);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }
    @Override
    public String getPath() {
        return "subscription";
    }
}
