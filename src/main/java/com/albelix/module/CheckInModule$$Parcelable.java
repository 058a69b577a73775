/*
 * Flattens a CheckInModule into an Android Parcel and rebuilds it from one. write emits an
 * identity key, then the six CheckInModule strings, then the shared Module fields; read consumes
 * them in the same order into a blank CheckInModule. Private fields are read and set by name
 * through InjectionUtil rather than through getters and setters. An IdentityCollection passed
 * through both methods and into the Template and LoginSettings writers and readers lets an object
 * met twice in one parcel be stored once and rebuilt as one instance.
 */
package com.albelix.module;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CheckInModule for Android APIs that take a Parcelable; getParcel hands the wrapped
 * instance back.
 */
public class CheckInModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.CheckInModule>
{

    private com.albelix.module.CheckInModule checkInModule$$0;
    /**
     * Each rebuild starts a fresh IdentityCollection, so shared references are resolved only
     * within one parcel.
     */
    public final static Parcelable.Creator<CheckInModule$$Parcelable> CREATOR = new Creator<CheckInModule$$Parcelable>() {


        public CheckInModule$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new CheckInModule$$Parcelable(CheckInModule$$Parcelable.read(parcel$$0, (IdentityCollection) new org.parceler.IdentityCollection()));
        }

