/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each instance rebuilt through CREATOR is a new empty object.
 */
package com.albelix.myfitapplib.model.gs;

import android.os.Parcel;
import android.os.Parcelable;

public class GSConfig implements Parcelable {

    public GSConfig() {

    }

    protected GSConfig(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray only allocates the array, and its entries stay null.
     */
    public static final Parcelable.Creator<GSConfig> CREATOR = new Parcelable.Creator<GSConfig>() {
        @Override
        public GSConfig createFromParcel(Parcel in) {
            return new GSConfig(in);
        }

        @Override
        public GSConfig[] newArray(int size) {
            return new GSConfig[size];
        }
    };
}
