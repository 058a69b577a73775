/*
 * Flattens an ESWebModule into an Android Parcel and rebuilds it through the Parcelable contract.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read. Those pass the same collection on to LoginSettings$$Parcelable, so an
 * object reached twice is stored once and restored as one instance. write emits an identity key
 * and then every property in a fixed order, and read must consume the same values in that same
 * order, so the two always change together.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ESWebModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.ESWebModule>
{

    /**
     * The wrapped instance, set by the constructor before writing or by createFromParcel after
     * reading, and returned unchanged by getParcel.
     */
    private com.albelix.module.ESWebModule module;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<com.albelix.module.ESWebModule$$Parcelable> CREATOR = new Creator<com.albelix.module.ESWebModule$$Parcelable>() {


        public com.albelix.module.ESWebModule$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Each top-level unparcel starts with an empty IdentityCollection, so identity keys
            // only resolve within this one Parcel.
            return new com.albelix.module.ESWebModule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.albelix.module.ESWebModule$$Parcelable[] newArray(int size)
        {
            return new com.albelix.module.ESWebModule$$Parcelable[size];
        }

    }
    ;

    public ESWebModule$$Parcelable(com.albelix.module.ESWebModule esWebModule)
    {
        module = esWebModule;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // A fresh collection here mirrors createFromParcel, so the keys written start from the
        // same empty state the reader starts from.
        write(module, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.module.ESWebModule module, android.os.Parcel parcel, int flags, IdentityCollection collection)
    {
        // getKey returns -1 for an object not yet written in this Parcel; otherwise only the
        // earlier key is written, and read returns the instance it already built under that key.
        int key = collection .getKey(module);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // The key assigned by put is written first so read can register the object under it;
            // the property values follow.
            parcel .writeInt(collection .put(module));
            parcel .writeString(module .getAuthUrl());
            parcel .writeString(module .getRegisterUrl());
            parcel .writeString(module .getResetPwUrl());
            parcel .writeString(module .getRegisterMessageTemplate());
            parcel .writeString(module .getTitle());
            parcel .writeString(module .getWebViewAnonymousUrl());
            parcel .writeString(module .getInjectJsParamsString());
            parcel .writeString(module .getWebViewUrl());
            parcel .writeString(module .getSsoTemplateString());
            parcel .writeString(module .getInjectJsUrl());
            parcel .writeString(module .getInjectCssUrl());
            // A primitive boolean becomes 1 or 0, and read treats only 1 as true.
            parcel .writeInt((module .isWebViewAllowBottomBar())?1:0);
            // Nullable wrappers use a marker int: -1 for null with nothing after it, otherwise 1
            // followed by the value. For example, a clubId of 42 writes 1 then 42, and a null
            // clubId writes only -1.
            if (module .isLicenceCheckEnabled() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((module .isLicenceCheckEnabled())?1:0);
            }
            if (module .getShowActivityDensity() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((module .getShowActivityDensity())?1:0);
            }
            parcel .writeString(module .getName());
            if (module .getClubId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(module .getClubId());
            }
            parcel .writeString(module .getHelpUrl());
            // The nested object goes through its own wrapper with the same collection, so a
            // LoginSettings instance already written is emitted only as its key.
            LoginSettings$$Parcelable.write(module .getLoginSettings(), parcel, flags, collection);
            if (module .getId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(module .getId());
            }
            parcel .writeInt((module .isModulePartOfApp())?1:0);
            // Enums travel by name(), and null stays null.
            parcel .writeString((module .getType()== null)?null:module .getType().name());
            if (module .getHidePriceIfZero() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((module .getHidePriceIfZero())?1:0);
            }
            parcel .writeString(module .getParam1());
            parcel .writeInt(module .getIdentityProviderId());
        }
    }

    public com.albelix.module.ESWebModule getParcel() {
        return module;
    }

    /**
     * Mirrors write: the leading int is either a key already seen in this Parcel, which returns
     * the existing instance, or a new key followed by the fields.
     */
    public static com.albelix.module.ESWebModule read(android.os.Parcel parcel, IdentityCollection collection)
    {
        int identity = parcel .readInt();
        if (collection .containsKey(identity)) {
            // A key that is still only reserved has no finished instance to hand back, so reading
            // stops with ParcelerRuntimeException.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.ESWebModule) collection .get(identity));
        }
        // The new instance is created and registered before any field is read, so the nested
        // LoginSettings read works against the same collection.
        int reservedKey = collection .reserve();
        com.albelix.module.ESWebModule module = new com.albelix.module.ESWebModule();
        collection .put(reservedKey,module);
        module.setAuthUrl(parcel .readString());
        module.setRegisterUrl(parcel .readString());
        module.setResetPwUrl(parcel .readString());
        module.setRegisterMessageTemplate(parcel .readString());
        module.setTitle(parcel .readString());
        module.setWebViewAnonymousUrl(parcel .readString());
        module.setInjectJsParamsString(parcel .readString());
        module.setWebViewUrl(parcel .readString());
        module.setSsoTemplateString(parcel .readString());
        module.setInjectJsUrl(parcel .readString());
        module.setInjectCssUrl(parcel .readString());
        module.setWebViewAllowBottomBar((parcel .readInt()==1));
        // The marker is read first, and a second int is consumed only when the marker is not
        // negative, matching write.
        Boolean licenceCheckEnabled = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        module.setLicenceCheckEnabled(licenceCheckEnabled);
        Boolean showActivityDensity = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        module.setShowActivityDensity(showActivityDensity);
        module.setName(parcel .readString());
        Integer clubId = (parcel .readInt()<0)?null:parcel .readInt();
        module.setClubId(clubId);
        module.setHelpUrl(parcel .readString());
        module.setLoginSettings(LoginSettings$$Parcelable.read(parcel, collection));
        Long id = (parcel .readInt()<0)?null:parcel .readLong();
        module.setId(id);
        module.setModulePartOfApp((parcel .readInt()==1));
        String typeName = parcel .readString();
        // valueOf throws IllegalArgumentException for a name that is not a ModuleType constant.
        module.setType(((typeName == null)?(Module.ModuleType) null:Module.ModuleType.valueOf(typeName)));
        Boolean hidePriceIfZero = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        module.setHidePriceIfZero(hidePriceIfZero);
        module.setParam1(parcel .readString());
        int identityProviderId = parcel .readInt();
        module.setIdentityProviderId(identityProviderId);
        // Stores the finished instance under the key the writer emitted, so later back-references
        // to that key in this Parcel return it.
        collection .put(identity,module);
        return module;
    }

    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return  0;
    }

}
