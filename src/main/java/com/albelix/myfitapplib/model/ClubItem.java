/*
 * Club record with an id, a name and address fields, which can be filled from a JSON object or
 * carried across a Parcel, and which is also Serializable.
 */
package com.albelix.myfitapplib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubItem implements JSONReadable,Parcelable, Serializable {

    public static final String jclass="com.myklub.corelibs.json.dto.KlubJSONDTO";

    public int id;
    public String klubName;
    public String city;
    public String zip;
    public String street;
    public String country;

    public ClubItem(){

    }

    public ClubItem(JSONObject o) throws IOException, JSONException {
        readIO(o);
    }

    private ClubItem(Parcel in){
        readFromParcel(in);
    }

    /**
     * Each getInt or getString throws JSONException when the key is absent or can't be converted,
     * so a partly read object never returns normally. The method is final, so the constructor's
     * call can't reach a subclass override.
     */
    @Override
    public final void readIO(JSONObject o) throws IOException, JSONException {
        id = o.getInt("id");
        klubName =o.getString("klubName");
        city =o.getString("city");
        zip =o.getString("zip");
        street =o.getString("street");
        country =o.getString("country");
    }

    /**
     * Reads in exactly the order writeToParcel writes, the id and then the five strings;
     * reordering either side mixes up the fields.
     */
    public final void readFromParcel(Parcel p){
        id = p.readInt();
        klubName =p.readString();
        city =p.readString();
        zip =p.readString();
        street =p.readString();
        country =p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(klubName);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeString(street);
        dest.writeString(country);
    }

    public static final Parcelable.Creator<ClubItem> CREATOR = new Parcelable.Creator<ClubItem>() {
        public ClubItem createFromParcel(Parcel in) {
            return new ClubItem(in);
        }

        public ClubItem[] newArray(int size) {
            return new ClubItem[size];
        }
    };

}
