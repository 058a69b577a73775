/*
 * Asks the active host's /beacon/config/ endpoint for one beacon's configuration by uuid, major
 * and minor, and hands the JSON reply to the listener as a BeaconConfig. Errors go straight to the
 * listener, and every error code maps to the same generic title and message.
 */
package com.albelix.beacon;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class BeaconConfigRequest extends MFBaseRequest
{
    public BeaconConfigRequest(BaseApiClient.Listener listener, String uuid, Integer major, Integer minor)
    {
        super(null, listener);
        // The host is read when the request is built, so a later host change does not affect a
        // request that already exists.
        this.url = Preferences.getActiveHost(App.instance())+"/beacon/config/";

        this.addParam("uuid", uuid);
        this.addParam("major", major);
        this.addParam("minor", minor);
    }

    @Override
    public void willSendRequest()
    {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response)
    {

        try {
            // If building the BeaconConfig throws, the catch below ends the call, and the listener
            // receives neither a success nor an error callback.
            BeaconConfig beaconConfig = new BeaconConfig(response);


            this.listener.onSuccessResponse(this, beaconConfig);


        } catch (Exception e) {
            //Unable to parse the info

        }



    }

    @Override
    public void handleErrorResponse(MFResponseError err)
    {
        this.listener.onErrorResponse(this, err);
    }

    @Override
    public String getErrorMessageFor(int errorCode)
    {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode)
    {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
