/*
 * Asks the myfitapp server for the GS module type settings of the default club. It hands the
 * parsed GSModuleTypeInfo to the listener on success, and the request's own error on failure.
 */
package com.albelix.gsActivity.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsActivity.entity.GSModuleTypeInfo;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

/**
 * The club's settings of the GS module type (its identity provider) from the myfitapp server.
 */
public class GSModuleTypeApi extends MFBaseRequest {

    public GSModuleTypeApi(BaseApiClient.Listener listener) {
        super(null, listener);
        // The path is the active host, then "/mob/moduleType/", then the GS list module type's
        // value.
        url = Preferences.getActiveHost(App.instance()) + "/mob/moduleType/" + Module.ModuleType.GS_LIST.getValue();
        addParam("club", Config.getInstance().getDefaultClubId());
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        if (listener != null) {
            listener.onSuccessResponse(this, new GSModuleTypeInfo(responseObject));
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            // The listener gets the error held by the request through getError(), not the error
            // passed into this method.
            listener.onErrorResponse(this, getError());
        }
    }

    /**
     * Every error code gets the same generic message and title.
     */
    @Override
    public String getErrorMessageFor(int errorCode) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
