/*
 * The two layouts for showing event types: a list or a grid.
 */
package com.albelix.eventTypeList;

public enum EventTypeLayoutOptions {
    LIST,
    GRID
}
