package com.albelix.utils;

import org.parceler.Parcel;

/*
 * where a screen was opened from (source type, its id and one detail), passed along to the logs
 */
@Parcel
public class SourceInfo {

    public int sourceType = EventSourceType.NATURAL.getValue();
    public String sourceId;
    public String meta1;

    public SourceInfo() {
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setMeta1(String meta1) {
        this.meta1 = meta1;
    }
}
