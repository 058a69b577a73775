/*
 * Posts to the SL API path of one user and reports the outcome to the listener; the caller fills
 * the body through addBodyParam before fire.
 */
package com.albelix.api;

import com.albelix.aws.SLApiClient;

import org.json.JSONObject;

/**
 * Sends the member's partner profile (body param "partnerProfile") to the SL API for the MF user userId.
 */
public class MFSyncPartnerProfileRequest extends SLApiClient {

    private String userId;

    public MFSyncPartnerProfileRequest(String userId, ResultListener listener) {
        super(listener);
        this.userId = userId;
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        // For userId "42" the path is "user/42/partnerProfile", which the base class appends to
        // the SL API url.
        return "user/" + userId + "/partnerProfile";
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        if (listener != null) {
            // The request itself is passed as the result.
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
