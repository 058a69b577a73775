package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float field2 = 0.0f;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        String field10 = null;
        int field11 = 0;
        int field12 = 0;
        String field13 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 13: {
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 12: {
                    field12 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 11: {
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 10: {
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
