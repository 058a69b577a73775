package com.albelix.utils;

/*
 * kinds of GS (booking system) activity logged to the server by GSLogApi (its callers are not in this library)
 */
public class GSErrorLog {

    public enum GSActivityLogTypes {
    }
}
