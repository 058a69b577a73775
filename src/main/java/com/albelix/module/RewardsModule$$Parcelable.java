/*
 * Flattens a RewardsModule, including the fields it inherits from Module, into an Android Parcel
 * and rebuilds it. Private Module fields go through InjectionUtil reflection and public ones are
 * accessed directly. Nested Template and LoginSettings values use their own static write and read
 * methods with the same IdentityCollection, so an object shared between them is written once and
 * comes back as one instance. The layout is positional, so a field added, removed or moved in
 * write must change the same way in read.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RewardsModule$$Parcelable
    implements Parcelable, ParcelWrapper<RewardsModule>
{

    private RewardsModule rewardsModule$$0;
    /**
     * Every unparcel starts a fresh IdentityCollection, so shared identity only holds within one
     * parcel.
     */
    public static final Parcelable.Creator<RewardsModule$$Parcelable> CREATOR = new Parcelable.Creator<RewardsModule$$Parcelable>() {


        public RewardsModule$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RewardsModule$$Parcelable(RewardsModule$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public RewardsModule$$Parcelable[] newArray(int size) {
            return new RewardsModule$$Parcelable[size] ;
        }

    }
    ;

    public RewardsModule$$Parcelable(RewardsModule rewardsModule$$2) {
        rewardsModule$$0 = rewardsModule$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(rewardsModule$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RewardsModule rewardsModule$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the module has not been written yet in this pass; any other key is written
        // alone and the fields are skipped.
        int key$$0 = identityMap$$0 .getKey(rewardsModule$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(rewardsModule$$1));
            // Nullable Booleans use a marker int: -1 for null, otherwise 1 followed by 1 for true
            // or 0 for false. For example, true becomes the two ints 1, 1, and null becomes the
            // single int -1.
            if (InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "showActivityDensity") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "showActivityDensity")).booleanValue())?1 :0);
        }
            if (InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "licenceCheckEnabled") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "licenceCheckEnabled")).booleanValue())?1 :0);
        }
            // clubId uses the same -1 or 1 marker, followed by the int value when present.
            if (rewardsModule$$1 .clubId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(rewardsModule$$1 .clubId);
        }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Module.class, rewardsModule$$1, "helpUrl")));
            // The template is written inline with the shared identity map, so a Template
            // referenced again later in this parcel is written only as its key.
            Template$$Parcelable.write(rewardsModule$$1 .facebookTemplate, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(rewardsModule$$1 .modulePartOfApp?1 :0);
            // The type is stored by constant name, or as a null string when there is none, and
            // read maps it back with Enum.valueOf, so constant names must match on both ends.
            parcel$$1 .writeString((rewardsModule$$1 .type == null?((String) null) :rewardsModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "hidePriceIfZero") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, rewardsModule$$1, "hidePriceIfZero")).booleanValue())?1 :0);
        }
            parcel$$1 .writeString(rewardsModule$$1 .param1);
            // identityProviderId is a primitive int, so it has no null marker.
            parcel$$1 .writeInt(((Integer) InjectionUtil.getField(int.class, Module.class, rewardsModule$$1, "identityProviderId")).intValue());
            parcel$$1 .writeString(rewardsModule$$1 .name);
            LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, rewardsModule$$1, "loginSettings")), parcel$$1, flags, identityMap$$0);
            if (rewardsModule$$1 .id == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // id is a nullable Long, marked like the Booleans but written with writeLong.
            parcel$$1 .writeLong(rewardsModule$$1 .id);
        }
        }
    }

    public int describeContents() {
        return  0;
    }

    public RewardsModule getParcel() {
        return rewardsModule$$0;
    }

    public static RewardsModule read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        // A key seen before returns the same instance; a key that is only reserved means that
        // object is still being built, so deserialization stops with an exception.
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RewardsModule) identityMap$$1 .get(int$$0));
        }
        // The empty module is registered under a freshly reserved key before any field is read,
        // and under the writer's key once it is filled.
        int key$$1 = identityMap$$1 .reserve();
        RewardsModule rewardsModule$$3 = new RewardsModule();
        identityMap$$1 .put(key$$1, rewardsModule$$3);
        Boolean boolean$$0 = null;
        // The marker is read first, and the value int is read only when the marker is not
        // negative, so a null field takes one int and a set field takes two.
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, rewardsModule$$3, "showActivityDensity", boolean$$0);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, rewardsModule$$3, "licenceCheckEnabled", boolean$$0);
        Integer int$$1 = null;
        if (parcel$$4 .readInt() >= 0) {
            int$$1 = Integer.valueOf(parcel$$4 .readInt());
        }
        rewardsModule$$3 .clubId = int$$1;
        InjectionUtil.setField(Module.class, rewardsModule$$3, "helpUrl", parcel$$4 .readString());
        rewardsModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$4, identityMap$$1);
        // Any stored value other than 1 reads back as false.
        rewardsModule$$3 .modulePartOfApp = (parcel$$4 .readInt() == 1);
        String typeName = parcel$$4 .readString();
        // A null name restores a null type; a name with no matching constant makes Enum.valueOf
        // throw IllegalArgumentException.
        rewardsModule$$3 .type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, rewardsModule$$3, "hidePriceIfZero", boolean$$0);
        rewardsModule$$3 .param1 = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, rewardsModule$$3, "identityProviderId", Integer.valueOf(parcel$$4 .readInt()));
        rewardsModule$$3 .name = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, rewardsModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$4, identityMap$$1));
        Long long$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            long$$0 = Long.valueOf(parcel$$4 .readLong());
        }
        rewardsModule$$3 .id = long$$0;
        // Registering under the key read at the start lets later references to this module in the
        // same parcel resolve to this object.
        identityMap$$1 .put(int$$0, rewardsModule$$3);
        return rewardsModule$$3;
    }

}
