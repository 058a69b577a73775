/*
 * Maps event status strings to a fixed set of enum constants, each carrying two string resource
 * ids and a display color. Lookups go through static maps filled in declaration order: the
 * string-to-constant map first, then its inverse, then the colors. Because of that order, the
 * inverse must stay below the map it copies.
 */
package com.albelix.mfClass.model;

import android.graphics.Color;

import com.albelix.myfitapplib.R;

import java.util.HashMap;
import java.util.Map;

public enum MFEventStatusType {
    CANCELLED(R.string.mf_status_display_cancelled, R.string.mf_status_display_cancelled),
    CHANGED(R.string.mf_booking_item_active, R.string.mf_booking_item_active),
    NONE(R.string.GS_STATUS_LISTDISPLAYNAME_BOOKED_APID_NON_USAGE, R.string.GS_STATUS_DISPLAYNAME_BOOKED_APID_NON_USAGE);

    private static Map<String, MFEventStatusType> map_from_str = new HashMap<String,MFEventStatusType>(6);
    static {
        map_from_str.put("NONE", NONE);
        map_from_str.put("CANCELLED", CANCELLED);
        map_from_str.put("CHANGED", CHANGED);
    }

    private static Map<MFEventStatusType, String> map_to_str = new HashMap<MFEventStatusType, String>(6);
    static {
        // Inverts map_from_str, so getToString returns the same key that getFromString accepts. A
        // constant added to the enum but not to map_from_str would get null from getToString.
        for (Map.Entry<String, MFEventStatusType> e : map_from_str.entrySet()) {
            map_to_str.put(e.getValue(), e.getKey());
        }
    }

    private static Map<MFEventStatusType, Integer> map_to_color = new HashMap<MFEventStatusType, Integer>(5);
    static {
        // Color.rgb sets full alpha, so NONE, for example, becomes 0xFF008000.
        map_to_color.put(CANCELLED, Color.rgb(209, 51, 46));
        map_to_color.put(CHANGED, Color.rgb(66, 139, 202));
        map_to_color.put(NONE, Color.rgb(0, 128, 0));
    }

    private int name;
    private int desc;

    private MFEventStatusType(int name, int desc) {
        this.name = name;
        this.desc = desc;
    }

    public static MFEventStatusType getFromString(String s) {
        MFEventStatusType nt = map_from_str.get(s);

        // unknown status strings fall back to NONE
        if (nt == null) {
            return NONE;
        } else {
            return nt;
        }
    }

    public String getToString() {
        return map_to_str.get(this);
    }

    public int getName() {
        return name;
    }
    public int getDesc() {
        return desc;
    }
    public int getColor() {
        Integer color = map_to_color.get(this);
        // Returns 0, which is fully transparent, only for a constant missing from map_to_color.
        return (color != null) ? color.intValue() : 0;
    }
}
