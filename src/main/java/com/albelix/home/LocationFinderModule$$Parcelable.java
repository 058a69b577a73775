/*
 * Writes a LocationFinderModule into an Android Parcel and reads it back, wrapping the object so
 * it can travel in an Intent or Bundle. write and read walk the same fields in the same order; a
 * change to one must be mirrored in the other, or every later field is read from the wrong
 * position. An IdentityCollection gives each object an int key, so an instance reached twice is
 * written once and read back as the same object. Private Module fields are reached by reflection
 * through InjectionUtil.
 */
package com.albelix.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.module.LoginSettings;
import com.albelix.module.LoginSettings$$Parcelable;
import com.albelix.module.Module;
import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationFinderModule$$Parcelable
    implements Parcelable, ParcelWrapper<LocationFinderModule>
{

    private LocationFinderModule locationFinderModule$$0;
    /**
     * Android looks up this static CREATOR to rebuild the wrapper; each unparcel starts with a
     * fresh identity map.
     */
    public static final Parcelable.Creator<LocationFinderModule$$Parcelable> CREATOR = new Parcelable.Creator<LocationFinderModule$$Parcelable>() {


        public LocationFinderModule$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new LocationFinderModule$$Parcelable(LocationFinderModule$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public LocationFinderModule$$Parcelable[] newArray(int size) {
            return new LocationFinderModule$$Parcelable[size] ;
        }

    }
    ;

    public LocationFinderModule$$Parcelable(LocationFinderModule locationFinderModule$$2) {
        locationFinderModule$$0 = locationFinderModule$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(locationFinderModule$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LocationFinderModule locationFinderModule$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written; a known object is written only as its
        // key, which read resolves to the earlier instance.
        int key$$0 = identityMap$$0 .getKey(locationFinderModule$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // put assigns the new key and records the object before its fields are written, so a
            // reference back to it from a nested field is written as that key.
            parcel$$1 .writeInt(identityMap$$0 .put(locationFinderModule$$1));
            if (InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "showActivityDensity") == null) {
            // Nullable wrappers get a presence marker first: -1 for null, or 1 followed by the
            // value, with Booleans as 1 or 0. Example: showActivityDensity true writes 1 then 1,
            // and null writes only -1.
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "showActivityDensity")).booleanValue())?1 :0);
        }
            if (InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "licenceCheckEnabled") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "licenceCheckEnabled")).booleanValue())?1 :0);
        }
            if (locationFinderModule$$1 .clubId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(locationFinderModule$$1 .clubId);
        }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Module.class, locationFinderModule$$1, "helpUrl")));
            Template$$Parcelable.write(locationFinderModule$$1 .facebookTemplate, parcel$$1, flags, identityMap$$0);
            // modulePartOfApp is a primitive boolean, so it is written as 1 or 0 with no presence
            // marker.
            parcel$$1 .writeInt(((Boolean) InjectionUtil.getField(boolean.class, Module.class, locationFinderModule$$1, "modulePartOfApp"))?1 :0);
            parcel$$1 .writeString((locationFinderModule$$1 .type == null?((String) null) :locationFinderModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "hidePriceIfZero") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, locationFinderModule$$1, "hidePriceIfZero")).booleanValue())?1 :0);
        }
            parcel$$1 .writeString(locationFinderModule$$1 .param1);
            // identityProviderId is a primitive int and is written without a null marker.
            parcel$$1 .writeInt(((Integer) InjectionUtil.getField(int.class, Module.class, locationFinderModule$$1, "identityProviderId")).intValue());
            parcel$$1 .writeString(locationFinderModule$$1 .name);
            // Nested objects share the identity map, so references repeated across them are
            // written once.
            LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, locationFinderModule$$1, "loginSettings")), parcel$$1, flags, identityMap$$0);
            if (locationFinderModule$$1 .id == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(locationFinderModule$$1 .id);
        }
        }
    }

    public int describeContents() {
        return  0;
    }

    public LocationFinderModule getParcel() {
        return locationFinderModule$$0;
    }

    public static LocationFinderModule read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        // A key already in the map means this object was read earlier from the same parcel; the
        // earlier instance is returned instead of being rebuilt.
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LocationFinderModule) identityMap$$1 .get(int$$0));
        }
        // The new instance is registered under a fresh key before its fields are read, so nested
        // reads can refer back to it; at the end it is also stored under the key taken from the
        // parcel.
        int key$$1 = identityMap$$1 .reserve();
        LocationFinderModule locationFinderModule$$3 = new LocationFinderModule();
        identityMap$$1 .put(key$$1, locationFinderModule$$3);
        Boolean boolean$$0 = null;
        // A marker of 0 or more means a value follows; -1 leaves the field null.
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "showActivityDensity", boolean$$0);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "licenceCheckEnabled", boolean$$0);
        Integer int$$1 = null;
        if (parcel$$4 .readInt() >= 0) {
            int$$1 = Integer.valueOf(parcel$$4 .readInt());
        }
        locationFinderModule$$3 .clubId = int$$1;
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "helpUrl", parcel$$4 .readString());
        locationFinderModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$4, identityMap$$1);
        // 1 reads as true, and any other value as false.
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "modulePartOfApp", (parcel$$4 .readInt() == 1));
        String typeName = parcel$$4 .readString();
        // The enum travels by name, and null stays null; Enum.valueOf throws if the name is not a
        // ModuleType constant.
        locationFinderModule$$3 .type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "hidePriceIfZero", boolean$$0);
        locationFinderModule$$3 .param1 = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "identityProviderId", Integer.valueOf(parcel$$4 .readInt()));
        locationFinderModule$$3 .name = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, locationFinderModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$4, identityMap$$1));
        Long long$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            long$$0 = Long.valueOf(parcel$$4 .readLong());
        }
        locationFinderModule$$3 .id = long$$0;
        identityMap$$1 .put(int$$0, locationFinderModule$$3);
        return locationFinderModule$$3;
    }

}
