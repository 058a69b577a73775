/*
 * Sends an app event to the server's event-logging endpoint and ignores the reply. The
 * one-argument constructor targets the active host's logAppEventV2 path, while the two-argument
 * one hands the given endpoint to the base request. Just before sending, willSendRequest adds the
 * device UUID, the app id and the default club id to the request parameters. Success and error
 * responses are discarded, and error titles and messages are the same strings whatever the code.
 */
package com.albelix.utils;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.albelix.myfitapplib.network.DeviceUuidFactory;

import org.json.JSONObject;

import java.util.UUID;

public class ServerLogRequest extends MFBaseRequest {

    public enum EventType {
        MODULE_OPEN(1),
        CLUB_SEARCH(2),
        BEACON_ENTER(3),
        BEACON_EXIT(4),
        NEWS_ARTICLE_VIEW(5),
        INFO_ARTICLE_VIEW(6),
        SHARE (7),
        CODE_SCAN(8),
        INTRATECH_CHECKIN_FAILURE(9);
        private final int value;

        EventType(int value) {
            this.value = value;
        }

        /**
         * Maps a stored numeric value back to its constant; any value with no match falls back to
         * MODULE_OPEN, so fromInt(42) and fromInt(1) both return MODULE_OPEN.
         */
        public static EventType fromInt(int value) {
            for (EventType eventType : EventType.values()) {
                if (eventType.getValue() == value) {
                    return eventType;
                }
            }
            return MODULE_OPEN;
        }

        public int getValue() {
            return value;
        }
    }

    public ServerLogRequest(BaseApiClient.Listener listener) {
        super(null,listener);
        // Assigned after the super call, so this host-based URL replaces whatever the base
        // constructor set from the null endpoint.
        url = Preferences.getActiveHost(App.instance())+"/logEvent/logAppEventV2";

    }
    public ServerLogRequest(String endPoint, BaseApiClient.Listener listener) {
        super(endPoint,listener);

    }

    public void willSendRequest() {
        // Keeps the base class's preparation, then adds the three identifying parameters sent with
        // every log event.
        super.willSendRequest();
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(App.instance());
        UUID deviceId = uuidFactory.getDeviceUuid();
        addParam("deviceId", deviceId.toString());
        addParam("app", Config.getAppId());
        addParam("clubId", Config.getInstance().getDefaultClubId());

    }

    public void handleSuccessResponse(JSONObject response) {
    }

    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.club_search_default_error_message_title);
    }

    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    public void handleErrorResponse(MFResponseError resError) {
    }
}
