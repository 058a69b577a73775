/*
 * Writes a ScreenModule, fields inherited from Module included, into an Android Parcel and
 * rebuilds it. Fields private to Module are read and set through InjectionUtil, and public ones
 * directly. Template and LoginSettings values go through their own static write and read with the
 * same IdentityCollection, so one shared object is stored once and restored as a single instance.
 * write and read form a fixed sequence, and any change to the order or set of fields must be made
 * identically in both.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScreenModule$$Parcelable
    implements Parcelable, ParcelWrapper<ScreenModule>
{

    private ScreenModule screenModule$$0;
    /**
     * Each createFromParcel call uses a new IdentityCollection, so references are matched only
     * inside one parcel.
     */
    public static final Parcelable.Creator<ScreenModule$$Parcelable> CREATOR = new Parcelable.Creator<ScreenModule$$Parcelable>() {


        public ScreenModule$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ScreenModule$$Parcelable(ScreenModule$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public ScreenModule$$Parcelable[] newArray(int size) {
            return new ScreenModule$$Parcelable[size] ;
        }

    }
    ;

    public ScreenModule$$Parcelable(ScreenModule screenModule$$2) {
        screenModule$$0 = screenModule$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(screenModule$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ScreenModule screenModule$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 means a first sighting, so a new key and every field are written; any
        // other result writes only the earlier key.
        int key$$0 = identityMap$$0 .getKey(screenModule$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(screenModule$$1));
            // A null Boolean is written as a single -1; a set one as 1 then 1 or 0. For example,
            // false becomes 1, 0.
            if (InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "showActivityDensity") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "showActivityDensity")).booleanValue())?1 :0);
        }
            if (InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "licenceCheckEnabled") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "licenceCheckEnabled")).booleanValue())?1 :0);
        }
            // The nullable clubId uses the same marker, with the int following only when present.
            if (screenModule$$1 .clubId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(screenModule$$1 .clubId);
        }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Module.class, screenModule$$1, "helpUrl")));
            // Passing the shared identity map means a Template already written in this parcel is
            // sent only as its key.
            Template$$Parcelable.write(screenModule$$1 .facebookTemplate, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(screenModule$$1 .modulePartOfApp?1 :0);
            // The enum goes out as its constant name, or as a null string, and read rebuilds it
            // with Enum.valueOf, so the names must stay in step.
            parcel$$1 .writeString((screenModule$$1 .type == null?((String) null) :screenModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "hidePriceIfZero") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, screenModule$$1, "hidePriceIfZero")).booleanValue())?1 :0);
        }
            parcel$$1 .writeString(screenModule$$1 .param1);
            // identityProviderId is a primitive int and needs no null marker.
            parcel$$1 .writeInt(((Integer) InjectionUtil.getField(int.class, Module.class, screenModule$$1, "identityProviderId")).intValue());
            parcel$$1 .writeString(screenModule$$1 .name);
            LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, screenModule$$1, "loginSettings")), parcel$$1, flags, identityMap$$0);
            if (screenModule$$1 .id == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The nullable id is marked like the other nullable fields but stored with writeLong.
            parcel$$1 .writeLong(screenModule$$1 .id);
        }
        }
    }

    public int describeContents() {
        return  0;
    }

    public ScreenModule getParcel() {
        return screenModule$$0;
    }

    public static ScreenModule read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        // A finished key returns the existing instance, so shared references come back as one
        // object; a reserved-only key means construction is still underway, and an exception is
        // thrown instead.
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ScreenModule) identityMap$$1 .get(int$$0));
        }
        // The instance is placed under a reserved key before its fields are read, and under the
        // writer's key after they are filled.
        int key$$1 = identityMap$$1 .reserve();
        ScreenModule screenModule$$3 = new ScreenModule();
        identityMap$$1 .put(key$$1, screenModule$$3);
        Boolean boolean$$0 = null;
        // Only a non-negative marker is followed by a value, so a null field consumes one int and
        // a set field two; skipping the marker would shift every later read.
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, screenModule$$3, "showActivityDensity", boolean$$0);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, screenModule$$3, "licenceCheckEnabled", boolean$$0);
        Integer int$$1 = null;
        if (parcel$$4 .readInt() >= 0) {
            int$$1 = Integer.valueOf(parcel$$4 .readInt());
        }
        screenModule$$3 .clubId = int$$1;
        InjectionUtil.setField(Module.class, screenModule$$3, "helpUrl", parcel$$4 .readString());
        screenModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$4, identityMap$$1);
        // Only a stored 1 reads as true.
        screenModule$$3 .modulePartOfApp = (parcel$$4 .readInt() == 1);
        String typeName = parcel$$4 .readString();
        // A null string gives a null type; an unknown name makes Enum.valueOf throw
        // IllegalArgumentException.
        screenModule$$3 .type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, screenModule$$3, "hidePriceIfZero", boolean$$0);
        screenModule$$3 .param1 = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, screenModule$$3, "identityProviderId", Integer.valueOf(parcel$$4 .readInt()));
        screenModule$$3 .name = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, screenModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$4, identityMap$$1));
        Long long$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            long$$0 = Long.valueOf(parcel$$4 .readLong());
        }
        screenModule$$3 .id = long$$0;
        // Storing under the writer's key lets repeat references later in the parcel resolve to
        // this instance.
        identityMap$$1 .put(int$$0, screenModule$$3);
        return screenModule$$3;
    }

}
