/*
 * Takes the user off a session's waiting list by sending an HTTP DELETE for one waiting-list
 * entry, then notifies the listener. A response of any content is treated as success and errors
 * are passed on untouched. Both error text lookups ignore the code and return the fixed
 * remove-from-waitlist texts.
 */
package com.albelix.legend.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.legend.modal.LegendScheduleItem;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONObject;

public class LegendRemoveFromWaitListRequest extends LegendBaseRequest {

    public ArrayList<LegendScheduleItem> list = new ArrayList<>();

    public LegendRemoveFromWaitListRequest(BaseApiClient.Listener listener) {
        super(null, listener);
    }

    /**
     * Both ids go into the path: session "5" and entry "9" give /sessions/5/waitinglist/9. The
     * one-argument constructor sets neither URL nor method.
     */
    public LegendRemoveFromWaitListRequest(String baseUrl, String sessionId, String waitingListEntryId, BaseApiClient.Listener listener) {
        super(null, listener);
        this.url = baseUrl + "/sessions/" + sessionId + "/waitinglist/" + waitingListEntryId;
        setRequestMethod(Request.Method.DELETE);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);

        // Without a listener the result is dropped silently.
        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        return App.instance().getString(R.string.legend_remove_from_waitlist_unknown_error_message);

    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.legend_remove_from_waitlist_unknown_error_title);
    }
}
