/*
 * An activity type from JSON, where the name comes under key "n".
 */
package com.albelix.gsActivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ActivityType extends ActivitySection {

    public ActivityType() {

    }

    public ActivityType(JSONObject json) {
        // optString turns a missing id or name into the empty string, never null.
        setId(json.optString("id"));
        setName(json.optString("n"));
    }

    public ActivityType(Parcel in) {
        super(in);
    }

    /**
     * This CREATOR rebuilds an ActivityType, so a parcelled activity type comes back as the
     * subclass and not as a plain ActivitySection.
     */
    public static final Parcelable.Creator<ActivityType> CREATOR = new Parcelable.Creator<ActivityType>() {
        @Override
        public ActivityType createFromParcel(Parcel in) {
            return new ActivityType(in);
        }

        @Override
        public ActivityType[] newArray(int size) {
            return new ActivityType[size];
        }
    };
}
