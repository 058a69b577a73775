/*
 * Signs a user in through the auth path and, on success, refreshes the stored profile from the
 * response. setUsername, setPassword and setProviderId must be called before sending, because
 * willSendRequest adds the first two as parameters and the success handler looks up the stored
 * user by the third. On success the stored AppUser is copied out of Realm, overwritten from the
 * response's User object, given the active club's account id, saved, and the whole response is
 * handed to the BLConfig singleton. Failures fill the shared error and go through
 * handleErrorResponse, which fills any missing title or description from the code tables before
 * calling the listener.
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

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class BLRefreshAndProfileRequest extends BLBaseRequest {

    private String password;
    /**
     * Kept as an int but handed out as a string by getProviderId, which is the form passed to
     * AppUser.getUserByProviderId.
     */
    private int    providerId;
    private String username;

    public BLRefreshAndProfileRequest(BaseApiClient.Listener listener) {
        super(null, listener);

        // Built from the baseUrl the base class already holds, because this constructor gets no
        // url of its own.
        this.url = this.baseUrl + "/auth";
        // Marked as not requiring credentials, since the request sends email and password as its
        // own parameters.
        this.isRequiredCredentials = false;
    }

    public BLRefreshAndProfileRequest(String baseUrl, BaseApiClient.Listener listener) {
        super(null, listener);

        // setBaseUrl has to run before the url is built, because the url is composed from
        // this.baseUrl.
        this.setBaseUrl(baseUrl);
        this.url = this.baseUrl + "/auth";
        this.isRequiredCredentials = false;
    }

    public void willSendRequest() {
        super.willSendRequest();

        this.addParam("password", getPassword());
        // The username goes out under the parameter name email.
        this.addParam("email", getUsername());
    }

    public void handleSuccessResponse (JSONObject jsonObj) {
        boolean errors = false;
        // Looked up before parsing so the success branch can update the stored record for this
        // provider.
        AppUser user = AppUser.getUserByProviderId(this.getProviderId());

        try {
            // A null response fails this check, so nothing is parsed and errors stays false.
            if (jsonObj instanceof JSONObject) {

                // optBoolean gives false when Success is missing or not a boolean, so such a
                // response is handled as a failure.
                if (jsonObj.optBoolean("Success") == false) {
                    String errorCode = jsonObj.optString("ErrorCode");
                    // Every server-reported failure gets code 1007, which the fallback tables map
                    // to the unauthorised title and the invalid-credentials message.
                    this.getError().setCode(1007);

                    this.getError().setTitle(jsonObj.optString("ErrorTitle"));
                    this.getError().setDescription(jsonObj.optString("ErrorDescription"));

                    // Only for INVALID_LOGIN, texts the server left blank are filled with the
                    // invalid-login strings, ahead of the 1007 fallbacks in handleErrorResponse.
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

                    JSONObject userData = jsonObj.getJSONObject("User");
                    // The Realm instance is opened only to take a detached copy and closed at
                    // once, so the copy can be changed without a write transaction.
                    Realm realm = Realm.getDefaultInstance();
                    AppUser realmUser = realm.copyFromRealm(user);
                    realm.close();

                    realmUser.setProviderType("bl");
                    realmUser.readFromBlApi(userData);

                    Club club = Config.getInstance().getActiveClub();
                    // The account id is replaced only when there is an active club with a non-null
                    // account id; otherwise the copy keeps its own value.
                    if (realmUser != null && club != null && club.getAccountId() != null) {
                        realmUser.setAccountId(club.getAccountId());
                    }

                    realmUser.save();

                    // BLConfig gets the full response, not just User, because it reads the User
                    // object itself for user id, access status, strikes and ban date.
                    BLConfig.getInstance().readFromJson(jsonObj);

                }
            }

        } catch (JSONException | NullPointerException je) { errors = true; }

        if( errors == false) {
            // The request itself is the success payload.
            this.listener.onSuccessResponse(this, this);
        } else {
            // With no listener, an error is dropped without any callback.
            if( this.listener != null ) {
                this.handleErrorResponse(this.getError());
            }
        }
    }

    /**
     * Fills gaps in this.getError() and passes the argument to the listener; every caller here
     * passes getError(), so both are the same object.
     */
    public void handleErrorResponse( MFResponseError error) {
        if( this.listener != null) {

            if( this.getError().hasErrorTitle() == false ) {
                this.getError().setTitle(this.getErrorTitleFor(this.getError().getCode()));
            }

            if( this.getError().hasErrorDescription() == false ) {
                this.getError().setDescription(this.getErrorMessageFor(this.getError().getCode()));
            }

            this.listener.onErrorResponse(this, error);
        }
    }

    /**
     * 1002 gives the no-network text, 1007 the invalid-credentials text, and 1004 and every other
     * code the unknown-error description.
     */
    public String getErrorMessageFor(int code) {
        String message = "";

        switch (code) {
            case 1002:
                message = App.instance().getString(R.string.default_no_networks_error_message);
                break;

            case 1004:
                message = App.instance().getString(R.string.bl_api_unknown_error_description);
                break;

            case 1007:
                message = App.instance().getString(R.string.bl_login_invalid_credentials_message);
                break;

            default:
                message = App.instance().getString(R.string.bl_api_unknown_error_description);
        }

        return message;
    }

    /**
     * Same codes as getErrorMessageFor, but 1007 maps to the unauthorised-request title.
     */
    public String getErrorTitleFor(int code) {
        String message = "";

        switch (code) {
            case 1002:
                message = App.instance().getString(R.string.default_no_networks_error_title);
                break;

            case 1004:
                message = App.instance().getString(R.string.bl_api_unknown_error_title);
                break;

            case 1007:
                message = App.instance().getString(R.string.bl_unauthorised_request_title);
                break;

            default:
                message = App.instance().getString(R.string.bl_api_unknown_error_title);
        }

        return message;
    }

    public String getProviderId() {
        // An id that was never set comes back as "0".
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
