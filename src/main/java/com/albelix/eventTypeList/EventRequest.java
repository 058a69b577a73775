/*
 * Fetches the list of event types with a POST to the "eventTypes" path and turns the reply into
 * Event objects in eventList. handleSuccessResponse reads a shared stylesheet config, builds one
 * Event per item of "data" and stamps each with that config. It reports success only if at least
 * one Event was built; otherwise it raises its own no-data error. Failed calls get default titles
 * and texts, chosen by error code, before they reach the listener.
 */
package com.albelix.eventTypeList;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.mfClass.api.MFBookingBaseRequest;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends MFBookingBaseRequest {

    /**
     * Replaced on every success response; the listener reads results from here, since the request
     * itself is passed as the response.
     */
    public ArrayList<Event> eventList = new ArrayList<>();
    public String  xApiKey;

    public EventRequest(SLApiClient.ResultListener resultListener) {
        super(resultListener);
    }

    public EventRequest(SLApiClient.ResultListener resultListener, long  newsDate) {
        super(resultListener);

        Preferences.getActiveHost(App.instance());
        Config.getInstance().getSlApiUrl();
    }

    public EventRequest(String filterString, SLApiClient.ResultListener listener) {
        super(listener);
    }

    private void throwNoDataFoundError() {
        MFResponseError errorObject = getError();
        errorObject.setCode(1005);
        errorObject.setTitle(App.instance().getResources().getString(R.string.default_error_title_no_data));
        errorObject.setDescription(App.instance().getResources().getString(R.string.default_error_description_no_data));
        if(listener != null) {
            listener.onErrorResponse(this,errorObject);
        }
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        // Set after the base setup, so it overrides whatever method the base class chose.
        httpMethodName = "POST";
    }

    @Override
    public void handleSuccessResponse(JSONObject jsonObject) {
        String baseUrl = null;
        String cssPath = null;

        try {
            // optJSONObject gives null for a missing "config", and the getString that follows then
            // throws NullPointerException. Both catches leave baseUrl and cssPath null, so every
            // Event gets no stylesheet.
            JSONObject configObj = jsonObject.optJSONObject("config");
            baseUrl = configObj.getString("baseUrl");
            cssPath = configObj.getString("defaultCssUrl");
        } catch (JSONException e) {

        }
        catch (NullPointerException n)
        {

        }
        eventList = new ArrayList<Event>();

        try {

            JSONArray dataArray = jsonObject.getJSONArray("data");
            int count = dataArray.length();
            for (int current = 0; current < count; current++) {

                // A bad item is skipped on its own; a missing or non-array "data" is caught by the
                // outer block and leaves the list empty.
                try {
                    Event eventType = new Event(dataArray.getJSONObject(current));
                    eventType.setDefaultCssUrl(cssPath);
                    eventType.setEventBaseUrl(baseUrl);
                    eventList.add(eventType);
                }
                catch (Exception e) {
                }
            }
        }
        catch (Exception e) {
        }
        // An empty list, whether from no items or from every item failing, becomes error 1005 with
        // the no-data strings instead of a success.
        if(eventList.size() != 0) {
            listener.onSuccessResponse(this, this);
        }
        else {
            throwNoDataFoundError();
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError errorObject) {
        if(listener != null) {
            // Titles and descriptions already sent by the server are kept; only missing ones are
            // filled in from the error code.
            if(!errorObject.hasErrorTitle()) {
                errorObject.setTitle(getErrorTitleFor(errorObject.getCode()));
            }
            if(!errorObject.hasErrorDescription()) {
                errorObject.setDescription(getErrorMessageFor(errorObject.getCode()));
            }
            listener.onErrorResponse(this, errorObject);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        // 1002 maps to the no-network text and 1007 to the unauthorised text; 1004 and every other
        // code share the unknown-error text.
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1004:
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_description);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1004:
            default:
                return  App.instance().getString(R.string.bl_api_unknown_error_title);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_title);
        }
    }

    @Override
    public String getPath() {
        return "eventTypes";
    }

}
