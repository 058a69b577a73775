package com.albelix.accounts;

import com.albelix.api.MFResponseError;
import com.albelix.aws.AWSConfig;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the MF user in to the SL API with an external identity (body: id = MF user id when there is one,
 * externalIdentity {id, providerId, type}, profile {username}). The answer is the SL user: its id is the MF user id
 * of the current account, stored as that account's MF user; the listener gets that AppUser.
 */
public class SLLoginUserApi extends SLApiClient {

    public SLLoginUserApi(ResultListener listener) {
        super(listener);
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        return "user/login";
    }

    /**
     * The MF user may have changed: the cached user and the SL credentials are read again.
     */
    public static void afterLogin() {
        Config.getInstance().clearUser();
        AWSConfig.getInstance().clearCredentials();
        Config.updateNeedToUpdateAppInstallation(true);
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        AppUser user = null;
        try {
            String memberId = response.getString("id");
            String accountId = Config.getCurrentAccountId();
            user = AppUser.getMFUserForCurrentAccount();
            if (user == null) {
                user = new AppUser();
                if (accountId != null) {
                    user.setAccountId(accountId);
                    user.setProviderId("mf-" + accountId);
                }
                user.setProviderType("mf");
            }
            user.setMemberId(memberId);
            if (accountId != null) {
                user.save();
            }
        } catch (JSONException e) {
            user = null;
        }

        if (user == null) {
            getError().setCode(1004);
            getError().setTitle(getErrorTitleFor(1004));
            getError().setDescription(getErrorMessageFor(1004));
            handleErrorResponse(getError());
        } else if (listener != null) {
            listener.onSuccessResponse(this, user);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        super.handleErrorResponse(error);
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
