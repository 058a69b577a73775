package com.albelix.gsClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;

import org.json.JSONObject;

/**
 * Base of the requests to the GS (Gladstone) API: url = Config.getGSApi() + "/api/...". Every request sends the
 * club's GS api key; one that isRequiredCredentials also sends the GS member's token (authType "token"), or user and
 * password while there is no token (authType "credentials"). Without a providerId the GS member of the current
 * account is used.
 */
public abstract class GSBaseRequest extends BaseApiClient {

    public boolean isRequiredCredentials = false;
    public Long tokenExpireTime;
    public String authType;
    public String apiVer;

    public GSBaseRequest(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
        if (this.providerId == null && Config.getCurrentAccountId() != null) {
            for (AppUser user : AppUser.getAllExternalUsersAccounts(Config.getCurrentAccountId())) {
                if ("gs".equals(user.getProviderType())) {
                    this.providerId = user.getProviderId();
                    break;
                }
            }
        }
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        addHeader("apiKey", Config.getInstance().getGSApiKey());
        AppUser user = isRequiredCredentials && providerId != null ? AppUser.getUserByProviderId(providerId) : null;
        if (user != null && user.getAccessToken() != null) {
            authType = "token";
            addHeader("Authorization", "Bearer " + user.getAccessToken());
        } else if (user != null) {
            authType = "credentials";
            addHeader("user", user.getUserName());
            addHeader("pw", user.getPassword());
        }
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
    }
}
