/*
 * Maps the server's booking status strings to constants; getFromString matches only the exact
 * strings "Booked" and "BookedOnWaitingList" and returns null for any other string.
 */
package com.albelix.blClass.model;

import java.util.HashMap;
import java.util.Map;

public enum BLSessionStatusType {
    BOOKED,
    BOOKED_WAITLIST;
    private static Map<String,BLSessionStatusType> map_from_str = new HashMap<String,BLSessionStatusType>(2);
    static {
        map_from_str.put("Booked", BOOKED);
        map_from_str.put("BookedOnWaitingList", BOOKED_WAITLIST);
    }

    public static BLSessionStatusType getFromString(String str) {
        return map_from_str.get(str);
    }
}
