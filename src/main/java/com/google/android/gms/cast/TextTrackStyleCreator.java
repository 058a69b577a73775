/*
 * Rebuilds a TextTrackStyle from a SafeParcel-encoded Parcel. The loop reads tagged fields until
 * the end position taken from the object header and matches each one to a local by its id, from 2
 * to 13. The collected values are then passed to the TextTrackStyle constructor in the same order
 * as the ids. Unknown ids are skipped, and missing ids leave their defaults in place.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Everything up to this end position belongs to the style, and the loop does not read past
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults hold when a field is absent, so a parcel without id 2 gives a font scale of
        // 0.0f and one without id 10 gives a null font family.
        float fontScale = 0.0f;
        int foregroundColor = 0;
        int backgroundColor = 0;
        int edgeType = 0;
        int edgeColor = 0;
        int windowType = 0;
        int windowColor = 0;
        int windowCornerRadius = 0;
        String fontFamily = null;
        int fontGenericFamily = 0;
        int fontStyle = 0;
        String customData = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only ids 2 to 13 are handled, and any other id, such as 14, is skipped by its size
            // so that decoding goes on.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 13: {
                    customData = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 12: {
                    fontStyle = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 11: {
                    fontGenericFamily = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 10: {
                    // Ids 10 and 13 are the only string fields, and 2 is the only float. Every
                    // other id is read as an int.
                    fontFamily = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    windowCornerRadius = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    windowColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    windowType = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 6: {
                    edgeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    edgeType = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    backgroundColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    foregroundColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    fontScale = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
            }
        }
        // Throws if the reader did not stop exactly at the end position, which catches a field
        // written with a different size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The twelve arguments line up with ids 2 through 13, so adding a field means adding a
        // case, a default and an argument.
        return new TextTrackStyle(fontScale, foregroundColor, backgroundColor, edgeType, edgeColor, windowType, windowColor, windowCornerRadius, fontFamily, fontGenericFamily, fontStyle, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable.Creator uses this to allocate an array typed as TextTrackStyle.
        return new TextTrackStyle[size];
    }
}
