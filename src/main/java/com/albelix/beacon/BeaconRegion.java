package com.albelix.beacon;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BeaconRegion extends RealmObject {
    @PrimaryKey
    private String uuid;
    private String name;
    private Integer major;

    public String getUuid() {
        return uuid;
    }

    public Integer getMajor() {
        return major;
    }
}
