/*
 * Fetches a JWT for the user identified by providerId from the GS token endpoint and stores it on
 * that user's Realm record. willSendRequest adds the user's name and password as headers before
 * the call. handleSuccessResponse then reads "jwtToken" and "timeValidUntil", writes the token
 * inside a Realm transaction and reports either success or an error to the listener. Both
 * constructors set the same URL and mark the request as needing credentials; the one-argument form
 * passes a null providerId to the base class.
 */
package com.albelix.gsClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class GSGetToken extends GSBaseRequest {

    public GSGetToken( BaseApiClient.Listener listener) {
        super( null, listener);

        url = Config.getInstance().getGSApi()+"/api/token";
        isRequiredCredentials =true;
    }

    public GSGetToken(String providerId , BaseApiClient.Listener listener) {
        super(providerId , listener);
        url = Config.getInstance().getGSApi()+"/api/token";
        isRequiredCredentials =true;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        // If no user matches providerId, the request goes out without the credential headers.
        AppUser user = AppUser.getUserByProviderId(providerId);
        if (user != null) {
            addHeader("user",user.getUserName());
            addHeader("pw",user.getPassword());
        }
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);

        // error starts true and is cleared only once a non-null token has been read, so a missing
        // user or a JSON failure before that point ends in the error path.
        boolean error =true;
        final AppUser user = AppUser.getUserByProviderId(providerId);
        if (user != null) {
            try {
                final String token = responseObject.getString("jwtToken");
                if (token != null) {
                    error = false;
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            // The user is looked up again with the realm the transaction runs on,
                            // and the token is written to that record.
                            AppUser tuser = AppUser.getUserByProviderId(providerId);
                            if (tuser != null) {
                                tuser.setAccessToken(token);
                            }


                        }
                    });
                    realm.close();
                }
                // The expiry is read after the token is stored, so a missing "timeValidUntil"
                // throws JSONException but leaves error false and the stored token in place.
                tokenExpireTime = responseObject.getLong("timeValidUntil");

            } catch (JSONException e) {

            } catch( NullPointerException e ) {

            }
        }


        if (error==false && listener != null) {
            listener.onSuccessResponse(this, this);
        }  else if(error){
            // Only a code still at 0 is replaced by 1004 with the generic unknown-error title and
            // message; any other code already on the error is kept.
            if (getError().getCode() == 0) {
                getError().setCode(1004);
                getError().setDescription(getErrorMessageFor(1004));
                getError().setTitle(getErrorTitleFor(1004));
            }
            handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.default_unknown_error_message);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            default:
                return App.instance().getString(R.string.default_unknown_error_title);
        }
    }
}
