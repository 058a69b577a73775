/*
 * Fetches one class by id and turns the response's data object into a BLScheduleItem kept in the
 * public item field. One constructor builds the url from the GS API root in Config, the other from
 * a given base url. After the base class handles the response, any parse failure sets code 1004
 * and goes through handleErrorResponse, which fills a missing title or description from the code
 * tables before calling the listener. On success the listener gets the request itself, so the
 * result is found in item.
 */
package com.albelix.blClass.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.blClass.model.BLScheduleItem;
import com.albelix.config.Config;
import com.albelix.home.HomeLayout;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BLSingleClassRequest extends BLBaseRequest {

    /**
     * Null until a response has been parsed without error.
     */
    public BLScheduleItem item;
    public HomeLayout homeLayout;

    public BLSingleClassRequest(String classId, BaseApiClient.Listener listener) {
        super(null, listener);

        // Uses the GS API root from Config, not the base url; classId is appended as given.
        this.url = Config.getInstance().getGSApi() + "/classes/"+classId;
    }

    public BLSingleClassRequest(String baseUrl, String classId, BaseApiClient.Listener listener) {
        super(null, listener);

        this.setBaseUrl(baseUrl);
        // Built from the baseUrl argument directly, after setBaseUrl has stored it.
        this.url = baseUrl + "/classes/"+classId;
    }

    public void willSendRequest() {
        super.willSendRequest();
    }

    public void handleSuccessResponse (JSONObject json) {
        // The base class handles the raw response before this class parses it.
        super.handleSuccessResponse(json);

        boolean errors = false;

        try {
            // A missing or non-object data field throws JSONException and a null json throws
            // NullPointerException; both end as error 1004.
            JSONObject jsonObj = json.getJSONObject("data");
            try {
                // The BLScheduleItem constructor can throw IOException, which is also counted as a
                // parse failure.
                this.item = new BLScheduleItem(jsonObj);
            } catch (IOException e) {
                e.printStackTrace();
                errors = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errors = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
            errors = true;
        }

        if( errors ) {
            // Overwrites any code already on the error, so every local parse failure reports as
            // 1004.
            this.getError().setCode(1004);
            this.handleErrorResponse(this.getError());
        } else {
            if (this.listener != null) {
                this.listener.onSuccessResponse(this, this);
            }
        }
    }

    /**
     * Fills the error object it is given rather than this.getError(); with no listener nothing
     * happens.
     */
    public void handleErrorResponse( MFResponseError error) {
        if( this.listener != null ) {
            if( error.hasErrorTitle() == false ) {
                error.setTitle(this.getErrorTitleFor(error.getCode()));
            }

            if( error.hasErrorDescription() == false ) {
                error.setDescription(this.getErrorMessageFor(error.getCode()));
            }

            this.listener.onErrorResponse(this, error);
        }
    }

    /**
     * 1002 gives the no-network text, 1007 the unauthorised-request description, and 1004 and all
     * other codes the unknown-error description.
     */
    public String getErrorMessageFor(int code) {
        String message = "";

        switch (code) {
            case 1002:
                message = App.instance().getString(R.string.default_no_networks_error_message);
                break;

            case 1004:
                message = App.instance().getString(R.string.bl_api_unknown_error_description);
                break;

            case 1007:
                message = App.instance().getString(R.string.bl_unauthorised_request_description);
                break;

            default:
                message = App.instance().getString(R.string.bl_api_unknown_error_description);
        }

        return message;
    }

    /**
     * Title table with the same code split as getErrorMessageFor.
     */
    public String getErrorTitleFor(int code) {
        String message = "";

        switch (code) {
            case 1002:
                message = App.instance().getString(R.string.default_no_networks_error_title);
                break;

            case 1004:
                message = App.instance().getString(R.string.bl_api_unknown_error_title);
                break;

            case 1007:
                message = App.instance().getString(R.string.bl_unauthorised_request_title);
                break;

            default:
                message = App.instance().getString(R.string.bl_api_unknown_error_title);
        }

        return message;
    }

}
