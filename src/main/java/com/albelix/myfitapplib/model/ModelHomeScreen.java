/*
 * Home screen data holder: club identity, background image data and colour, visible content
 * height, GS configuration and tiles. The @Parcel BEAN setting makes ModelHomeScreen$$Parcelable
 * copy it through getter and setter pairs. tiles has neither, so it does not cross a parcel.
 */
package com.albelix.myfitapplib.model;

import android.graphics.Bitmap;

import com.albelix.myfitapplib.model.gs.GSConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ModelHomeScreen implements JSONReadable {

    public static final String PARCEL_KEY = "ModelHomeScreen_PARCEL_KEY";

    public int clubId;

    public String clubName;

    public String clubBgImage;

    public Bitmap clubBgImageImg;

    public String clubBgImageMode;

    public int clubBgColor;

    public int visibleContentHeight;

    public GSConfig gsConfig;

    public Tile[] tiles;


    /**
     * Needed by the parcel reader, which builds an instance with this constructor and then calls
     * the setters.
     */
    public ModelHomeScreen(){

    }

    public ModelHomeScreen (JSONObject o) throws IOException, JSONException {
        readIO(o);
    }

    /**
     * Final, so the call from the constructor can't reach a subclass override.
     */
    @Override
    public final void readIO(JSONObject o) throws IOException, JSONException {

    }

    /**
     * The parcel wrapper calls these getters and setters by name, so renaming or removing a pair
     * means changing the wrapper's write and read together.
     */
    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public int getClubBgColor() {
        return clubBgColor;
    }

    public void setClubBgColor(int clubBgColor) {
        this.clubBgColor = clubBgColor;
    }

    public String getClubBgImage() {
        return clubBgImage;
    }

    public void setClubBgImage(String clubBgImage) {
        this.clubBgImage = clubBgImage;
    }

    public Bitmap getClubBgImageImg() {
        return clubBgImageImg;
    }

    public void setClubBgImageImg(Bitmap clubBgImageImg) {
        this.clubBgImageImg = clubBgImageImg;
    }

    public String getClubBgImageMode() {
        return clubBgImageMode;
    }

    public void setClubBgImageMode(String clubBgImageMode) {
        this.clubBgImageMode = clubBgImageMode;
    }

    public int getVisibleContentHeight() {
        return visibleContentHeight;
    }

    public void setVisibleContentHeight(int visibleContentHeight) {
        this.visibleContentHeight = visibleContentHeight;
    }

    public GSConfig getGsConfig() {
        return gsConfig;
    }

    public void setGsConfig(GSConfig gsConfig) {
        this.gsConfig = gsConfig;
    }
}
