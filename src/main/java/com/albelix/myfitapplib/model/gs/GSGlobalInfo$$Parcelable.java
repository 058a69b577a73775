/*
 * Wraps a GSGlobalInfo so it can travel in an Android Parcel. write flattens the object's fields
 * in a fixed order, and read rebuilds a new instance from that same order. Both sides share an
 * IdentityCollection, so an instance already seen in the same pass is stored or restored as just
 * its integer key. The private boolean fields are reached through InjectionUtil by field name, so
 * renaming them in GSGlobalInfo breaks this class at runtime rather than at compile time.
 */
package com.albelix.myfitapplib.model.gs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GSGlobalInfo$$Parcelable implements Parcelable, ParcelWrapper<GSGlobalInfo> {

    private GSGlobalInfo gSGlobalInfo$$0;

    public GSGlobalInfo$$Parcelable(GSGlobalInfo gSGlobalInfo$$2) {
        gSGlobalInfo$$0 = gSGlobalInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(gSGlobalInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GSGlobalInfo gSGlobalInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only its
        // existing key is written and no fields follow.
        int identity$$0 = identityMap$$0 .getKey(gSGlobalInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The field order here (two strings, two booleans, two keyboard ints, one boolean)
            // must match read exactly. Booleans travel as 1 or 0.
            parcel$$1 .writeInt(identityMap$$0 .put(gSGlobalInfo$$1));
            parcel$$1 .writeString(gSGlobalInfo$$1 .authPassLabel);
            parcel$$1 .writeString(gSGlobalInfo$$1 .authUserLabel);
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, GSGlobalInfo.class, gSGlobalInfo$$1, "allowsSelfRegistration")).booleanValue()?1:0);
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, GSGlobalInfo.class, gSGlobalInfo$$1, "cashlessEnabled")).booleanValue()?1:0);
            parcel$$1 .writeInt(gSGlobalInfo$$1 .authPassKbType);
            parcel$$1 .writeInt(gSGlobalInfo$$1 .authUserKbType);
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, GSGlobalInfo.class, gSGlobalInfo$$1, "loyaltyEnabled")).booleanValue()?1:0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GSGlobalInfo getParcel() {
        return gSGlobalInfo$$0;
    }

    public static final Parcelable.Creator<GSGlobalInfo$$Parcelable> CREATOR = new Parcelable.Creator<GSGlobalInfo$$Parcelable>() {
        @Override
        public GSGlobalInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GSGlobalInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GSGlobalInfo$$Parcelable[] newArray(int size) {
            return new GSGlobalInfo$$Parcelable[size];
        }
    }
    ;

    public static GSGlobalInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GSGlobalInfo) identityMap$$1 .get(identity$$1);
        }
        // Reserving and registering the key before filling the fields lets the reserved check
        // above detect a loop while this instance is still being built.
        int key$$0 = identityMap$$1 .reserve();
        GSGlobalInfo gSGlobalInfo$$3 = new GSGlobalInfo();
        identityMap$$1 .put(key$$0, gSGlobalInfo$$3);
        gSGlobalInfo$$3 .authPassLabel = parcel$$3 .readString();
        gSGlobalInfo$$3 .authUserLabel = parcel$$3 .readString();
        // Any int other than 1 reads back as false.
        boolean boolean$$0 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(GSGlobalInfo.class, gSGlobalInfo$$3, "allowsSelfRegistration", Boolean.valueOf(boolean$$0));
        boolean boolean$$1 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(GSGlobalInfo.class, gSGlobalInfo$$3, "cashlessEnabled", Boolean.valueOf(boolean$$1));
        gSGlobalInfo$$3 .authPassKbType = parcel$$3 .readInt();
        gSGlobalInfo$$3 .authUserKbType = parcel$$3 .readInt();
        boolean boolean$$2 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(GSGlobalInfo.class, gSGlobalInfo$$3, "loyaltyEnabled", Boolean.valueOf(boolean$$2));
        // Also records the instance under the key read from the parcel, so later back-references
        // to that key resolve to this same object.
        identityMap$$1 .put(identity$$1, gSGlobalInfo$$3);
        return gSGlobalInfo$$3;
    }

}
