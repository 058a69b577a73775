/*
 * An empty class with no fields or methods of its own.
 */
package com.albelix.myfitapplib.model;

public class InfoCatList {
}
