/*
 * A Module for a link to a native app. On top of the base fields it reads a package name, target
 * URL, store URL and display name from JSON, and each of these stays null when its key is missing.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class NativeAppModule extends Module {

    /**
     * Public, unlike its siblings, so NativeAppModule$$Parcelable reads and sets it directly
     * instead of by name.
     */
    public String androidTargetUrl;

    private String friendlyName;
    private String androidPackageName;
    private String playStoreUrl;

    public NativeAppModule () {}

    public NativeAppModule (ModuleType moduleType) {
        super(moduleType);
    }

    /**
     * The implicit no-arg super constructor runs Module's field initializers first, and only then
     * is readIO called, so readIO's values are not overwritten by defaults.
     */
    public NativeAppModule(JSONObject jsonObject) throws IOException, JSONException { readIO(jsonObject); }

    @Override
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {
        super.readIO(jsonObject);

        if (jsonObject != null) {
            try {
                this.setAndroidPackageName(jsonObject.getString("androidPackageName"));
            } catch (JSONException e) {
            }

            try {
               this.setAndroidTargetUrl(jsonObject.getString("androidTargetUrl"));
            } catch (JSONException e) {
            }

            try {
                this.setPlayStoreUrl(jsonObject.getString("playStoreUrl"));
            } catch (JSONException e) {
            }

            try {
                this.setFriendlyName(jsonObject.getString("friendlyName"));
            } catch (JSONException e) {
            }
        }

    }

    public void setAndroidTargetUrl(String androidTargetUrl) {
        this.androidTargetUrl = androidTargetUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public String getAndroidTargetUrl() { return androidTargetUrl; }
}
