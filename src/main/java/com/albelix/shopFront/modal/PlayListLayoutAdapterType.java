/*
 * Lists section layouts; PlayListSection matches them by exact constant name.
 */
package com.albelix.shopFront.modal;

public enum PlayListLayoutAdapterType {
    tag_strip_list_text,
    tag_strip_grid,
    video_grid_large
}
