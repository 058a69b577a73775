/*
 * Wraps a Module so it can travel in an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection, then the static write and read walk the fields in one fixed order.
 * Each object is first written as an identity key, and a key already in the collection is written
 * alone, so one module reached twice is written once and read back as the same instance. Private
 * fields are reached by name through InjectionUtil, while Template and LoginSettings values go
 * through their own Parcelable classes with the same collection.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Module$$Parcelable
    implements Parcelable, ParcelWrapper<Module>
{

    private Module module$$0;
    /**
     * Android calls this to rebuild the wrapper, and each top-level read gets its own identity
     * collection.
     */
    public static final Parcelable.Creator<Module$$Parcelable> CREATOR = new Parcelable.Creator<Module$$Parcelable>() {


        public Module$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Module$$Parcelable(Module$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Module$$Parcelable[] newArray(int size) {
            return new Module$$Parcelable[size] ;
        }

    }
    ;

    public Module$$Parcelable(Module module$$2) {
        module$$0 = module$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(module$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Nullable boxed values use a presence marker: -1 alone for null, or 1 followed by the value.
     * For example, showActivityDensity true writes 1,1, false writes 1,0 and null writes just -1.
     * read must consume the values in exactly this order.
     */
    public static void write(Module module$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(module$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(module$$1));
            // The private field is looked up by the name "showActivityDensity" on Module, so
            // renaming that field breaks this line without a compile error.
            if (InjectionUtil.getField(Boolean.class, Module.class, module$$1, "showActivityDensity") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, module$$1, "showActivityDensity")).booleanValue())?1 :0);
        }
            if (InjectionUtil.getField(Boolean.class, Module.class, module$$1, "licenceCheckEnabled") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, module$$1, "licenceCheckEnabled")).booleanValue())?1 :0);
        }
            if (module$$1 .clubId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(module$$1 .clubId);
        }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Module.class, module$$1, "helpUrl")));
            // Passing the same identity map means a Template instance shared with other objects in
            // this parcel is written in full only once.
            Template$$Parcelable.write(module$$1 .facebookTemplate, parcel$$1, flags, identityMap$$0);
            // Primitive boolean, so there is no presence marker, only 1 or 0.
            parcel$$1 .writeInt(module$$1 .modulePartOfApp?1 :0);
            // The enum is stored by its constant name, not by its numeric code, so renaming a
            // constant makes Enum.valueOf in read fail for that name.
            parcel$$1 .writeString((module$$1 .type == null?((String) null) :module$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, module$$1, "hidePriceIfZero") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, module$$1, "hidePriceIfZero")).booleanValue())?1 :0);
        }
            parcel$$1 .writeString(module$$1 .param1);
            // identityProviderId is a primitive int and is always written, with no marker.
            parcel$$1 .writeInt(((Integer) InjectionUtil.getField(int.class, Module.class, module$$1, "identityProviderId")).intValue());
            parcel$$1 .writeString(module$$1 .name);
            LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, module$$1, "loginSettings")), parcel$$1, flags, identityMap$$0);
            if (module$$1 .id == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(module$$1 .id);
        }
        }
    }

    public int describeContents() {
        return  0;
    }

    public Module getParcel() {
        return module$$0;
    }

    /**
     * The first int is the identity key. A known key that is still only reserved means this module
     * is being built higher up the call chain, so reading stops with an exception. A known,
     * finished key returns the instance already built.
     */
    public static Module read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Module) identityMap$$1 .get(int$$0));
        }
        // The empty module is registered under a reserved key before any field is read, so nested
        // Template or LoginSettings reads work against a collection that already holds it.
        int key$$1 = identityMap$$1 .reserve();
        Module module$$3 = new Module();
        identityMap$$1 .put(key$$1, module$$3);
        Boolean boolean$$0 = null;
        // Mirrors write: a negative marker means null and no value follows, so the second int is
        // read only when the marker is 0 or more.
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, module$$3, "showActivityDensity", boolean$$0);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, module$$3, "licenceCheckEnabled", boolean$$0);
        Integer int$$1 = null;
        if (parcel$$4 .readInt() >= 0) {
            int$$1 = Integer.valueOf(parcel$$4 .readInt());
        }
        module$$3 .clubId = int$$1;
        InjectionUtil.setField(Module.class, module$$3, "helpUrl", parcel$$4 .readString());
        module$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$4, identityMap$$1);
        // Any stored value other than 1 reads as false.
        module$$3 .modulePartOfApp = (parcel$$4 .readInt() == 1);
        String typeName = parcel$$4 .readString();
        // A null name stays a null type, and any other name must match a ModuleType constant
        // exactly.
        module$$3 .type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, module$$3, "hidePriceIfZero", boolean$$0);
        module$$3 .param1 = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, module$$3, "identityProviderId", Integer.valueOf(parcel$$4 .readInt()));
        module$$3 .name = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, module$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$4, identityMap$$1));
        Long long$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            long$$0 = Long.valueOf(parcel$$4 .readLong());
        }
        module$$3 .id = long$$0;
        // The module is stored under the key read from the parcel, so later occurrences of that
        // key in this parcel resolve to this instance.
        identityMap$$1 .put(int$$0, module$$3);
        return module$$3;
    }

}
