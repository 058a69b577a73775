/*
 * Holds a deep link URL, given directly or read from a JSON "url" key. A missing key leaves url
 * null, and isLicenceCheck starts false.
 */
package com.albelix.splash;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkInfo {
    public String url;
    public boolean isLicenceCheck = false;

    public DeepLinkInfo(String deepLink) {
        this.url = deepLink;
    }

    public DeepLinkInfo(JSONObject jsonObject) {
        try {
            this.url = jsonObject.getString("url");
        } catch (JSONException e) {
        }
    }

    public String getUrl() {
        return url;
    }
}
