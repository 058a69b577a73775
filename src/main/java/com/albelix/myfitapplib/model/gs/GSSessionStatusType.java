/*
 * Maps three status strings onto enum constants. getFromString returns null for any string not in
 * the table, and for null input.
 */
package com.albelix.myfitapplib.model.gs;

import java.util.HashMap;
import java.util.Map;

public enum GSSessionStatusType {
    BOOKED_PAID,
    BOOKED_UNPAID,
    BOOKED_WAITLIST;
    private static Map<String,GSSessionStatusType> map_from_str = new HashMap<String,GSSessionStatusType>(3);
    static {
        map_from_str.put("BookedPaid", BOOKED_PAID);
        map_from_str.put("BookedUnpaid", BOOKED_UNPAID);
        map_from_str.put("BookedOnWaitingList", BOOKED_WAITLIST);
    }

    public static GSSessionStatusType getFromString(String str) {
        return map_from_str.get(str);
    }
}
