/*
 * Requests identity provider settings for a given guid from the active host and turns the reply
 * into a Module. handleSuccessResponse reads data.identityProviderTypeId and builds the Module
 * subclass that matches the provider type from data.settings. It then sets the identityProviderId
 * on that module. When the type is NONE or parsing fails before a module exists, it reports the
 * generic unknown-error title and message through handleErrorResponse instead of
 * onSuccessResponse.
 */
package com.albelix.myfitapplib;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.modal.ApiUser;
import com.albelix.module.BLModule;
import com.albelix.module.ESWebModule;
import com.albelix.module.GSActivityModule;
import com.albelix.module.LegendModule;
import com.albelix.module.Module;

import org.json.JSONObject;

public class GetAccountProviderSettings extends MFBaseRequest {

    private Module module;

    public GetAccountProviderSettings(String guid, BaseApiClient.Listener listener) {
        super(null, listener);
        // The guid is appended as-is after the active host and the fixed path.
        this.url = Preferences.getActiveHost(App.instance())+"/IdentityProviderPub/getProviderSettings/"+guid;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            ApiUser.ApiUserProviderType providerType = ApiUser.ApiUserProviderType.fromInt(data.getInt("identityProviderTypeId"));
            // A NONE type leaves module null, which leads to the default error below.
            if (providerType != ApiUser.ApiUserProviderType.NONE) {
                JSONObject settings = data.getJSONObject("settings");
                if (providerType == ApiUser.ApiUserProviderType.BRIGHTLIME) {
                    module = new BLModule(settings);
                } else if (providerType == ApiUser.ApiUserProviderType.LEGEND) {
                    module = new LegendModule(settings);
                } else if (providerType == ApiUser.ApiUserProviderType.GLADSTONE) {
                    module = new GSActivityModule(settings);
                } else if (providerType == ApiUser.ApiUserProviderType.EASYSOLUTION) {
                    module = new ESWebModule(settings);
                }else{
                    // Any provider type other than NONE and the four handled above gets the base
                    // Module.
                    module = new Module(settings);
                }
                // The identityProviderId is set only after the module is built; if reading the id
                // throws, the module stays set and success is still reported.
                if (module != null) {
                    module.setIdentityProviderId(data.getInt("identityProviderId"));
                }
            }
        } catch (Exception ignored) {
        }

        // Reached both for NONE and for any exception thrown before module was assigned, since the
        // catch above swallows every exception.
        if (module == null) {
            //Default error
            getError().setTitle(App.instance().getResources().getString(R.string.default_unknown_error_title));
            getError().setDescription(App.instance().getResources().getString(R.string.default_unknown_error_message));
            handleErrorResponse(getError());
        } else {
            listener.onSuccessResponse(this, module);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if(listener!=null){
            // The listener always receives the request's own getError() object rather than the
            // error argument; on the default path it carries the unknown-error texts set above.
            listener.onErrorResponse(this, getError());
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        // Every error code maps to the same generic message, and the method below returns the same
        // generic title.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
