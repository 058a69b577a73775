/*
 * Two tag style values, PLAIN and IMAGE, with no behaviour attached.
 */
package com.albelix.shopFront.modal;

public enum TagStyle {
    PLAIN,
    IMAGE
}
