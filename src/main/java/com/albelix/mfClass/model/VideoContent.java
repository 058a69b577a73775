/*
 * Holds one video link entry: ids, type, label, web and app URLs, the way to open the web URL, and
 * a message, all as strings. readIO fills it from JSON, the @Parcel annotation lets Parceler pass
 * it between Android components, isSupport decides whether it can be opened, and getEventJson
 * exports a subset of fields for events.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class VideoContent implements JSONReadable {

    private String linkLabel;
    private String videoType;
    private String webUrl;
    private String appUrlAndroid;
    private String playStoreURL;
    private String contentId;
    private String id;
    private String webUrlOpenType;
    private String message;

    /**
     * Accepted values of webUrlOpenType, compared case-sensitively in isSupport; they are static
     * but not final, so reassigning one changes what isSupport accepts.
     */
    public static String OPEN_TYPE_WEB_VIEW = "WEB_VIEW";
    public static String OPEN_TYPE_SECURE_WEB_VIEW = "SECURE_WEB_VIEW";
    public static String OPEN_TYPE_EXTERNAL_BROWSER = "EXTERNAL_BROWSER";
    public static String OPEN_TYPE_NATIVE_PLAYER = "NATIVE_PLAYER";

    public VideoContent() {
    }

    /**
     * Same as readIO on a fresh object, so any key missing from jo leaves that field null.
     */
    public VideoContent(JSONObject jo) throws IOException, JSONException {
        readIO(jo);
    }

    @Override
    public void readIO(JSONObject jo) throws IOException, JSONException {
        // Each key is read in its own try, so a missing key only skips that field and later keys
        // are still read; failures for id and videoType print a stack trace, the rest are dropped
        // silently, and in both cases the field keeps its previous value.
        try {
            setId(jo.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            setVideoType(jo.getString("videoType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            setContentId(jo.getString("contentId"));
        } catch (Exception ex) {

        }
        try {
            setLinkLabel(jo.getString("linkLabel"));
        } catch (Exception ex) {

        }
        try {
            setWebUrl(jo.getString("webUrl"));
        } catch (Exception ex) {

        }
        try {
            setWebUrlOpenType(jo.getString("webUrlOpenType"));
        } catch (Exception ex) {

        }
        try {
            setAppUrlAndroid(jo.getString("appUrlAndroid"));
        } catch (Exception ex) {

        }

        try {
            setMessage(jo.getString("message"));
        } catch (Exception ex) {

        }

        try {
            setPlayStoreURL(jo.getString("playStoreURL"));
        } catch (Exception ex) {

        }

    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLinkLabel() {
        return linkLabel;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrlOpenType() {
        return webUrlOpenType;
    }

    public void setWebUrlOpenType(String webUrlOpenType) {
        this.webUrlOpenType = webUrlOpenType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppUrlAndroid() {
        return appUrlAndroid;
    }

    public void setAppUrlAndroid(String appUrlAndroid) {
        this.appUrlAndroid = appUrlAndroid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getPlayStoreURL() {
        return playStoreURL;
    }

    public void setPlayStoreURL(String playStoreURL) {
        this.playStoreURL = playStoreURL;
    }

    /**
     * Returns true when webUrlOpenType is one of the four accepted values; otherwise, if webUrl is
     * set, it overwrites webUrlOpenType with WEB_VIEW, so the call changes state that
     * getWebUrlOpenType and getEventJson later see. Example: type "POPUP" with a webUrl becomes
     * "WEB_VIEW" and returns true; type "POPUP" with no webUrl returns false.
     */
    public boolean isSupport(){
        if(webUrlOpenType != null && (webUrlOpenType.equals(OPEN_TYPE_WEB_VIEW) || webUrlOpenType.equals(OPEN_TYPE_SECURE_WEB_VIEW)
                || webUrlOpenType.equals(OPEN_TYPE_EXTERNAL_BROWSER) || webUrlOpenType.equals(OPEN_TYPE_NATIVE_PLAYER))){
            return  true;
        }else if(webUrl != null){
            // fall back to the web view when only a URL is known
            webUrlOpenType = OPEN_TYPE_WEB_VIEW;
            return true;
        }
        return  false;
    }


    /**
     * Exports id, videoType, contentId, linkLabel, webUrl and webUrlOpenType only; appUrlAndroid,
     * playStoreURL and message are left out, and since JSONObject.put with a null value removes
     * the key, null fields are absent rather than null.
     */
    public JSONObject getEventJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
        }

        try {
            jsonObject.put("videoType", videoType);
        } catch (JSONException e) {
        }

        try {
            jsonObject.put("contentId", contentId);
        } catch (JSONException e) {
        }

        try {
            jsonObject.put("linkLabel", linkLabel);
        } catch (JSONException e) {
        }

        try {
            jsonObject.put("webUrl", webUrl);
        } catch (JSONException e) {
        }

        try {
            jsonObject.put("webUrlOpenType", webUrlOpenType);
        } catch (JSONException e) {
        }
        return  jsonObject;
    }


}
