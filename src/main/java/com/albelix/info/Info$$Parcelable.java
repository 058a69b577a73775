/*
 * Flattens an Info into an Android Parcel and rebuilds it, as the Parceler runtime's wrapper.
 * write and read must visit the same fields in the same order, and both go through an
 * IdentityCollection so an instance already written is stored only as its integer key and read
 * back as the same object. Nullable Boolean and Long fields get a marker int first: -1 for null,
 * or 1 followed by the value.
 */
package com.albelix.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Info$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.info.Info> {

    private com.albelix.info.Info info$$0;

    public Info$$Parcelable(Info info) {
        info$$0 = info;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(info$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written into this parcel, so only its
     * key goes out; otherwise a fresh key from put precedes the fields.
     */
    public static void write(Info info, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(info);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(info));
            parcel.writeString(info.defaultCssUrl);
            parcel.writeString(info.shareBody);
            if (info.featuredImageAuto == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Booleans travel as ints: true writes 1 then 1, false writes 1 then 0, and null
                // writes only -1.
                parcel.writeInt(info.featuredImageAuto ? 1 : 0);
            }
            parcel.writeString(info.title);
            parcel.writeString(info.body);
            parcel.writeString(info.url);
            parcel.writeString(info.thumbImageUrl);
            parcel.writeString(info.shareSubject);
            if (info.isHeader == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(info.isHeader ? 1 : 0);
            }
            parcel.writeString(info.imageUrl);
            parcel.writeString(info.infoBaseUrl);
            parcel.writeString(info.shortDesc);
            if (info.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // id follows its marker as a long.
                parcel.writeLong(info.id);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public Info getParcel() {
        return info$$0;
    }

    public static final Creator<Info$$Parcelable> CREATOR = new Creator<Info$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public Info$$Parcelable createFromParcel(Parcel parcel) {
            // Each call starts a new IdentityCollection, so keys only resolve within one parcel.
            return new Info$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Info$$Parcelable[] newArray(int size) {
            return new Info$$Parcelable[size];
        }
    };

    @SuppressWarnings("unchecked")
    public static Info read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A known key returns the stored instance; a key that is only reserved means reading
        // reached this object again while it was still being built, which is reported as a loop.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Info) identity.get(key);
        }
        // Reserving and registering the empty Info before its fields are read lets any nested
        // reference to it resolve to this same instance.
        int reservedKey = identity.reserve();
        Info info = new Info();
        identity.put(reservedKey, info);
        info.defaultCssUrl = parcel.readString();
        info.shareBody = parcel.readString();
        // The first readInt is the null marker; the second, read only when the marker is not
        // negative, is the value, which keeps the read count equal to what write produced.
        info.featuredImageAuto = parcel.readInt() < 0
            ? null : parcel.readInt() == 1;
        info.title = parcel.readString();
        info.body = parcel.readString();
        info.url = parcel.readString();
        info.thumbImageUrl = parcel.readString();
        info.shareSubject = parcel.readString();
        info.isHeader = parcel.readInt() < 0
            ? null : parcel.readInt() == 1;
        info.imageUrl = parcel.readString();
        info.infoBaseUrl = parcel.readString();
        info.shortDesc = parcel.readString();
        info.id = parcel.readInt() < 0
            ? null : parcel.readLong();
        // Registers the finished instance under the key read from the parcel, the key that later
        // references to it will carry.
        identity.put(key, info);
        return info;
    }
}
