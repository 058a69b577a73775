/*
 * Creates a user with a POST to the "user" path, sending the current account id and a record of
 * this device's installation. If the reply carries an id, it saves a local AppUser for that
 * account, clears the cached AWS credentials and the config's user, and then passes itself to the
 * listener. Any other reply is reported as error 1004 after missing error texts are filled in.
 */
package com.albelix.login;

import android.os.Build;

import com.albelix.api.MFResponseError;
import com.albelix.aws.AWSConfig;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateUserApi extends SLApiClient {

    public CreateUserApi(ResultListener listener)
    {
        super(listener);

        httpMethodName = "POST";
    }

    @Override
    public void willSendRequest() {

        super.willSendRequest();

        String accountId = Config.getCurrentAccountId();
        // accountId is sent only when it is set and non-empty.
        if (accountId != null && accountId.length()>0) {
            addBodyParam("accountId", accountId);
        }

        try {
            // The installation goes out as a one-element array holding the device model, the push
            // endpoint and the installation id; a JSON error skips the whole array without
            // stopping the request.
            JSONArray appInstallations = new JSONArray();
            JSONObject installation = new JSONObject();
            installation.put("deviceName", Build.MODEL);
            installation.put("activePushARN", Config.getInstance().getEndPointArnForSNS());
            installation.put("appInstallationId", Config.getSLAppInstallationId());
            appInstallations.put(installation);

            addBodyParam("appInstallations", appInstallations);

        }
        catch (JSONException e){}
    }

    public void handleSuccessResponse(JSONObject serverData) {

        super.handleSuccessResponse(serverData);

        boolean isSuccess = false;
        try {
            // A reply without a string id throws here and takes the error path, and no user is
            // saved.
            String memberId = serverData.getString("id");


            AppUser auth = new AppUser();
            String accountId = Config.getCurrentAccountId();
            // With account id 42, providerId becomes mf-42; with no account id, only the member id
            // and provider type are set.
            if (accountId != null) {
                auth.setAccountId(accountId);
                auth.setProviderId("mf-"+accountId);
            }
            auth.setMemberId(memberId);
            auth.setProviderType("mf");
            auth.save();

            // Both caches are cleared only after the AppUser save returns; an exception before
            // this point leaves them unchanged.
            AWSConfig.getInstance().clearCredentials();

            Config.getInstance().clearUser();


            isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Only a fully processed reply reaches the success callback; a JSON or null failure above
        // falls through to error 1004.
        if (isSuccess && listener != null){
            listener.onSuccessResponse(this,this);
            return;
        }else if (listener != null){
            this.getError().setCode(1004);
            this.handleErrorResponse(this.getError());
        }


    }

    /**
     * Fills in a missing title and description from the error code and passes the error
     * to the listener.
     *
     * @param e Error that returned by server
     */
    @Override
    public void handleErrorResponse(MFResponseError e) {
        // Nothing is reported when no listener is attached.
        if (listener != null) {

            if (!e.hasErrorTitle()) {
                e.setTitle(getErrorTitleFor(e.getCode()));
            }

            if (!e.hasErrorDescription()) {
                e.setDescription(getErrorMessageFor(e.getCode()));
            }

            listener.onErrorResponse(this, e);
        }
    }


    /**
     * Both text lookups ignore the code and return generic strings.
     */
    @Override
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }


    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }

    @Override
    public String getPath() {
        return "user";
    }

}
