/*
 * Each instance collects three JSON sections through the add*Param and set* helpers, which only
 * add or overwrite keys. save() wraps the sections into one record and appends it to a JSON array
 * kept as a string in the private preferences; submit() empties that array and posts it. Every
 * read and write of the array locks on the class, so a save during a send starts a fresh array,
 * and a failed send merges the sent batch with it. Any instance's submit() sends every queued
 * record, not just its own.
 */
package com.albelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event of the app (header, body and api sections). save() adds the common header fields and queues the
 * record on the device; submit() takes the queued records out and sends them to the SL API ("kinesis/records"); those
 * the server did not take go back to the queue.
 */
public class KinesisEventLog {

    /**
     * Each constant's value is its own name, which is the string logged for it.
     */
    public enum ServerLogEventType {
        APP_START("APP_START"),
        APP_OPEN("APP_OPEN"),
        APP_CLOSE("APP_CLOSE"),
        APP_CRASH("APP_CRASH"),
        FORCED_LOGOUT("FORCED_LOGOUT"),
        LEGEND_FORCED_LOGOUT("LEGEND_FORCED_LOGOUT"),
        GS_FORCED_LOGOUT("GS_FORCED_LOGOUT"),
        BL_FORCED_LOGOUT("BL_FORCED_LOGOUT"),
        ES_FORCED_LOGOUT("ES_FORCED_LOGOUT"),
        BEACON_ENTER("BEACON_ENTER"),
        BEACON_EXIT("BEACON_EXIT"),
        BL_LOGIN_SUCCESS("BL_LOGIN_SUCCESS"),
        BL_LOGIN_ERROR("BL_LOGIN_ERROR"),
        BL_LOGIN_CUSTOM_BUTTON_PRESSED("BL_LOGIN_CUSTOM_BUTTON_PRESSED"),
        SL_LOGIN_USER_SUCCESS("SL_LOGIN_USER_SUCCESS"),
        SL_LOGIN_USER_FAILED("SL_LOGIN_USER_FAILED"),
        MF_PROFILE_SUCCESS("MF_PROFILE_SUCCESS"),
        MF_PROFILE_FAILURE("MF_PROFILE_FAILURE"),
        MF_PROFILE_SYNC_SUCCESS("MF_PROFILE_SYNC_SUCCESS"),
        MF_PROFILE_SYNC_FAILURE("MF_PROFILE_SYNC_FAILURE"),
        MF_MEMBER_CARD_SUCCESS("MF_MEMBER_CARD_SUCCESS"),
        MF_MEMBER_CARD_FAILURE("MF_MEMBER_CARD_FAILURE"),
        MF_GET_LOCATION_SUCCESS("MF_GET_LOCATION_SUCCESS"),
        MF_GET_LOCATION_FAILURE("MF_GET_LOCATION_FAILURE"),
        MF_GET_LOCATION_PERMISSION_GRANTED("MF_GET_LOCATION_PERMISSION_GRANTED"),
        MF_GET_LOCATION_PERMISSION_DENIED("MF_GET_LOCATION_PERMISSION_DENIED"),
        MF_STAFF_LOGIN_SUCCESS("MF_STAFF_LOGIN_SUCCESS"),
        MF_STAFF_LOGIN_FAILED("MF_STAFF_LOGIN_FAILED"),
        MF_SCHEDULE_EVENT_DETAIL_SUCESS("MF_SCHEDULE_EVENT_DETAIL_SUCESS"),
        MF_SCHEDULE_DETAIL_FAILURE("MF_SCHEDULE_DETAIL_FAILURE"),
        NFC_SCAN_SUCCESS("NFC_SCAN_SUCCESS"),
        NFC_SCAN_FAILURE("NFC_SCAN_FAILURE");

        private final String value;

        ServerLogEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static final String PREFS = "KINESIS_EVENT_LOG";
    private static final String RECORDS = "records";

    private final JSONObject header = new JSONObject();
    private final JSONObject body = new JSONObject();
    private final JSONObject api = new JSONObject();

    public KinesisEventLog() {
    }

    private static void put(JSONObject section, String key, Object value) {
        try {
            // null is stored as JSON null and a Date as its epoch milliseconds, e.g. a Date at
            // 1000 ms is stored as 1000. A JSONException, such as one on a non-finite double,
            // silently drops just that key.
            section.put(key, value == null ? JSONObject.NULL : value instanceof Date ? ((Date) value).getTime() : value);
        } catch (JSONException e) {
        }
    }

