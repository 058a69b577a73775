/*
 * Overrides SLApiClient hooks to read the member resource of the current account's MF user. A
 * successful JSON reply is stored in the public user field before the listener, if set, is told.
 * The listener can therefore read it from the request, which is passed as both arguments.
 */
package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.modal.AppUser;

import org.json.JSONObject;

/**
 * Refreshes the MF user of the current account from the SL API ("user/{memberId}"); the listener gets this request.
 */
public class UserModal extends SLApiClient {

    public JSONObject user;

    public UserModal(ResultListener listener) {
        super(listener);
    }

    @Override
    public String getPath() {
        AppUser user = AppUser.getMFUserForCurrentAccount();
        return user != null ? "user/" + user.getMemberId() : "";
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        user = response;
        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        super.handleErrorResponse(error);
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }
}
