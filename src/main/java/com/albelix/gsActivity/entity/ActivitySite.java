/*
 * A section that adds a time zone to ActivitySection. It is built either from JSON keys "id", "n"
 * and "timezone" or from a Parcel. Parcel writes put the superclass fields first, then the
 * serialized TimeZone, and the Parcel constructor reads them back in the same order.
 */
package com.albelix.gsActivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.gsActivity.utils.Utils;
import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySite extends ActivitySection implements JSONReadable {

    public static final String SITE_PARCEL_KEY = "SITE_PARCEL_KEY";

    TimeZone timeZone;

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZone(String timezoneStr)
    {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a bad or absent
        // zone becomes GMT rather than null.
        this.timeZone= TimeZone.getTimeZone(timezoneStr);
    }
    public ActivitySite(){}
    /**
     * Exceptions from readIO are only printed, leaving a partly filled site.
     */
    public ActivitySite(JSONObject json) {
        try {
            readIO(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads must follow writeToParcel's order. If the time zone cannot be read, the failure is
     * logged and timeZone stays null.
     */
    public ActivitySite(Parcel in) {
        super(in);
        try {
            this.timeZone = (TimeZone) in.readSerializable();
        } catch (Exception e) {
            Utils.log("Exception",e.getMessage());
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.timeZone);

    }
    @Override
    public void readIO(JSONObject json) throws IOException, JSONException {
        // optString does not throw on a missing key, so an absent id or name still leaves the site
        // usable.
        setId(json.optString("id"));
        setName(json.optString("n"));
        try{
            setTimeZone(json.optString("timezone"));
        }catch (Exception e){

        }

    }

    /**
     * Android uses this creator to rebuild sites from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ActivitySite createFromParcel(Parcel in) {
            return new ActivitySite(in);
        }

        @Override
        public ActivitySite[] newArray(int size) {
            return new ActivitySite[size];
        }
    };
}
