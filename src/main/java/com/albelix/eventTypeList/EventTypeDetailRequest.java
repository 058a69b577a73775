/*
 * Sends a GET for one event type and builds an Event from "data", attaching the config's base URL
 * and default CSS URL. On success the listener receives this request as the response, so callers
 * read the public event field. An unreadable "data" object becomes error 1005.
 */
package com.albelix.eventTypeList;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.mfClass.api.MFBookingBaseRequest;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * one event type by its id (e.g. from a deep link), read as EventRequest reads the list: "data" and "config"
 */
public class EventTypeDetailRequest extends MFBookingBaseRequest {

    /**
     * Set only by handleSuccessResponse; it stays null until then, and whenever the Event
     * constructor throws.
     */
    public Event event;
    private String eventId;

    public EventTypeDetailRequest(SLApiClient.ResultListener<EventTypeDetailRequest> resultListener, String eventId) {
        super(resultListener);
        this.eventId = eventId;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        // Set after super.willSendRequest, so this method wins over whatever the base sets.
        httpMethodName = "GET";
    }

    @Override
    public void handleSuccessResponse(JSONObject jsonObject) {
        // If "config" or "baseUrl" is missing, both values stay null. If only "defaultCssUrl" is
        // missing, baseUrl is kept and the CSS path is null. The event is built either way.
        String baseUrl = null;
        String cssPath = null;

        try {
            JSONObject configObj = jsonObject.getJSONObject("config");
            baseUrl = configObj.getString("baseUrl");
            cssPath = configObj.getString("defaultCssUrl");
        } catch (JSONException e) {

        }

        try {
            // If the Event constructor throws, the field is not assigned and the error branch
            // below runs.
            event = new Event(jsonObject.getJSONObject("data"));
            event.setDefaultCssUrl(cssPath);
            event.setEventBaseUrl(baseUrl);
        } catch (JSONException e) {
        }

        if (event != null) {
            listener.onSuccessResponse(this, this);
        } else {
            MFResponseError errorObject = getError();
            // 1005 is not mapped in getErrorTitleFor, so the no-data title and description are set
            // here directly.
            errorObject.setCode(1005);
            errorObject.setTitle(App.instance().getResources().getString(R.string.default_error_title_no_data));
            errorObject.setDescription(App.instance().getResources().getString(R.string.default_error_description_no_data));
            listener.onErrorResponse(this, errorObject);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError errorObject) {
        if (listener != null) {
            listener.onErrorResponse(this, errorObject);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        // 1002 gives the no-network text, 1008 the no-data text, and any other code the
        // unknown-error text.
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1008:
                return App.instance().getString(R.string.default_error_description_no_data);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        switch (errorCode) {
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1008:
                return App.instance().getString(R.string.default_error_title_no_data);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }

    @Override
    public String getPath() {
        // e.g. eventId "42" gives "eventTypes/42"; the id is appended unencoded.
        return "eventTypes/" + eventId;
    }
}