        public CheckInModule$$Parcelable[] newArray(int size) {
            return new CheckInModule$$Parcelable[size] ;
        }

    }
    ;

    public CheckInModule$$Parcelable(com.albelix.module.CheckInModule checkInModule$$2) {
        this.checkInModule$$0 = checkInModule$$2;
    }

    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A new identity map per top-level write, which mirrors the new map createFromParcel uses
        // when reading.
        write(checkInModule$$0, parcel$$2, flags, (IdentityCollection) new org.parceler.IdentityCollection());
    }

    /**
     * The first int written is an identity key. A module already in identityMap$$1 is written as
     * that key alone. Otherwise a new key from put is written, followed by every field, so a
     * module reached twice in one parcel is stored once.
     */
    public static void write(com.albelix.module.CheckInModule checkInModule$$1, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$1) {
        int identity = identityMap$$1 .getKey(checkInModule$$1);
        if (identity != -1) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$1 .put(checkInModule$$1));
            // The strings go out in this order rather than declaration order, and read must take
            // them in the same order. Parcel.writeString accepts null, so unset strings need no
            // extra marker.
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "baseUrl"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "password"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "scanViewTitle"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "scanViewMessage"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "regUrl"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, CheckInModule.class, checkInModule$$1, "username"));
            // Nullable Booleans use a presence marker: null is the single int -1, true is 1, 1 and
            // false is 1, 0. These fields are looked up on Module rather than CheckInModule.
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "showActivityDensity") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "showActivityDensity")) == true)?1 :0));
            }
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "licenceCheckEnabled") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "licenceCheckEnabled")) == true)?1 :0));
            }
            // Same marker scheme for clubId: 7 is written as 1, 7, and null as -1.
            if (( java.lang.Integer ) checkInModule$$1 .clubId == (Integer) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(( java.lang.Integer ) checkInModule$$1 .clubId);
            }
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, Module.class, checkInModule$$1, "helpUrl"));
            // The template and the login settings use their own writers with the shared identity
            // map, so each starts with its own identity key.
            com.albelix.myfitapplib.model.Template$$Parcelable.write(( com.albelix.myfitapplib.model.Template ) checkInModule$$1 .facebookTemplate, parcel$$2, flags, identityMap$$1);
            // Single int with no null marker, 1 for true and 0 for false.
            parcel$$2 .writeInt((( java.lang.Boolean ) checkInModule$$1 .modulePartOfApp ? 1 : 0));
            // Stored by constant name, or as a null string when unset, so the name must still
            // match a ModuleType constant when read back.
            parcel$$2 .writeString((( Module.ModuleType ) checkInModule$$1 .type == null)?null:(( Module.ModuleType ) checkInModule$$1 .type) .name());
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "hidePriceIfZero") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, checkInModule$$1, "hidePriceIfZero")) == true)?1 :0));
            }
            parcel$$2 .writeString(( java.lang.String ) checkInModule$$1 .param1);
            // A primitive int, written directly with no marker.
            parcel$$2 .writeInt(( int ) InjectionUtil.getField(Integer.TYPE, Module.class, checkInModule$$1, "identityProviderId"));
            parcel$$2 .writeString(( java.lang.String ) checkInModule$$1 .name);
            LoginSettings$$Parcelable.write(( LoginSettings ) InjectionUtil.getField(LoginSettings.class, Module.class, checkInModule$$1, "loginSettings"), parcel$$2, flags, identityMap$$1);
            // id is written last, as a long after its marker.
            if (( java.lang.Long ) checkInModule$$1 .id == (Long) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeLong(( java.lang.Long ) checkInModule$$1 .id);
            }
        }
    }

    public com.albelix.module.CheckInModule getParcel() {
        return checkInModule$$0;
    }

    /**
     * Reads one CheckInModule in the order write produced it. A key already seen returns the
     * earlier instance, and throws if that key's slot is only reserved because the object is still
     * being built. Otherwise a slot is reserved, a blank CheckInModule is registered and filled
     * field by field, and it is finally stored under the key read from the parcel.
     */
    @SuppressWarnings("unchecked")
    public static com.albelix.module.CheckInModule read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$1)) {
            if (identityMap$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.CheckInModule) identityMap$$2 .get(identity$$1));
        } else {
            int key$$5 = identityMap$$2 .reserve();
            // The no-argument constructor leaves every field unset; the values read below fill
            // them.
            com.albelix.module.CheckInModule checkInModule$$3 = new com.albelix.module.CheckInModule();
            identityMap$$2 .put(key$$5, checkInModule$$3);
            java.lang.String baseUrl = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "baseUrl", baseUrl);
            java.lang.String password = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "password", password);
            java.lang.String scanViewTitle = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "scanViewTitle", scanViewTitle);
            java.lang.String scanViewMessage = ( java.lang.String ) parcel$$3 .readString();
            // setField writes the field directly rather than through setScanViewMessage, so an
            // empty or null message from the parcel is stored as it is.
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "scanViewMessage", scanViewMessage);
            java.lang.String regUrl = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "regUrl", regUrl);
            java.lang.String username = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(CheckInModule.class, checkInModule$$3, "username", username);
            java.lang.Boolean showActivityDensity;
            // A negative marker means null. Otherwise a second int follows, and only the value 1
            // gives true.
            if (parcel$$3 .readInt() < 0) {
                showActivityDensity = (java.lang.Boolean) null;
            } else {
                showActivityDensity = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, checkInModule$$3, "showActivityDensity", showActivityDensity);
            java.lang.Boolean licenceCheckEnabled;
            if (parcel$$3 .readInt() < 0) {
                licenceCheckEnabled = (java.lang.Boolean) null;
            } else {
                licenceCheckEnabled = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, checkInModule$$3, "licenceCheckEnabled", licenceCheckEnabled);
            java.lang.Integer clubId;
            if (parcel$$3 .readInt() < 0) {
                clubId = (java.lang.Integer) null;
            } else {
                clubId = ((java.lang.Integer)(parcel$$3 .readInt()));
            }
            checkInModule$$3 .clubId = clubId;
            java.lang.String helpUrl = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(Module.class, checkInModule$$3, "helpUrl", helpUrl);
            com.albelix.myfitapplib.model.Template facebookTemplate = ((com.albelix.myfitapplib.model.Template)com.albelix.myfitapplib.model.Template$$Parcelable.read(parcel$$3, identityMap$$2));
            checkInModule$$3 .facebookTemplate = facebookTemplate;
            java.lang.Boolean modulePartOfApp;
            // No marker here, so any value other than 1 gives false.
            modulePartOfApp = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            checkInModule$$3 .modulePartOfApp = modulePartOfApp;
            java.lang.String type = ( java.lang.String ) parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException for a name that matches no ModuleType
            // constant; a null name keeps type null.
            checkInModule$$3 .type = ((type == null)?null:(Module.ModuleType) Enum.valueOf(Module.ModuleType.class, type));
            java.lang.Boolean hidePriceIfZero;
            if (parcel$$3 .readInt() < 0) {
                hidePriceIfZero = (java.lang.Boolean) null;
            } else {
                hidePriceIfZero = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, checkInModule$$3, "hidePriceIfZero", hidePriceIfZero);
            java.lang.String param1 = ( java.lang.String ) parcel$$3 .readString();
            checkInModule$$3 .param1 = param1;
            int identityProviderId = ( int ) parcel$$3 .readInt();
            InjectionUtil.setField(Module.class, checkInModule$$3, "identityProviderId", identityProviderId);
            java.lang.String name = ( java.lang.String ) parcel$$3 .readString();
            checkInModule$$3 .name = name;
            // The login settings reader takes its own identity key and fields from this position
            // in the parcel.
            LoginSettings loginSettings = ((LoginSettings)LoginSettings$$Parcelable.read(parcel$$3, identityMap$$2));
            InjectionUtil.setField(Module.class, checkInModule$$3, "loginSettings", loginSettings);
            java.lang.Long id;
            if (parcel$$3 .readInt() < 0) {
                id = (java.lang.Long) null;
            } else {
                id = ((java.lang.Long)(parcel$$3 .readLong()));
            }
            checkInModule$$3 .id = id;
            // Stores the finished module under the key read at the start, so later back-references
            // in the same parcel resolve to this instance.
            identityMap$$2 .put(identity$$1, checkInModule$$3);
            return checkInModule$$3;
        }
    }

}
