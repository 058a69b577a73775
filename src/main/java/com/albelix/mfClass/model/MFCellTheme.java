/*
 * Holds the background color, font color and text for a schedule cell, read from JSON and marked
 * @Parcel for Parceler.
 */
package com.albelix.mfClass.model;

import android.graphics.Color;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFCellTheme implements JSONReadable {


    public int backgroundColor;
    public int fontColor;
    public String text;

    public MFCellTheme() {
    }
    public MFCellTheme(JSONObject obj) throws IOException, JSONException {
        this.readIO(obj);
    }

    @Override
    public void readIO(JSONObject obj) throws IOException, JSONException {
        // Color.parseColor takes strings such as "#FF0000", giving 0xFFFF0000; a missing key or an
        // unparsable color is ignored, and the previous value (0 on a new object) stays.
        try {
            setBackgroundColor(Color.parseColor(obj.getString("backgroundColor")));
        } catch (Exception ignored) {}
        try {

            setFontColor(Color.parseColor(obj.getString("fontColor")));
        } catch (Exception ignored) {}

        // Unlike the colors, a missing "text" throws a JSONException out of readIO and the
        // constructor.
        text = obj.getString("text");
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
