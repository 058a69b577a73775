/*
 * Parcels a TagGroupStyle with the same identity-key scheme: a key first, then padding, spacing,
 * colour mode name, type name and ratio. Enums travel as their constant names and are turned back
 * into constants with Enum.valueOf. Renaming an enum constant therefore breaks reading data
 * written under the old name. The class is used on its own through CREATOR, or nested from
 * TagGroupSection$$Parcelable with the caller's shared identity map.
 */
package com.albelix.shopFront.modal;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TagGroupStyle$$Parcelable implements Parcelable, ParcelWrapper<TagGroupStyle> {

    private TagGroupStyle tagGroupStyle$$0;

    public TagGroupStyle$$Parcelable(TagGroupStyle tagGroupStyle$$2) {
        tagGroupStyle$$0 = tagGroupStyle$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(tagGroupStyle$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A style already written in this pass is written as its key only. This happens when sections
     * share one style object, as copy does.
     */
    public static void write(TagGroupStyle TagGroupStyle$$1, android.os.Parcel parcel$$1, int i, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(TagGroupStyle$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(TagGroupStyle$$1));
            parcel$$1.writeInt(TagGroupStyle$$1.padding);
            parcel$$1.writeInt(TagGroupStyle$$1.spacing);
            // A null enum is written as a null string and restored as null.
            parcel$$1.writeString(TagGroupStyle$$1.colorMode == null ? null : TagGroupStyle$$1.colorMode.name());
            parcel$$1.writeString(TagGroupStyle$$1.type == null ? null : TagGroupStyle$$1.type.name());
            parcel$$1.writeInt(TagGroupStyle$$1.ratio);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TagGroupStyle getParcel() {
        return tagGroupStyle$$0;
    }

    public static final Parcelable.Creator<TagGroupStyle$$Parcelable> CREATOR = new  Parcelable.Creator<TagGroupStyle$$Parcelable>() {


        @Override
        public	TagGroupStyle$$Parcelable	createFromParcel(android.os.Parcel parcel$$4) {
            return new TagGroupStyle$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public	TagGroupStyle$$Parcelable[]	newArray(int size) {
            return new TagGroupStyle$$Parcelable[size];
        }

    };

    /**
     * Fields must be read in exactly the order write emits them, or every later value shifts.
     */
    public static TagGroupStyle read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagGroupStyle) identityMap$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityMap$$1.reserve();
            TagGroupStyle TagGroupStyle$$3 = new TagGroupStyle();
            identityMap$$1.put(reservation$$0,TagGroupStyle$$3);
            TagGroupStyle$$3.padding = parcel$$5.readInt();
            TagGroupStyle$$3.spacing = parcel$$5.readInt();
            String enumName$$0 = parcel$$5.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that is not a TagColorMode
            // constant.
            TagGroupStyle$$3.colorMode = enumName$$0 == null ? null : (TagColorMode) Enum.valueOf(TagColorMode.class, enumName$$0);
            String enumName$$1 = parcel$$5.readString();
            TagGroupStyle$$3.type = enumName$$1 == null ? null : (TagStyle) Enum.valueOf(TagStyle.class, enumName$$1);
            TagGroupStyle$$3.ratio = parcel$$5.readInt();
            identityMap$$1.put(identity$$1,TagGroupStyle$$3);
            return TagGroupStyle$$3;
        }
    }

}
