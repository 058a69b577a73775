/*
 * Builds one ServerLogRequest per call from the event type, optional module, source and location
 * values, and fires it straight away. SOURCE_ID_PARCEL_KEY is a shared key constant that this code
 * does not read.
 */
package com.albelix.utils;

import com.albelix.module.Module;

/*
 * sends an app event (module open, beacon enter/exit, ...) to the myfitapp server's event log
 */
public class LogManager {

    public static final String SOURCE_ID_PARCEL_KEY = "SourceId_PARCEL_KEY";

    public static void logEvent(ServerLogRequest.EventType eventType, Module module, String meta1, EventSourceType sourceType,
                                String sourceId, String notificationScope, String locationId) {
        ServerLogRequest logRequest = new ServerLogRequest(null);
        logRequest.addParam("eventType", eventType.getValue());
        // With no module, the moduleId parameter is left out entirely. By contrast, eventType and
        // sourceType are dereferenced and must not be null.
        if (module != null) {
            logRequest.addParam("moduleId", module.getId());
        }
        logRequest.addParam("meta1", meta1);
        logRequest.addParam("sourceType", sourceType.getValue());
        logRequest.addParam("sourceId", sourceId);
        logRequest.addParam("notificationScope", notificationScope);
        logRequest.addParam("locationId", locationId);
        logRequest.fire();
    }
}