    public void addHeaderParam(String key, Object value) {
        put(header, key, value);
    }

    public void addBodyParam(String key, Object value) {
        put(body, key, value);
    }

    public void addApiParam(String key, Object value) {
        put(api, key, value);
    }

    public void setModule(Module module) {
        if (module != null) {
            addHeaderParam("moduleId", module.getId());
            // A module without a type still logs moduleType, as JSON null.
            addHeaderParam("moduleType", module.getType() != null ? module.getType().getValue() : null);
        }
    }

    public void setSourceInfo(SourceInfo sourceInfo) {
        if (sourceInfo != null) {
            addHeaderParam("sourceTypeId", sourceInfo.getSourceType());
        }
    }

    public void setApiError(MFResponseError error) {
        if (error != null) {
            // success is set to false here; a later setSLApiDetails call overwrites it with its
            // own flag, so the last call wins.
            addApiParam("success", false);
            addApiParam("errorCode", error.getCode());
            addApiParam("errorTitle", error.getTitle());
            addApiParam("errorDescription", error.getDescription());
        }
    }

    public void setSLApiDetails(SLApiClient request, boolean success) {
        addApiParam("url", request.getUrl());
        addApiParam("duration", request.executionTime);
        addApiParam("httpStatus", request.httpStatus);
        addApiParam("success", success);
    }

    private static SharedPreferences getPreferences() {
        return App.instance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Adds the common header fields and queues the record. */
    public void save() {
        // These keys overwrite any the caller set, while memberId is kept if the caller already
        // added one.
        addHeaderParam("time", System.currentTimeMillis());
        addHeaderParam("sessionId", Config.getInstance().getSessionGUID());
        addHeaderParam("appId", Config.getAppId());
        addHeaderParam("uuid", Config.getUUID());
        addHeaderParam("clubId", Config.getInstance().getDefaultClubId());
        addHeaderParam("accountId", Config.getCurrentAccountId());
        AppUser user = AppUser.getMFUserForCurrentAccount();
        if (user != null && !header.has("memberId")) {
            addHeaderParam("memberId", user.getMemberId());
        }
        // The record holds the section objects themselves, but toString() below writes them out at
        // once, so changing this instance afterwards does not change what was queued.
        JSONObject record = new JSONObject();
        put(record, "header", header);
        put(record, "body", body);
        put(record, "api", api);
        // Read, append and write happen under one lock, and commit() writes synchronously, so two
        // concurrent saves in this process do not overwrite each other's records.
        synchronized (KinesisEventLog.class) {
            JSONArray records = queued();
            records.put(record);
            getPreferences().edit().putString(RECORDS, records.toString()).commit();
        }
    }

    private static JSONArray queued() {
        try {
            // Stored text that does not parse as an array yields an empty one, and the next write
            // replaces it, dropping what was there.
            return new JSONArray(getPreferences().getString(RECORDS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Takes the queued records out and sends them; those the server did not take go back in front of the queue. */
    public void submit() {
        final JSONArray records;
        synchronized (KinesisEventLog.class) {
            records = queued();
            if (records.length() == 0) {
                return;
            }
            // The queue is cleared before the request goes out, so records saved meanwhile form a
            // new queue instead of being sent twice.
            getPreferences().edit().remove(RECORDS).commit();
        }
        SLApiClient request = new SLApiClient(null) {
            {
                httpMethodName = "POST";
            }

            @Override
            public String getPath() {
                return "kinesis/records";
            }

            @Override
            public void handleErrorResponse(MFResponseError error) {
                synchronized (KinesisEventLog.class) {
                    JSONArray left = queued();
                    for (int i = 0; i < left.length(); i++) {
                        // The failed batch comes first and records queued since are appended after
                        // it, e.g. a batch [a, b] and a new [c] are stored as [a, b, c].
                        records.put(left.opt(i));
                    }
                    getPreferences().edit().putString(RECORDS, records.toString()).commit();
                }
            }
        };
        request.addBodyParam("records", records);
        // On success nothing is written back, so the records sent are gone from the device.
        request.fire();
    }

    public void saveAndSubmit() {
        // save() runs first, so the record just built is part of the batch that submit() sends.
        save();
        submit();
    }
}
