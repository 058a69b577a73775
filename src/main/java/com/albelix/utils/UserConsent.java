/*
 * Overrides SLApiClient hooks for a POST to the current account's consent resource.
 * willSendRequest adds the consentDirty flag from Config to the body. Each response handler runs
 * the base handling first, then tells the listener if one is set.
 */
package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;

import org.json.JSONObject;

/**
 * Uploads the user's consent state to the SL API ("user/{memberId}/consent") when it changed on the device.
 */
public class UserConsent extends SLApiClient {

    public UserConsent(ResultListener listener) {
        super(listener);
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        AppUser user = AppUser.getMFUserForCurrentAccount();
        // With no MF user for the current account, the path is an empty string, never null.
        return user != null ? "user/" + user.getMemberId() + "/consent" : "";
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        addBodyParam("consentDirty", Config.getInstance().getUserConsentDirty());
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
        super.handleErrorResponse(error);
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }
}
