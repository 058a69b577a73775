/*
 * Rebuilds a MediaQueueItem from a SafeParcel-encoded Parcel. Each field carries a numeric id and
 * is matched by that id, so fields can arrive in any order. The values collected are then passed
 * to the MediaQueueItem constructor, and the creator is also used to allocate typed arrays.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, and the loop stops there so that
        // data after this object is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for any field the parcel leaves out, such as 0.0 for the start time
        // or null for the media info.
        double startTime = 0.0;
        boolean autoplay = false;
        long[] activeTrackIds = null;
        MediaInfo mediaInfo = null;
        String customData = null;
        int itemId = 0;
        double preloadTime = 0.0;
        double playbackDuration = 0.0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // An id with no case, such as 10, is skipped by its recorded size, so the fields after
            // it still line up.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 9: {
                    customData = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    activeTrackIds = SafeParcelReader.createLongArray(parcel, header);
                    break;
                }
                case 7: {
                    preloadTime = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 6: {
                    playbackDuration = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 5: {
                    startTime = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 4: {
                    autoplay = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    itemId = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    // The nested object is read through MediaInfo.CREATOR.
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                }
            }
        }
        // Throws if reading did not stop exactly at the end position, which catches a size
        // mismatch.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow ids 2 through 9 in order, so a new field needs a case,
        // a default and an argument.
        return new MediaQueueItem(mediaInfo, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable.Creator uses this to build arrays with the right element type.
        return new MediaQueueItem[size];
    }
}
