/*
 * Holds one tag group section parsed from JSON: its id, texts, style, row limit and, for
 * sub-sections, list items. Each item takes the section's colour mode and tag style and gets a
 * colour from a fixed five-entry palette. Every key is read in its own try, so a missing or
 * mistyped key keeps its default without stopping the rest. The pixel helpers scale dp values by
 * screen density, and copy builds a fresh closed section.
 */
package com.albelix.shopFront.modal;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class TagGroupSection {
    public final static String PARCEL_KEY = "TagGroupSection_PARCEL_KEY";
    public final static String CONFIG_PARCEL_KEY = "TagGroupConfig_PARCEL_KEY";
    /**
     * The defaults give a non-null empty list and a default style, so a JSON object missing those
     * keys still yields a usable section.
     */
    public ArrayList<TagGroupListItem> items = new ArrayList<TagGroupListItem>();
    public String id, title, viewAllLabel;
    public int rowLimit = 0;
    public boolean isOpen = false;
    public TagGroupStyle style = new TagGroupStyle();
    /**
     * Item colours are picked from this palette by position in the constructor.
     */
    public static final int[] multiColorList = new int[]{ 0xFF3154B6, 0xFF2A602F, 0xFFBC6C31, 0xFFA21D48, 0xFF444444 };

    public TagGroupSection() {
        // empty constructor
    }
    public TagGroupSection(JSONObject jsonObject, boolean isSubSection, boolean isExpended) {
        try {
            this.id = jsonObject.getString("tagGroupId");
        } catch (JSONException e) {
        }
        try {
            this.title = jsonObject.getString("title");
        } catch (JSONException e) {
        }
        try {
            this.viewAllLabel = jsonObject.getString("viewAllLabel");
        } catch (JSONException e) {
        }
        // When "style" is missing, the default TagGroupStyle stays, and the items below take its
        // default colour mode and type.
        try {
            JSONObject styleObj = jsonObject.getJSONObject("style");
            this.style = new TagGroupStyle(styleObj);
        } catch (JSONException e) {
        }
        try {
            this.rowLimit = jsonObject.getInt("limit");
        } catch (JSONException e) {
        }
        // Items are parsed only for sub-sections; otherwise the list stays empty.
        if (isSubSection) {
            try {
                JSONArray itemsJson = jsonObject.getJSONArray("items");
                int len = itemsJson.length();
                int mutiColorLimit= multiColorList.length;
                for (int i = 0; i < len; i++) {
                    JSONObject itemJson = itemsJson.getJSONObject(i);
                    Log.d("mutiColorLimit",String.valueOf(mutiColorLimit));
                    Log.d("i",String.valueOf(i));
                    Log.d("moduless result",String.valueOf(i%mutiColorLimit));
                    // The palette index is offset by one. With 5 colours, item 0 gets index 1,
                    // item 3 gets 4, and item 4 wraps to 0.
                    int colorIndex=(i + 1)%mutiColorLimit;
                    Log.d("colorIndex",String.valueOf(colorIndex));
                    // An item whose constructor throws NullPointerException is skipped and the
                    // loop goes on. A JSONException from getJSONObject ends the loop, keeping the
                    // items added so far.
                    try {
                        TagGroupListItem item = new TagGroupListItem(itemJson);
                        item.colorMode = this.style.colorMode;
                        item.tagStyle = this.style.type;
                        item.multiColor=multiColorList[colorIndex];
                        this.items.add(item);

                    } catch (NullPointerException error) {
                        error.printStackTrace();
                    }
                }
            } catch (JSONException error) {
            }
        }
    }

    public int getMargin(Context context) {
        Resources r = context.getResources();
        // Converts dp to px and truncates: padding 16 at density 2.5 gives 40.
        float px = style.padding * r.getDisplayMetrics().density;
        return (int)px;
    }

    public int getSpacing(Context context) {
        Resources r = context.getResources();
        float px = style.spacing * r.getDisplayMetrics().density;
        return (int)px;
    }

    public int getPadding(Context context) {
        Resources r = context.getResources();
        // Uses a fixed 16 dp, whatever the style says.
        float px = 16 * r.getDisplayMetrics().density;
        return (int)px;
    }

    /**
     * The style is shared by reference, not duplicated, while items are duplicated through
     * item.copy(). rowLimit and isOpen are reset rather than copied.
     */
    public TagGroupSection copy() {
        TagGroupSection copy = new TagGroupSection();
        copy.id = this.id;
        copy.title = this.title;
        copy.viewAllLabel = this.viewAllLabel;
        copy.style = this.style;
        copy.rowLimit = 0;
        copy.isOpen = false;
        copy.items = new ArrayList<TagGroupListItem>();
        for (TagGroupListItem item : this.items) {
            copy.items.add(item.copy());
        }
        return copy;
    }
}
