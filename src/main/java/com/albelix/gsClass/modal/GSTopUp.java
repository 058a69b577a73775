/*
 * Holds one top-up option read from a JSON object; "id", "name" and "value" are each optional, and
 * a missing or mistyped key leaves that field null instead of making the constructor fail.
 */
package com.albelix.gsClass.modal;

import org.json.JSONException;
import org.json.JSONObject;

public class GSTopUp {

    private String id;
    private String name;
    private Float value;

    public GSTopUp(JSONObject jsonObject) {

        try {
            this.setId(jsonObject.getString("id"));
        } catch (JSONException ignore) {}

        try {
            this.setName(jsonObject.getString("name"));
        } catch (JSONException ignore) {}

        try {
            // The JSON double is narrowed to float, so long decimals can lose digits.
            this.setValue((float) jsonObject.getDouble("value"));
        } catch (JSONException ignore) {}
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
