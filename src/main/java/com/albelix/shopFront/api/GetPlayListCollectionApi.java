/*
 * Fetches one shop front widget by id and delivers it as a single PlayListSection, parsing the
 * whole response with both constructor flags true. Parsing starts only when the response has an
 * "items" array, and a NullPointerException from the section constructor is logged and treated as
 * no result. The listener receives the section only if its first row has at least one item. Every
 * other outcome with a listener present becomes error code 1005 through handleErrorResponse.
 */
package com.albelix.shopFront.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListSection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayListCollectionApi extends SLApiClient {
    private String id;

    public GetPlayListCollectionApi(String id, ResultListener resultListener) {
        super(resultListener);
        this.id = id;
    }

    @Override
    public String getPath() {
        return "shopfront-widget/"+id;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        addHeader("Content-Type", "application/json");
    }

    /**
     * Holds the last section that parsed with rows; it is not cleared at the start of
     * handleSuccessResponse.
     */
    PlayListSection collection;

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);

        try {

            // Throws when the response has no "items" array, skipping the parse
            responseObject.getJSONArray("items");

            try {
                PlayListSection section = new PlayListSection(responseObject,true,true);
                if (section.rows.size() > 0){
                    collection = section;
                }
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }


        if (collection != null && collection.rows.size() > 0 && collection.rows.get(0).items.size() > 0 && listener != null) {
            listener.onSuccessResponse(this, collection);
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
