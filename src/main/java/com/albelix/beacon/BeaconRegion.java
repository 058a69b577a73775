/*
 * A Realm row for a beacon region, keyed by uuid and built from JSON.
 */
package com.albelix.beacon;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconRegion extends RealmObject {
    @PrimaryKey
    private String uuid;
    private String name;
    private Integer major;

    public BeaconRegion() {
    }

    /**
     * A missing uuid throws. A missing name becomes the empty string, and major is null only when
     * its key is absent.
     */
    public BeaconRegion(JSONObject json) throws JSONException {
        this.uuid = json.getString("uuid");
        this.name = json.optString("name");
        this.major = json.has("major") ? json.getInt("major") : null;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getMajor() {
        return major;
    }
}
