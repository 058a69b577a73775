/*
 * Names the four color modes a TagGroupListItem can carry; DEFAULT is its initial value.
 */
package com.albelix.shopFront.modal;

public enum TagColorMode {
    DEFAULT,
    FILLED,
    MULTI,
    LINK
}
