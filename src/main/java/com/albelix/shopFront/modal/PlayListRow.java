/*
 * Holds the items shown in one row of a play list section.
 */
package com.albelix.shopFront.modal;

import java.util.ArrayList;
import java.util.List;

public class PlayListRow {
    public List<PlayListItem> items = new ArrayList<PlayListItem>();

    public PlayListRow() {
        // empty constructor
    }
}
