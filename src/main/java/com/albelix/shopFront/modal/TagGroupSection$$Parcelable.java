/*
 * Wraps a TagGroupSection so Android can pass it through a Parcel, writing its fields in one fixed
 * order. The nested style and each list item are handed to their own wrappers' static write and
 * read methods. One org.parceler IdentityCollection is shared through a whole write or read, so an
 * object met twice is stored once and later referred to by its integer key. On restore, that key
 * brings back the same instance. write and read must keep an identical field order: isOpen,
 * viewAllLabel, style, id, rowLimit, title, then item count and items.
 */
package com.albelix.shopFront.modal;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TagGroupSection$$Parcelable implements Parcelable, ParcelWrapper<TagGroupSection> {

    private TagGroupSection tagGroupSection$$0;

    public TagGroupSection$$Parcelable(TagGroupSection tagGroupSection$$2) {
        tagGroupSection$$0 = tagGroupSection$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts a new identity map, matching the new one created in
        // createFromParcel.
        write(tagGroupSection$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The leading int decides the case for the reader. A section already written in this pass is
     * written as its key alone. A new one gets a fresh key from put, followed by all of its
     * fields.
     */
    public static void write(TagGroupSection TagGroupSection$$1, android.os.Parcel parcel$$1, int i, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(TagGroupSection$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(TagGroupSection$$1));
            // The boolean travels as an int, and read treats only 1 as true.
            parcel$$1.writeInt(TagGroupSection$$1.isOpen ? 1 : 0);
            parcel$$1.writeString(TagGroupSection$$1.viewAllLabel);
            TagGroupStyle$$Parcelable.write(TagGroupSection$$1.style, parcel$$1, i, identityMap$$0);
            parcel$$1.writeString(TagGroupSection$$1.id);
            parcel$$1.writeInt(TagGroupSection$$1.rowLimit);
            parcel$$1.writeString(TagGroupSection$$1.title);
            if (TagGroupSection$$1.items == null) {
                // A null list is written as -1, which keeps it distinct from an empty list written
                // as size 0.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(TagGroupSection$$1.items.size());
                for (TagGroupListItem tagGroupListItem$$1 : TagGroupSection$$1.items) {
                    TagGroupListItem$$Parcelable.write(tagGroupListItem$$1, parcel$$1, i, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TagGroupSection getParcel() {
        return tagGroupSection$$0;
    }

    public static final Parcelable.Creator<TagGroupSection$$Parcelable> CREATOR = new  Parcelable.Creator<TagGroupSection$$Parcelable>() {


        @Override
        public	TagGroupSection$$Parcelable	createFromParcel(android.os.Parcel parcel$$4) {
            return new TagGroupSection$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public	TagGroupSection$$Parcelable[]	newArray(int size) {
            return new TagGroupSection$$Parcelable[size];
        }

    };

    /**
     * Reads the key first. A key already in the map returns the instance built earlier instead of
     * reading fields again.
     */
    public static TagGroupSection read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagGroupSection) identityMap$$1.get(identity$$1);
        } else {
            // The new instance is registered before its fields are read, so nested reads sharing
            // this map can find it while it is still being filled.
            int reservation$$0 = identityMap$$1.reserve();
            TagGroupSection TagGroupSection$$3 = new TagGroupSection();
            identityMap$$1.put(reservation$$0,TagGroupSection$$3);
            TagGroupSection$$3.isOpen = parcel$$5.readInt() == 1;
            TagGroupSection$$3.viewAllLabel = parcel$$5.readString();
            TagGroupSection$$3.style = TagGroupStyle$$Parcelable.read(parcel$$5, identityMap$$1);
            TagGroupSection$$3.id = parcel$$5.readString();
            TagGroupSection$$3.rowLimit = parcel$$5.readInt();
            TagGroupSection$$3.title = parcel$$5.readString();
            // A negative count restores null. Otherwise the list is presized and exactly that many
            // items are read; a count of 3 reads three items.
            int present_0index = parcel$$5.readInt();
            if (present_0index < 0) {
                TagGroupSection$$3.items = null;
            } else {
                java.util.ArrayList<TagGroupListItem> ArrayList$$4 = new java.util.ArrayList<TagGroupListItem>(present_0index);
                for (int i$$4 = 0;i$$4 < present_0index;i$$4++) {
                    ArrayList$$4.add(TagGroupListItem$$Parcelable.read(parcel$$5, identityMap$$1));
                }
                TagGroupSection$$3.items = ArrayList$$4;
            }
            identityMap$$1.put(identity$$1,TagGroupSection$$3);
            return TagGroupSection$$3;
        }
    }

}
