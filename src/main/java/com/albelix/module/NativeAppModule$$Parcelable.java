/*
 * Parcels a NativeAppModule with the same identity-key scheme as Module$$Parcelable. Its four own
 * string fields are written first, then every inherited Module field in the same order and
 * encoding that Module$$Parcelable uses. Private fields are reached through InjectionUtil by name,
 * with the class that declares each one: NativeAppModule for its own, Module for the inherited
 * ones. writeToParcel and CREATOR each start a fresh IdentityCollection that is shared with the
 * nested Template and LoginSettings writers and readers, and read must consume the values in the
 * exact order write produced them.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NativeAppModule$$Parcelable
    implements Parcelable, ParcelWrapper<NativeAppModule>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private NativeAppModule nativeAppModule$$0;
    /**
     * Android calls this to rebuild the wrapper, and each top-level read gets its own identity
     * collection.
     */
    public static final Parcelable.Creator<NativeAppModule$$Parcelable> CREATOR = new Parcelable.Creator<NativeAppModule$$Parcelable>() {


        public NativeAppModule$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new NativeAppModule$$Parcelable(NativeAppModule$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public NativeAppModule$$Parcelable[] newArray(int size) {
            return new NativeAppModule$$Parcelable[size] ;
        }

    }
    ;

    public NativeAppModule$$Parcelable(NativeAppModule nativeAppModule$$2) {
        nativeAppModule$$0 = nativeAppModule$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(nativeAppModule$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in the identity map is written as its key alone. Otherwise a new key is
     * written, followed by all fields.
     */
    public static void write(NativeAppModule nativeAppModule$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(nativeAppModule$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(nativeAppModule$$1));
            // These three fields are private in NativeAppModule, so they are read by name, and
            // renaming them there breaks this without a compile error.
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, NativeAppModule.class, nativeAppModule$$1, "androidPackageName")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, NativeAppModule.class, nativeAppModule$$1, "playStoreUrl")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, NativeAppModule.class, nativeAppModule$$1, "friendlyName")));
            // androidTargetUrl is public and read directly.
            parcel$$1 .writeString(nativeAppModule$$1 .androidTargetUrl);
            // Inherited private fields must be looked up with Module.class, the class that
            // declares them. Nullable Booleans are written as -1 for null, or as 1 followed by 1
            // or 0.
            if (InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "showActivityDensity") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "showActivityDensity")).booleanValue())?1 :0);
        }
            if (InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "licenceCheckEnabled") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "licenceCheckEnabled")).booleanValue())?1 :0);
        }
            if (nativeAppModule$$1 .clubId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(nativeAppModule$$1 .clubId);
        }
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, Module.class, nativeAppModule$$1, "helpUrl")));
            Template$$Parcelable.write(nativeAppModule$$1 .facebookTemplate, parcel$$1, flags, identityMap$$0);
            // Primitive boolean with no presence marker.
            parcel$$1 .writeInt(nativeAppModule$$1 .modulePartOfApp?1 :0);
            // The type is stored by its constant name, not by its numeric code.
            parcel$$1 .writeString((nativeAppModule$$1 .type == null?((String) null) :nativeAppModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "hidePriceIfZero") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, nativeAppModule$$1, "hidePriceIfZero")).booleanValue())?1 :0);
        }
            parcel$$1 .writeString(nativeAppModule$$1 .param1);
            // Always written as a plain int, with no null marker.
            parcel$$1 .writeInt(((Integer) InjectionUtil.getField(int.class, Module.class, nativeAppModule$$1, "identityProviderId")).intValue());
            parcel$$1 .writeString(nativeAppModule$$1 .name);
            // LoginSettings may be null here, and LoginSettings$$Parcelable is left to encode
            // that.
            LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, nativeAppModule$$1, "loginSettings")), parcel$$1, flags, identityMap$$0);
            if (nativeAppModule$$1 .id == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(nativeAppModule$$1 .id);
        }
        }
    }

    public int describeContents() {
        return  0;
    }

    public NativeAppModule getParcel() {
        return nativeAppModule$$0;
    }

    /**
     * The leading int is the identity key. A reserved but unfinished key means an instance loop
     * and throws, and a finished key returns the stored instance without reading further.
     */
    public static NativeAppModule read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((NativeAppModule) identityMap$$1 .get(int$$0));
        }
        // The new object is registered before any field is read, so the nested Template and
        // LoginSettings reads share the collection with it already in place.
        int key$$1 = identityMap$$1 .reserve();
        NativeAppModule nativeAppModule$$3 = new NativeAppModule();
        identityMap$$1 .put(key$$1, nativeAppModule$$3);
        // Reads the four own strings in the same order write produced them: androidPackageName,
        // playStoreUrl, friendlyName, androidTargetUrl.
        InjectionUtil.setField(NativeAppModule.class, nativeAppModule$$3, "androidPackageName", parcel$$4 .readString());
        InjectionUtil.setField(NativeAppModule.class, nativeAppModule$$3, "playStoreUrl", parcel$$4 .readString());
        InjectionUtil.setField(NativeAppModule.class, nativeAppModule$$3, "friendlyName", parcel$$4 .readString());
        nativeAppModule$$3 .androidTargetUrl = parcel$$4 .readString();
        Boolean boolean$$0 = null;
        // A negative marker means null and no value follows, so the second int is read only after
        // a marker of 0 or more.
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "showActivityDensity", boolean$$0);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "licenceCheckEnabled", boolean$$0);
        Integer int$$1 = null;
        if (parcel$$4 .readInt() >= 0) {
            int$$1 = Integer.valueOf(parcel$$4 .readInt());
        }
        nativeAppModule$$3 .clubId = int$$1;
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "helpUrl", parcel$$4 .readString());
        nativeAppModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$4, identityMap$$1);
        // Any stored value other than 1 reads as false.
        nativeAppModule$$3 .modulePartOfApp = (parcel$$4 .readInt() == 1);
        String typeName = parcel$$4 .readString();
        // Enum.valueOf throws for a name that matches no ModuleType constant, and a null name
        // stays null.
        nativeAppModule$$3 .type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        boolean$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            boolean$$0 = Boolean.valueOf((parcel$$4 .readInt() == 1));
        }
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "hidePriceIfZero", boolean$$0);
        nativeAppModule$$3 .param1 = parcel$$4 .readString();
        // Boxed so InjectionUtil can set the private primitive field by name.
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "identityProviderId", Integer.valueOf(parcel$$4 .readInt()));
        nativeAppModule$$3 .name = parcel$$4 .readString();
        InjectionUtil.setField(Module.class, nativeAppModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$4, identityMap$$1));
        Long long$$0 = null;
        if (parcel$$4 .readInt() >= 0) {
            long$$0 = Long.valueOf(parcel$$4 .readLong());
        }
        nativeAppModule$$3 .id = long$$0;
        // The finished instance is stored under the key read from the parcel, so later references
        // to that key return it.
        identityMap$$1 .put(int$$0, nativeAppModule$$3);
        return nativeAppModule$$3;
    }

}
