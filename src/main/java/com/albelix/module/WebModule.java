/*
 * Holds the settings of a module shown in a web view: its URL, a bottom-bar flag, an SSO template,
 * and the URLs and parameters for injected JavaScript and CSS. readIO fills these from JSON after
 * the superclass has read its own fields. The nested JSON objects are kept as strings and parsed
 * again on demand by getSSOTemplate and injectJsParams. Parceler's BEAN mode parcels the object
 * through its getters and setters.
 */
package com.albelix.module;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class WebModule extends Module implements JSONReadable {

    private String webViewUrl ;
    private boolean webViewAllowBottomBar = false;

    private String ssoTemplateString;

    private String injectJsUrl;
    private String injectCssUrl;

    private String injectJsParamsString;

    public WebModule() { }
    public WebModule(Module.ModuleType moduleType) { super(moduleType); }

    /**
     * Construction from JSON is just readIO, so a subclass that overrides readIO changes what this
     * constructor reads.
     */
    public WebModule(JSONObject jo) throws IOException, JSONException { readIO (jo); }

    @Override
    public void readIO(JSONObject jo) throws IOException, JSONException {
        super.readIO(jo);

        // A missing key gives an empty string here, not null.
        this.webViewUrl = jo.optString("webViewUrl", "");
        this.injectJsUrl = jo.optString("injectJsUrl", "");
        this.injectCssUrl = jo.optString("injectCssUrl", "");

        this.webViewAllowBottomBar = jo.optBoolean("webViewAllowBottomBar", false);

        // sso_template is taken only when it is a JSON object. Otherwise the field keeps whatever
        // it held before, which is null on a new instance.
        JSONObject sso = jo.optJSONObject("sso_template");
        if (sso != null) {
            this.setSsoTemplateString(sso.toString());
        }

        // Same rule as sso_template: only a JSON object replaces the stored params string.
        JSONObject paramsJO = jo.optJSONObject("injectJsParams");
        if (paramsJO != null) {
            this.injectJsParamsString = paramsJO.toString();
        }

    }

    public String getWebViewUrl() {
        return webViewUrl;
    }
    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public boolean isWebViewAllowBottomBar() {
        return webViewAllowBottomBar;
    }

    public void setWebViewAllowBottomBar(boolean webViewAllowBottomBar) {
        this.webViewAllowBottomBar = webViewAllowBottomBar;
    }

    public void setSsoTemplateString(String ssoTemplateString) {
        this.ssoTemplateString = ssoTemplateString;
    }

    public String getSsoTemplateString() {
        return ssoTemplateString;
    }

    /**
     * Parses the stored string on every call. If parsing fails, including through a
     * NullPointerException, the trace is printed and null is returned, so callers must null-check.
     */
    public JSONObject getSSOTemplate() {
        try {
            return new JSONObject(ssoTemplateString);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setInjectJsUrl(String injectJsUrl) {
        this.injectJsUrl = injectJsUrl;
    }

    public String getInjectJsUrl() {
        return injectJsUrl;
    }

    public void setInjectCssUrl(String injectCssUrl) {
        this.injectCssUrl = injectCssUrl;
    }

    public String getInjectCssUrl() {
        return injectCssUrl;
    }


    public void setInjectJsParamsString(String injectJsParamsString) {
        this.injectJsParamsString = injectJsParamsString;
    }

    public String getInjectJsParamsString() {
        return injectJsParamsString;
    }

    /**
     * Unlike getSSOTemplate, this never returns null. Params that are unset or fail to parse both
     * yield an empty JSONObject.
     */
    public JSONObject injectJsParams() {
        if (injectJsParamsString == null) {
            return new JSONObject();
        } else {
            try {
                return new JSONObject(injectJsParamsString);
            } catch (JSONException e) {
                e.printStackTrace();
                return new JSONObject();
            }
        }
    }

}
