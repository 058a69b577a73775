/*
 * Wraps a Site so Android can pass it through a Parcel, writing and reading its fields in one
 * fixed order. An IdentityCollection records each instance already handled, so a repeated
 * reference is sent as an int key and rebuilt as the same object. Private fields of Site and
 * LegendActivitySection are reached through InjectionUtil by name. Activities are handed to
 * LegendScheduleItem$$Parcelable with the same collection, so identity is kept across the nested
 * objects.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.TimeZone;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Site$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.legend.modal.Site>
{

    private com.albelix.legend.modal.Site site$$0;

    /**
     * Each unparcel starts a fresh IdentityCollection, so shared references are preserved only
     * within one parcel.
     */
    public final static Creator<Site$$Parcelable> CREATOR = new Creator<Site$$Parcelable>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Site$$Parcelable createFromParcel(Parcel parcel$$13) {
            return new Site$$Parcelable(read(parcel$$13, new IdentityCollection()));
        }

        public Site$$Parcelable[] newArray(int size) {
            return new Site$$Parcelable[size] ;
        }

    }
    ;

    public Site$$Parcelable(com.albelix.legend.modal.Site site$$2) {
        site$$0 = site$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(site$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.albelix.legend.modal.Site site$$3, Parcel parcel$$6, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an unseen instance; a known one is written as its key alone.
        int identity$$1 = identityCollection$$1 .getKey(site$$3);
        if (identity$$1 != -1) {
            parcel$$6 .writeInt(identity$$1);
        } else {
            // The site is registered before its fields are written, so any reference back to it
            // met while writing activities becomes a key instead of being written again.
            identity$$1 = identityCollection$$1 .put(site$$3);
            parcel$$6 .writeInt(identity$$1);
            // Field order is timeZone, isExpanded, hasActivities, activities, name, canShow, id;
            // read must consume them in exactly this order.
            parcel$$6 .writeSerializable(((java.util.TimeZone) InjectionUtil.getField(java.util.TimeZone.class, com.albelix.legend.modal.Site.class, site$$3, "timeZone")));
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$6 .writeInt(site$$3 .isExpanded  ?1 :0);
            parcel$$6 .writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.albelix.legend.modal.LegendActivitySection.class, site$$3, "hasActivities")) ?1 :0);
            // A count of -1 marks a null list, kept distinct from an empty list written as 0.
            if (site$$3 .activities == null) {
                parcel$$6 .writeInt(-1);
            } else {
                parcel$$6 .writeInt(site$$3 .activities.size());
                for (com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$3 : site$$3 .activities) {
                    LegendScheduleItem$$Parcelable.write(legendScheduleItem$$3, parcel$$6, flags, identityCollection$$1);
                }
            }
            parcel$$6 .writeString(site$$3 .name);
            parcel$$6 .writeInt(site$$3 .canShow  ?1 :0);
            parcel$$6 .writeString(((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendActivitySection.class, site$$3, "id")));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.albelix.legend.modal.Site getParcel() {
        return site$$0;
    }

    public static com.albelix.legend.modal.Site read(Parcel parcel$$7, IdentityCollection identityCollection$$2) {
        com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$2 = null;
        int identity$$2 = parcel$$7 .readInt();
        // A known key returns the instance already built; a reserved key means that object is
        // still being read, which is an instance loop and throws.
        if (identityCollection$$2 .containsKey(identity$$2)) {
            if (identityCollection$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.legend.modal.Site) identityCollection$$2 .get(identity$$2));
        }
        // A new key is reserved and bound to the empty Site before its fields are read, so nested
        // reads see it as in progress.
        int realIdentity$$1 = identityCollection$$2 .reserve();
        com.albelix.legend.modal.Site site$$4 = new com.albelix.legend.modal.Site();
        identityCollection$$2 .put(realIdentity$$1, site$$4);
        InjectionUtil.setField(com.albelix.legend.modal.Site.class, site$$4, "timeZone", ((TimeZone)(java.util.TimeZone) parcel$$7 .readSerializable()));
        site$$4 .isExpanded = (parcel$$7 .readInt() == 1);
        InjectionUtil.setField(com.albelix.legend.modal.LegendActivitySection.class, site$$4, "hasActivities", ((boolean)(parcel$$7 .readInt() == 1)));
        int int$$1 = parcel$$7 .readInt();
        java.util.ArrayList<com.albelix.legend.modal.LegendScheduleItem> arrayList$$1;
        // A negative count restores a null list, mirroring the -1 written for null.
        if (int$$1 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<com.albelix.legend.modal.LegendScheduleItem>(int$$1);
            for (int i$$1 = 0; (i$$1 <int$$1); i$$1 ++) {
                legendScheduleItem$$2 = LegendScheduleItem$$Parcelable.read(parcel$$7, identityCollection$$2);
                arrayList$$1 .add(legendScheduleItem$$2);
            }
        }
        site$$4 .activities = ((java.util.List<com.albelix.legend.modal.LegendScheduleItem> ) arrayList$$1);
        site$$4 .name = parcel$$7 .readString();
        site$$4 .canShow = (parcel$$7 .readInt() == 1);
        InjectionUtil.setField(com.albelix.legend.modal.LegendActivitySection.class, site$$4, "id", parcel$$7 .readString());
        // The key read from the parcel is bound to the finished site so later references to it
        // return this instance.
        identityCollection$$2 .put(identity$$2, site$$4);
        return site$$4;
    }

}
