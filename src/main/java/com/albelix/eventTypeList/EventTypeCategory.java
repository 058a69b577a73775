/*
 * A named, coloured category of event types, read from JSON or restored by Parceler through its
 * fields and its no-argument constructor.
 */
package com.albelix.eventTypeList;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class EventTypeCategory {
    protected String id;
    protected String name;
    protected String color;

    public EventTypeCategory() {
    }

    /**
     * Each key is read separately, so a missing or non-string id, name or color leaves only that
     * field null. Every exception is caught, so a null jsonObject also yields an empty category.
     */
    public EventTypeCategory(JSONObject jsonObject) {
        try {
            setId(jsonObject.getString("id"));
        } catch (Exception e) {
        }

        try {
            setName(jsonObject.getString("name"));
        } catch (Exception e) {
        }

        try {
            setColor(jsonObject.getString("color"));
        } catch (Exception e) {
        }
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
