/*
 * Holds one login button read from a JSON object: "label" is required, so a missing one makes the
 * constructor throw, while a missing "url" or "type" is swallowed and leaves that field null.
 */
package com.albelix.gsClass.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class GSLoginButton {

    private String label;
    private String url;
    private String type;

    public GSLoginButton(JSONObject jsonObject) throws JSONException {
        this.label = jsonObject.getString("label");

        try {
            this.url = jsonObject.getString("url");
        } catch (JSONException ignore) {}

        try {
            this.type = jsonObject.getString("type");
        } catch (JSONException ignore) {}
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
