/*
 * Values for a schedule item's bookingStatus.
 */
package com.albelix.legend.modal;

public enum LegendItemStatus {
    NONE,
    BOOKED,
    IN_CART,
    ON_WAITING_LIST
}
