/*
 * The identity provider id of the GS module type, read from JSON.
 */
package com.albelix.gsActivity.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class GSModuleTypeInfo {

    private Integer identityProviderId;

    public GSModuleTypeInfo(JSONObject jsonObject) {
        try {
            // A missing or non-integer value leaves the id null.
            this.identityProviderId = jsonObject.getInt("identityProviderId");
        } catch (JSONException ignore) {}
    }

    public Integer getIdentityProviderId() {
        return identityProviderId;
    }
}
