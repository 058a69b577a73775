/*
 * Declares an empty type with no fields or behavior.
 */
package com.albelix.myfitapplib.model;

public class Tile {
}
