/*
 * Style settings for a tag group, optionally overridden from JSON. By default tags are plain, the
 * colour mode is default, ratio is 0, and padding and spacing are 16. Each key is read on its own,
 * so a missing one keeps its default.
 */
package com.albelix.shopFront.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class TagGroupStyle {
    public TagStyle type = TagStyle.PLAIN;
    public TagColorMode colorMode = TagColorMode.DEFAULT;
    public int ratio = 0;
    public int padding = 16;
    public int spacing = 16;

    public TagGroupStyle() {
        // empty constructor
    }

    public TagGroupStyle(JSONObject jsonObject) {
        try {
            String typeJson = jsonObject.getString("type");
            // Matching is case-sensitive, and an unrecognised string leaves the previous value in
            // place, PLAIN by default.
            if (typeJson.equals("plain")) {
                this.type = TagStyle.PLAIN;
            } else if (typeJson.equals("image")) {
                this.type = TagStyle.IMAGE;
            }
        } catch (JSONException e) {
        }
        try {
            String colorModeJson = jsonObject.getString("colorMode");
            if (colorModeJson.equals("default")) {
                this.colorMode = TagColorMode.DEFAULT;
            } else if (colorModeJson.equals("filled")) {
                this.colorMode = TagColorMode.FILLED;
            } else if (colorModeJson.equals("multi")) {
                this.colorMode = TagColorMode.MULTI;
            }else if (colorModeJson.equals("link")) {
                this.colorMode = TagColorMode.LINK;
            }
        } catch (JSONException e) {
        }
        try {
            // Read as ints. TagGroupSection treats spacing and padding as dp when converting them
            // to pixels.
            this.spacing = jsonObject.getInt("spacing");
        } catch (JSONException e) {
        }
        try {
            this.padding = jsonObject.getInt("padding");
        } catch (JSONException e) {
        }
        try {
            this.ratio = jsonObject.getInt("ratio");
        } catch (JSONException e) {
        }
    }
}
