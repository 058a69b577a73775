/*
 * Requests the information for one tag by id and passes the parsed TagInfo to the listener. The
 * whole response object goes to the TagInfo constructor. Only a NullPointerException from it is
 * caught, which leaves tagInfo unset and leads to error code 1005 via handleErrorResponse.
 * handleErrorResponse fills a missing title or description from the error code before calling
 * onErrorResponse, and does nothing without a listener.
 */
package com.albelix.shopFront.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.TagInfo;

import org.json.JSONObject;

public class GetTagInfo extends SLApiClient {
    private String id;

    public GetTagInfo(String id, ResultListener resultListener) {
        super(resultListener);
        this.id = id;
    }

    @Override
    public String getPath() {
        return "tag/"+id;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        addHeader("Content-Type", "application/json");
    }

    /**
     * Not cleared between responses, so a failed parse after an earlier success still finds it
     * non-null.
     */
    TagInfo tagInfo;

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);

        try {
            tagInfo = new TagInfo(responseObject);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }


        if (tagInfo != null && listener != null) {
            listener.onSuccessResponse(this, tagInfo);
        } else if(listener != null) {
            getError().setCode(1005);
            handleErrorResponse(this.getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            if(!error.hasErrorTitle()) {
                error.setTitle(getErrorTitleFor(error.getCode()));
            }
            if(!error.hasErrorDescription()) {
                error.setDescription(getErrorMessageFor(error.getCode()));
            }
            listener.onErrorResponse(this, error);
        }
    }
}
