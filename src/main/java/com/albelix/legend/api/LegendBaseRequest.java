package com.albelix.legend.api;

import com.albelix.api.BaseApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;

import org.json.JSONObject;

/**
 * Base of the requests to the Legend API (url = the Legend base url + path). Legend wraps answers in
 * {@link #rootKey} ("data"); the answer under it is what handleSuccessResponse gets. Requests whose answer is not
 * wrapped set rootKey to null. Requests carry the access token of the current account's Legend member.
 */
public abstract class LegendBaseRequest extends BaseApiClient {

    protected String rootKey = "data";

    public LegendBaseRequest(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        if (Config.getCurrentAccountId() != null) {
            for (AppUser user : AppUser.getAllExternalUsersAccounts(Config.getCurrentAccountId())) {
                if ("legend".equals(user.getProviderType()) && user.getAccessToken() != null) {
                    addHeader("Authorization", "Bearer " + user.getAccessToken());
                    break;
                }
            }
        }
    }

    @Override
    protected void didReceiveSuccessResponse(JSONObject response) {
        JSONObject root = rootKey == null ? null : response.optJSONObject(rootKey);
        super.didReceiveSuccessResponse(root != null ? root : response);
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
    }

}
