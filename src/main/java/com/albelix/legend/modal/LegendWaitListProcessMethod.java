/*
 * Values for a schedule item's waitListProcessMethod.
 */
package com.albelix.legend.modal;

public enum LegendWaitListProcessMethod {
    AUTOMATIC,
    MANUAL
}
