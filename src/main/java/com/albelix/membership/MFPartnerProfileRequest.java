package com.albelix.membership;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.membership.model.Membercard;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's profile at the club's partner (booking) system for the provider providerId, with the member card to show
 * and how often (seconds, 0 = never) the card screen asks again. The caller adds the body params (username, password,
 * providerId, clubId). Code 1013: the partner no longer accepts the stored user.
 */
public class MFPartnerProfileRequest extends SLApiClient {

    private String providerId;
    private int clubId;

    public JSONObject profileResponse;
    public Membercard membercard;
    public long updateApiFrequency = 0;

    public MFPartnerProfileRequest(String providerId, int clubId, ResultListener listener) {
        super(listener);
        this.providerId = providerId;
        this.clubId = clubId;
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        return "partner/" + providerId + "/profile";
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        this.addHeader("Content-Type", "application/json");
        this.addHeader("clubId", String.valueOf(clubId));
    }

    @Override
    public void handleSuccessResponse(JSONObject object) {
        super.handleSuccessResponse(object);
        profileResponse = object;

        try {
            membercard = new Membercard(object.getJSONObject("membercard"));
        } catch (JSONException e) {}

        try {
            updateApiFrequency = object.getLong("updateApiFrequency");
        } catch (JSONException e) {}

        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            if (!error.hasErrorTitle())
                error.setTitle(getErrorTitleFor(error.getCode()));
            if (!error.hasErrorDescription())
                error.setDescription(getErrorMessageFor(error.getCode()));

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
