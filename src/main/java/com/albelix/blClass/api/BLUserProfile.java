/*
 * Loads the user's profile from the /profile path of a given base url and builds a User from the
 * response's User object. On a Success response the full JSON also goes to the BLConfig singleton,
 * and the listener receives the new User rather than the request. A failure response copies the
 * server's error code string, title and description into the shared error. That case, a null
 * response, a missing User object or a JSON error all leave blUser null and lead to
 * handleErrorResponse.
 */
package com.albelix.blClass.api;

import com.albelix.accounts.User;
import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.blClass.model.BLConfig;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BLUserProfile extends BLBaseRequest {

    public BLUserProfile(String baseUrl, BaseApiClient.Listener listener) {
        super(null, listener);

        this.setBaseUrl(baseUrl);
        this.url = this.baseUrl + "/profile";
        // Marked as not requiring credentials, like the auth request.
        this.isRequiredCredentials = false;
    }

    public void willSendRequest() {
        super.willSendRequest();
    }

    public void handleSuccessResponse (JSONObject jsonObj) {
        User blUser = null;

        try {

            if (jsonObj instanceof JSONObject) {
                if( jsonObj.optBoolean("Success") == false ) {
                    // getString throws when ErrorCode is missing, and the catch then skips the
                    // title and description, leaving them to the fallbacks.
                    String errorCode = jsonObj.getString("ErrorCode");
                    // The server's code string is stored apart from the numeric code, so the
                    // fallback tables still see whatever numeric code the error already holds.
                    this.getError().setServerSideErrorCode(errorCode);
                    this.getError().setTitle(jsonObj.optString("ErrorTitle"));
                    this.getError().setDescription(jsonObj.optString("ErrorDescription"));

                } else {

                    JSONObject userObj = jsonObj.getJSONObject("User");
                    // Created only after the User object is found, so a missing User leaves blUser
                    // null and takes the error path.
                    blUser = new User();
                    blUser.readFromBl(userObj);

                    // BLConfig reads the same response to update access status, strikes and ban
                    // date.
                    BLConfig.getInstance().readFromJson(jsonObj);
                }
            }
        } catch (JSONException | NullPointerException e) {  }

        // Success is decided by whether a User was built.
        if( blUser != null )  {
            this.listener.onSuccessResponse(this, blUser);
        } else {
            if( this.listener != null ) {
                this.handleErrorResponse(this.getError());
            }
        }
    }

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
     * Every code gets the same profile description; only the title depends on the code.
     */
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.bl_profile_api_unknown_error_description);
    }

    /**
     * 1002 gives the no-network title, 1007 the unauthorised title, and 1004 and all other codes
     * the profile unknown-error title.
     */
    public String getErrorTitleFor(int code) {
        String message = "";

        switch (code) {
            case 1002:
                message = App.instance().getString(R.string.default_no_networks_error_title);
                break;

            case 1004:
                message = App.instance().getString(R.string.bl_profile_api_unknown_error_title);
                break;

            case 1007:
                message = App.instance().getString(R.string.bl_unauthorised_request_title);
                break;

            default:
                message = App.instance().getString(R.string.bl_profile_api_unknown_error_title);
        }

        return message;
    }

}
