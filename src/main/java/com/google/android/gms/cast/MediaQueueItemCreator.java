package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double field5 = 0.0;
        boolean field4 = false;
        long[] field8 = null;
        MediaInfo mediaInfo = null;
        String field9 = null;
        int field3 = 0;
        double field7 = 0.0;
        double field6 = 0.0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.createLongArray(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
