/*
 * Holds only an enum that marks a bookable item as a session or an activity.
 */
package com.albelix.legend;

public class LegendActivityScheduleDetails {

    public enum BookableItemType {
        SESSION,
        ACTIVITY
    }
}
