/*
 * A Parcelable id and name pair that is the base of activity types and bookable items. Each
 * subclass supplies its own CREATOR.
 */
package com.albelix.gsActivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivitySection implements Parcelable {

    private String id;
    private String name;

    public ActivitySection() {

    }

    /**
     * The strings are read in the order writeToParcel writes them, id then name. Changing one
     * order without the other swaps the values.
     */
    public ActivitySection(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
