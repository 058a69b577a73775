package com.albelix.gsActivity.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsActivity.entity.GSModuleTypeInfo;
import com.albelix.gsClass.api.GSBaseRequest;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

/*
 * asks the GS api which identity provider its members log in with: {"identityProviderId": int}
 */
public class GSModuleTypeApi extends GSBaseRequest {

    public GSModuleTypeApi(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Config.getInstance().getGSApi() + "/api/moduletype";
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        if (listener != null) {
            listener.onSuccessResponse(this, new GSModuleTypeInfo(response));
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            if (!error.hasErrorTitle()) {
                error.setTitle(getErrorTitleFor(error.getCode()));
            }
            if (!error.hasErrorDescription()) {
                error.setDescription(getErrorMessageFor(error.getCode()));
            }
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
