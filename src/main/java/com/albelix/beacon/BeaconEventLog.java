/*
 * A Realm row recording one beacon event: the beacon and location, its uuid, major and minor, the
 * event kind, a refire scope string and when it happened.
 */
package com.albelix.beacon;

import java.util.Date;

import io.realm.RealmObject;

public class BeaconEventLog extends RealmObject {
    private Integer beaconId;
    private Integer locationId;
    private String uuid;
    private Integer major;
    private Integer minor;
    /**
     * Holds the name of a BeaconEvent.Event constant and is written only through setEvent.
     */
    private String event;
    private String refireAfterScope;
    private Date datetime;

    public void setBeaconId(Integer beaconId) {
        this.beaconId = beaconId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        // Stored in lower case, so "AbC-1" becomes "abc-1"; null stays null.
        this.uuid = uuid == null ? null : uuid.toLowerCase();
    }

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public void setEvent(BeaconEvent.Event event) {
        // The event is kept as its constant's name, since the field is a String; null stays null.
        this.event = event == null ? null : event.name();
    }

    public void setRefireAfterScope(String refireAfterScope) {
        this.refireAfterScope = refireAfterScope;
    }

    public Date getDatetime() {
        return datetime;
    }

    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }
}
