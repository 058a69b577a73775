/*
 * Holds one home-screen tile as read from JSON: its geometry, colors, image, two labels and the
 * module it opens. Each key is read in its own try, so a missing or wrong-typed key leaves just
 * that field at its default (0, null or an empty label) while the others still load.
 */
package com.albelix.home;

import android.graphics.Color;

import com.albelix.module.Module;
import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTile implements JSONReadable {

    public int x;
    public int y;
    public int width;
    public int height;
    public int border;
    /**
     * A packed ARGB int from Color.parseColor; the separate alpha from "bgColorA" is kept in
     * bgColorAlpha.
     */
    public int bgColor;
    public float bgColorAlpha;
    public int borderColor;
    public float cornerRadius;
    public String imgURL;
    // the module the tile opens
    public Module module;
    /**
     * Starts as an empty label, so getLabelTop and getLabelBottom return a label even when the key
     * is missing.
     */
    private HomeTileLabel labelTop = new HomeTileLabel();
    private HomeTileLabel labelBottom = new HomeTileLabel();

    public HomeTile(JSONObject jsonObject) throws IOException, JSONException {
        readIO(jsonObject);
    }

    /**
     * Final because the constructor calls it, so no subclass override can run on a partly built
     * tile.
     */
    @Override
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {

        try {
            this.x = jsonObject.getInt("x");
        } catch (JSONException e) {
        }

        try {
            this.y = jsonObject.getInt("y");
        } catch (JSONException e) {
        }

        try {
            this.width = jsonObject.getInt("width");
        } catch (JSONException e) {
        }

        try {
            this.height = jsonObject.getInt("height");
        } catch (JSONException e) {
        }

        try {
            this.border = jsonObject.getInt("border");
        } catch (JSONException e) {
        }

        try {
            // The JSON holds hex without "#", e.g. "FF0000" becomes "#FF0000", which is opaque red
            // 0xFFFF0000. An unparsable value throws IllegalArgumentException, and the field keeps
            // its value, 0 (transparent) on the first read.
            this.bgColor = Color.parseColor("#" + jsonObject.getString("bgColor"));
        } catch (JSONException | IllegalArgumentException e) {
        }

        try {
            // getDouble also accepts numeric strings, e.g. "0.5" gives 0.5.
            this.bgColorAlpha = (float) jsonObject.getDouble("bgColorA");
        } catch (JSONException e) {
        }

        try {
            this.borderColor = Color.parseColor("#" + jsonObject.getString("borderColor"));
        } catch (JSONException | IllegalArgumentException e) {
        }

        try {
            this.cornerRadius = (float) jsonObject.getDouble("cornerRadius");
        } catch (JSONException e) {
        }

        try {
            // isNull is true for a missing key and for JSON null, so imgURL stays null rather than
            // becoming the string "null".
            if (!jsonObject.isNull("imgURL")) {
                this.imgURL = jsonObject.getString("imgURL");
            }
        } catch (JSONException e) {
        }

        try {
            this.labelTop = new HomeTileLabel(jsonObject.getJSONObject("labelTop"));
        } catch (JSONException e) {
        }

        try {
            this.labelBottom = new HomeTileLabel(jsonObject.getJSONObject("labelBottom"));
        } catch (JSONException e) {
        }

        try {
            this.module = Module.getModule(jsonObject.getJSONObject("module"));
        } catch (JSONException e) {
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBorder() {
        return border;
    }

    public float getBgColorAlpha() {
        return bgColorAlpha;
    }

    public HomeTileLabel getLabelTop() {
        return labelTop;
    }

    public HomeTileLabel getLabelBottom() {
        return labelBottom;
    }
}
