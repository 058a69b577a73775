package com.albelix.utils;

/*
 * where an event came from: the user's own tap, or a beacon the phone passed
 */
public enum EventSourceType {

    NATURAL(1),
    BEACON(2);

    public static final String PARCEL_KEY = "EventSourceType_PARCEL_KEY";

    private final int value;

    EventSourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
