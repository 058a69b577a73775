/*
 * Sends the member's email and password to the BL auth endpoint and reads an answer that reports
 * its own outcome through a Success flag, so a 2xx answer can still end as an error. On success
 * the member is saved as an AppUser of provider type "bl", the BL settings are read from the same
 * answer, and the listener gets the user as re-read by provider id. Username, password and
 * provider id must be set before fire(), because the params are added only in willSendRequest().
 */
package com.albelix.blClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.blClass.model.BLConfig;
import com.albelix.config.Club;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the member in to the BL booking system ({baseUrl}/auth with email and password). On success the member is
 * stored as the AppUser of the BL identity provider (with the username and password) and handed to the listener.
 */
public class BLLogin extends BLBaseRequest {

    private String password;
    private int    providerId;
    private String username;

    public BLLogin(String baseUrl, BaseApiClient.Listener listener) {
        super(null, listener);

        this.setBaseUrl(baseUrl);
        // With a null base url this becomes "null/auth", which has no scheme and fails to parse,
        // so fire() reports 1006.
        this.url = this.baseUrl + "/auth";
        this.isRequiredCredentials = false;
    }

    public void willSendRequest() {
        // The method stays the default GET, so both credentials go in the query string; a null
        // username or password is left out.
        super.willSendRequest();

        this.addParam("password", getPassword());
        this.addParam("email", getUsername());
    }

    public void handleSuccessResponse (JSONObject jsonObj) {
        boolean errors = false;
        AppUser user = new AppUser();

        try {
            // A missing Success flag counts as false; every such answer becomes 1007, and
            // optString turns absent texts into empty strings, which count as no text.
            if (jsonObj.optBoolean("Success") == false) {
                String errorCode = jsonObj.optString("ErrorCode");
                this.getError().setCode(1007);

                this.getError().setTitle(jsonObj.optString("ErrorTitle"));
                this.getError().setDescription(jsonObj.optString("ErrorDescription"));

                // Only INVALID_LOGIN gets its own texts here; other codes with empty texts get the
                // 1007 defaults in handleErrorResponse.
                if (errorCode.equals("INVALID_LOGIN")) {
                    if( this.getError().hasErrorTitle() == false ) {
                        this.getError().setTitle(App.instance().getString(R.string.GS_LIST_MSGTITLE_INVALID_LOGIN));
                    }

                    if( this.getError().hasErrorDescription() == false ) {
                        this.getError().setDescription(App.instance().getString(R.string.GS_LIST_MSG_INVALID_LOGIN));
                    }
                }

                errors = true;
            } else {

                // A missing User object throws here; the error code then stays as it was (0 on a
                // new request), so the listener sees the unknown-error texts.
                JSONObject userData = jsonObj.getJSONObject("User");

                user.setProviderId(this.getProviderId());
                user.setProviderType("bl");
                user.readFromBlApi(userData);
                user.setUserName(getUsername());
                user.setPassword(getPassword());

                Club club = Config.getInstance().getActiveClub();
                if (club != null && club.getAccountId() != null) {
                    user.setAccountId(club.getAccountId());
                }

                user.save();

                BLConfig.getInstance().readFromJson(jsonObj);
            }

        } catch (JSONException | NullPointerException je) { errors = true; }

        if( errors == false) {
            if( this.listener != null ) {
                // The user handed over is reloaded by provider id, so it reflects what save()
                // stored.
                this.listener.onSuccessResponse(this, AppUser.getUserByProviderId(this.getProviderId()));
            }
        } else {
            this.handleErrorResponse(this.getError());
        }
    }

    public void handleErrorResponse( MFResponseError error) {
        if( this.listener != null) {

            // Texts are completed only when a listener is set.
            if( this.getError().hasErrorTitle() == false ) {
                this.getError().setTitle(this.getErrorTitleFor(this.getError().getCode()));
            }

            if( this.getError().hasErrorDescription() == false ) {
                this.getError().setDescription(this.getErrorMessageFor(this.getError().getCode()));
            }

            this.listener.onErrorResponse(this, error);
        }
    }

    public String getErrorMessageFor(int code) {
        switch (code) {
            // Codes other than 1002 and 1007, including 1006 for no route or connection, get the
            // generic BL texts.
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1007:
                return App.instance().getString(R.string.bl_login_invalid_credentials_message);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }

    public String getErrorTitleFor(int code) {
        switch (code) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1007:
                return App.instance().getString(R.string.bl_login_invalid_credentials_title);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }

    public String getProviderId() {
        // An unset provider id yields "0".
        return Integer.toString(providerId);
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
