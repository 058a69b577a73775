/*
 * Holds one tile label's display settings, read from a JSON object whose keys start with "lbl".
 * Each key is read in its own try block, so a missing or malformed key leaves that field at its
 * default and does not stop the others. The Parceler BEAN annotation makes
 * HomeTileLabel$$Parcelable copy the fields through the getters and setters.
 */
package com.albelix.home;

import android.graphics.Color;
import android.view.Gravity;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class HomeTileLabel implements JSONReadable {

    public String text;
    public int bgColor;
    public float bgColorAlpha;
    public int textColor;
    /**
     * Centered unless the JSON says "left" or "right".
     */
    public int textAlign = Gravity.CENTER;
    public String font;
    public float fontSize;
    public int height;
    public boolean show;

    /**
     * Needed by HomeTileLabel$$Parcelable.read, which creates an empty instance and fills it
     * through setters.
     */
    public HomeTileLabel() {

    }

    public HomeTileLabel(JSONObject jsonObject) throws IOException, JSONException {
        readIO(jsonObject);

    }


    @Override
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {

        try {
            // A missing lblShow leaves show false, so the label is hidden by default.
            this.setShow(jsonObject.getBoolean("lblShow"));
        } catch (JSONException e) {
        }

        try {
            this.setText(jsonObject.getString("lblText"));
        } catch (JSONException e) {
        }

        try {
            // Colors arrive without the leading "#". For example, "FF0000" becomes "#FF0000" and
            // parses to opaque red. An unparseable value throws IllegalArgumentException, which is
            // caught, so the color stays 0.
            this.setBgColor(Color.parseColor("#" + jsonObject.getString("lblBgColor")));
        } catch (JSONException | IllegalArgumentException e) {
        }

        try {
            this.setTextColor(Color.parseColor("#" + jsonObject.getString("lblTextColor")));
        } catch (JSONException | IllegalArgumentException e) {
        }

        try {
            // Any other value, such as "center", keeps the current alignment.
            String textAlign = jsonObject.getString("lblTextAlign");
            if (textAlign.equals("left")) {
                this.setTextAlign(Gravity.LEFT);
            } else if (textAlign.equals("right")) {
                this.setTextAlign(Gravity.RIGHT);
            }
        } catch (JSONException e) {
        }

        try {
            // Background alpha is kept apart from bgColor as a float rather than merged into the
            // color int.
            this.setBgColorAlpha((float) jsonObject.getDouble("lblBgColorA"));
        } catch (JSONException e) {
        }

        try {
            this.setFont(jsonObject.getString("lblFont"));
        } catch (JSONException e) {
        }

        try {
            // Read with getInt, so a fractional size like 12.5 is stored as 12.0.
            this.setFontSize(jsonObject.getInt("lblFontSize"));
        } catch (JSONException e) {
        }
        try {
            this.setHeight(jsonObject.getInt("lblHeight"));
        } catch (JSONException e) {
        }

    }

    /**
     * HomeTileLabel$$Parcelable reads and writes every field through these accessors, so renaming
     * one affects parceling.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public float getBgColorAlpha() {
        return bgColorAlpha;
    }

    public void setBgColorAlpha(float bgColorAlpha) {
        this.bgColorAlpha = bgColorAlpha;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }


    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
