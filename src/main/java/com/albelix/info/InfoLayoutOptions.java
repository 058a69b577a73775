/*
 * Two layout choices for info content: list or grid.
 */
package com.albelix.info;

public enum InfoLayoutOptions {
    LIST,
    GRID
}
