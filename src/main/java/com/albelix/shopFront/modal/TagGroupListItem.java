/*
 * A tag group entry, filled either from server JSON or by the Parceler wrapper through the empty
 * constructor and direct field writes. copy makes a separate item with the same values.
 */
package com.albelix.shopFront.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * FIELD serialization means the generated wrapper sets these public fields directly, so they must
 * stay non-final and the empty constructor must remain.
 */
@Parcel(Parcel.Serialization.FIELD)
public class TagGroupListItem {
    public String id, tagGroupId, name, image;
    public TagColorMode colorMode = TagColorMode.DEFAULT;
    public TagStyle tagStyle = TagStyle.PLAIN;
    public int multiColor = 0;

    public TagGroupListItem() {
        // empty constructor
    }

    /**
     * Each key is read on its own, so a missing or mistyped key leaves only that field null.
     * colorMode, tagStyle and multiColor keep their defaults.
     */
    public TagGroupListItem(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getString("id");
        } catch (JSONException e) {
        }
        try {
            this.tagGroupId = jsonObject.getString("tagGroupId");
        } catch (JSONException e) {
        }
        try {
            this.name = jsonObject.getString("name");
        } catch (JSONException e) {
        }
        try {
            // The image is the "high" entry of a nested thumbnail object; without a thumbnail,
            // image stays null.
            JSONObject thumbnail = jsonObject.getJSONObject("thumbnail");
            this.image = thumbnail.getString("high");
        } catch (JSONException e) {
        }
    }

    /**
     * Strings and enums are immutable, so copying the references gives an item whose fields can be
     * reassigned without touching the original.
     */
    public TagGroupListItem copy() {
        TagGroupListItem copy = new TagGroupListItem();
        copy.id = this.id;
        copy.tagGroupId = this.tagGroupId;
        copy.name = this.name;
        copy.image = this.image;
        copy.colorMode = this.colorMode;
        copy.tagStyle = this.tagStyle;
        copy.multiColor = this.multiColor;
        return copy;
    }
}
