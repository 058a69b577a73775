package com.albelix.blClass.api;

import com.albelix.api.BaseApiClient;

import org.json.JSONObject;

/**
 * Base of the requests to the BL (BrightLime) API: url = {@link #baseUrl} (the BL module's base url) + path.
 */
public abstract class BLBaseRequest extends BaseApiClient {

    protected String baseUrl;
    public boolean isRequiredCredentials = true;

    public BLBaseRequest(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
    }

}
