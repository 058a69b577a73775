/*
 * Lets Android pass a TagGroupListItem through a Parcel by way of Parceler's ParcelWrapper. The
 * write and read methods must handle the fields in exactly the same order: id, tagGroupId, name,
 * image, the colorMode name, the tagStyle name, then multiColor. An IdentityCollection gives each
 * instance an int key. An item met twice in one parcel is written once, later only as its key, and
 * read back as the same shared instance. Enums travel as their names, and a null enum travels as a
 * null string.
 */
package com.albelix.shopFront.modal;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TagGroupListItem$$Parcelable implements Parcelable, ParcelWrapper<TagGroupListItem> {

    /**
     * The wrapped item, handed back by getParcel.
     */
    private TagGroupListItem tagGroupListItem$$0;

    public TagGroupListItem$$Parcelable(TagGroupListItem tagGroupListItem$$2) {
        tagGroupListItem$$0 = tagGroupListItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection, because identity keys only mean
        // something within one parcel.
        write(tagGroupListItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(TagGroupListItem tagGroupListItem$$1, android.os.Parcel parcel$$1, int i, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 when this instance has not yet been written into this parcel.
        int identity$$0 = identityMap$$0.getKey(tagGroupListItem$$1);
        if (identity$$0 != -1) {
            // The item was already written, so only its key goes out and read looks it up.
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key. That key is written before the
            // fields, so the first int read always tells read which case it is in.
            parcel$$1.writeInt(identityMap$$0.put(tagGroupListItem$$1));
            parcel$$1.writeString(tagGroupListItem$$1.id);
            parcel$$1.writeString(tagGroupListItem$$1.tagGroupId);
            parcel$$1.writeString(tagGroupListItem$$1.name);
            parcel$$1.writeString(tagGroupListItem$$1.image);
            // read restores the enum with valueOf, so a name that is not a TagColorMode constant
            // makes read throw.
            parcel$$1.writeString(tagGroupListItem$$1.colorMode == null ? null : tagGroupListItem$$1.colorMode.name());
            parcel$$1.writeString(tagGroupListItem$$1.tagStyle == null ? null : tagGroupListItem$$1.tagStyle.name());
            // multiColor is written last, and read consumes the values in this same order.
            parcel$$1.writeInt(tagGroupListItem$$1.multiColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TagGroupListItem getParcel() {
        return tagGroupListItem$$0;
    }

    public static final Parcelable.Creator<TagGroupListItem$$Parcelable> CREATOR = new  Parcelable.Creator<TagGroupListItem$$Parcelable>() {


        @Override
        public	TagGroupListItem$$Parcelable	createFromParcel(android.os.Parcel parcel$$4) {
            // A fresh collection per parcel mirrors writeToParcel.
            return new TagGroupListItem$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public	TagGroupListItem$$Parcelable[]	newArray(int size) {
            return new TagGroupListItem$$Parcelable[size];
        }

    };

    public static TagGroupListItem read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        // A known key is either a finished instance or one that is still being built.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key marks an object not yet fully read. Returning it would hand back a
            // half-filled item, so reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagGroupListItem) identityMap$$1.get(identity$$1);
        } else {
            // The slot is reserved and the new object registered before any field is read, so a
            // reference back to it inside the parcel resolves to this instance.
            int reservation$$0 = identityMap$$1.reserve();
            TagGroupListItem tagGroupListItem$$3 = new TagGroupListItem();
            identityMap$$1.put(reservation$$0,tagGroupListItem$$3);
            tagGroupListItem$$3.id = parcel$$5.readString();
            tagGroupListItem$$3.tagGroupId = parcel$$5.readString();
            tagGroupListItem$$3.name = parcel$$5.readString();
            tagGroupListItem$$3.image = parcel$$5.readString();
            String enumName$$0 = parcel$$5.readString();
            // A null name gives a null colorMode, replacing the field's DEFAULT initial value.
            tagGroupListItem$$3.colorMode = enumName$$0 == null ? null : (TagColorMode) Enum.valueOf(TagColorMode.class, enumName$$0);
            String enumName$$1 = parcel$$5.readString();
            tagGroupListItem$$3.tagStyle = enumName$$1 == null ? null : (TagStyle) Enum.valueOf(TagStyle.class, enumName$$1);
            tagGroupListItem$$3.multiColor = parcel$$5.readInt();
            // The item is also stored under the key taken from the parcel, since that is the key
            // later lookups use.
            identityMap$$1.put(identity$$1,tagGroupListItem$$3);
            return tagGroupListItem$$3;
        }
    }

}
