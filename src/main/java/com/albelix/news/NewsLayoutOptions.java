/*
 * The two values a news layout option takes: LIST or GRID.
 */
package com.albelix.news;

public enum NewsLayoutOptions {
    LIST,
    GRID
}
