/*
 * Rebuilds a MediaTrack from a SafeParcel-encoded Parcel by reading tagged fields until the
 * object's end position and then passing them to the MediaTrack constructor. Each field is matched
 * by its numeric id, so the order of fields in the parcel does not matter. Any field that is
 * absent keeps its default, which is zero for numbers and null for strings.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position limits the loop, so the reader stays within this object's bytes.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        long id = 0L;
        String language = null;
        String contentType = null;
        String name = null;
        String contentId = null;
        String customData = null;
        int subtype = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids with no case are skipped by their size rather than rejected, so the remaining
            // fields are still read correctly.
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
                    subtype = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    contentType = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    contentId = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    // The track id is the only long field, read with readLong to match how it was
                    // written.
                    id = SafeParcelReader.readLong(parcel, header);
                }
            }
        }
        // Throws if the reader did not end exactly where the header said the object ends.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow ids 2 through 9 in order: id, type, content id, content type, name,
        // language, subtype and custom data.
        return new MediaTrack(id, type, contentId, contentType, name, language, subtype, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcelable.Creator an array typed as MediaTrack.
        return new MediaTrack[size];
    }
}
