/*
 * Wraps a ShopFrontModule for an Android Parcel. Its own shop fields come first, then the
 * inherited Module fields, and read consumes them in exactly that order. writeToParcel and CREATOR
 * each create one IdentityCollection, which the static write and read share with the nested
 * Template and LoginSettings readers and writers. Inherited Module fields are read and set through
 * InjectionUtil by name. Adding or reordering a field means changing write and read together.
 */
package com.albelix.module;

import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopFrontModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.ShopFrontModule>
{

    /**
     * The module that writeToParcel serializes and getParcel returns.
     */
    private com.albelix.module.ShopFrontModule shopFrontModule$$0;
    /**
     * Android's factory for the wrapper, which rebuilds the module with a fresh identity map.
     */
    public static final android.os.Parcelable.Creator<com.albelix.module.ShopFrontModule$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.albelix.module.ShopFrontModule$$Parcelable>()
    {


        public com.albelix.module.ShopFrontModule$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
        {
            return new com.albelix.module.ShopFrontModule$$Parcelable(com.albelix.module.ShopFrontModule$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public com.albelix.module.ShopFrontModule$$Parcelable[] newArray(int size$$0)
        {
            // Returns an array of nulls of the requested size.
            return new com.albelix.module.ShopFrontModule$$Parcelable[size$$0];
        }

    }
    ;

    public ShopFrontModule$$Parcelable(com.albelix.module.ShopFrontModule shopFrontModule$$2)
    {
        shopFrontModule$$0 = shopFrontModule$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // A new IdentityCollection per top-level write, passed down to every nested writer.
        write(shopFrontModule$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The leading int is the identity. A module already recorded in this pass gets only its key,
     * and the fields are not written again. A new module is recorded first, so nested writers that
     * reach it again emit just the key. Its fields then follow, starting with the shop-specific
     * ones.
     */
    public static void write(com.albelix.module.ShopFrontModule shopFrontModule$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        int identity$$1 = identityMap$$0 .getKey(shopFrontModule$$1);
        if (identity$$1 != -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0 .put(shopFrontModule$$1);
            parcel$$2 .writeInt(identity$$1);
            parcel$$2 .writeString(shopFrontModule$$1 .shopFrontId);
            // Primitive boolean, written as a bare 1 or 0.
            parcel$$2 .writeInt((shopFrontModule$$1 .discoveryEnabled?1 : 0));
            // Enum stored by name, with null as a null string.
            parcel$$2 .writeString((shopFrontModule$$1 .tabDefault == null?null:shopFrontModule$$1 .tabDefault.name()));
            parcel$$2 .writeString(shopFrontModule$$1 .url);
            // Nullable Boolean: -1 for null, otherwise 1 and then 1 or 0. For example, false
            // writes the two ints 1 and 0.
            if (InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "showActivityDensity") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "showActivityDensity")).booleanValue()?1 : 0));
            }
            if (InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "licenceCheckEnabled") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "licenceCheckEnabled")).booleanValue()?1 : 0));
            }
            // Integer clubId uses the same marker before the int value.
            if (shopFrontModule$$1 .clubId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(shopFrontModule$$1 .clubId);
            }
            parcel$$2 .writeString(InjectionUtil.getField(String.class, Module.class, shopFrontModule$$1, "helpUrl"));
            // The Template writer shares identityMap, so its identity numbers continue this
            // parcel's numbering.
            Template$$Parcelable.write(shopFrontModule$$1 .facebookTemplate, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeInt((shopFrontModule$$1 .modulePartOfApp?1 : 0));
            parcel$$2 .writeString((shopFrontModule$$1 .type == null?null:shopFrontModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "hidePriceIfZero") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, shopFrontModule$$1, "hidePriceIfZero")).booleanValue()?1 : 0));
            }
            parcel$$2 .writeString(shopFrontModule$$1 .param1);
            // A primitive int fetched from Module by name, written without a marker.
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, Module.class, shopFrontModule$$1, "identityProviderId"));
            parcel$$2 .writeString(shopFrontModule$$1 .name);
            LoginSettings$$Parcelable.write(InjectionUtil.getField(LoginSettings.class, Module.class, shopFrontModule$$1, "loginSettings"), parcel$$2, flags, identityMap$$0);
            // Long id: the marker, then writeLong, which read must match with readLong.
            if (shopFrontModule$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeLong(shopFrontModule$$1 .id);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.albelix.module.ShopFrontModule getParcel() {
        return shopFrontModule$$0;
    }

    /**
     * Mirrors write. An identity that is already finished returns the existing instance. An
     * identity that is only reserved throws, because its object is not finished yet. A new
     * identity reserves a slot, registers an empty ShopFrontModule in it, then reads each field in
     * write's order, and finally registers the instance under the parcel's identity.
     */
    public static com.albelix.module.ShopFrontModule read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.ShopFrontModule)identityMap$$1 .get(identity$$2));
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            com.albelix.module.ShopFrontModule shopFrontModule$$3 = new com.albelix.module.ShopFrontModule();
            identityMap$$1 .put(reservation$$0, shopFrontModule$$3);
            shopFrontModule$$3 .shopFrontId = parcel$$3 .readString();
            // Any stored value other than 1 becomes false.
            shopFrontModule$$3 .discoveryEnabled = (parcel$$3 .readInt()==1);
            String string$$1 = parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException for a name no longer in Tab, while a
            // null string gives null.
            shopFrontModule$$3 .tabDefault = string$$1 == null?null:(com.albelix.module.ShopFrontModule.Tab)Enum.valueOf(com.albelix.module.ShopFrontModule.Tab.class, string$$1);
            shopFrontModule$$3 .url = parcel$$3 .readString();
            int count$$1 = parcel$$3 .readInt();
            Boolean boolean$$1;
            // A negative marker means the Boolean was null, and no value int follows it.
            if (count$$1 < 0) {
                boolean$$1 = null;
            } else {
                boolean$$1 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "showActivityDensity", boolean$$1);
            int count$$3 = parcel$$3 .readInt();
            Boolean boolean$$3;
            if (count$$3 < 0) {
                boolean$$3 = null;
            } else {
                boolean$$3 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "licenceCheckEnabled", boolean$$3);
            int count$$7 = parcel$$3 .readInt();
            java.lang.Integer integer$$1;
            if (count$$7 < 0) {
                integer$$1 = null;
            } else {
                integer$$1 = parcel$$3 .readInt();
            }
            shopFrontModule$$3 .clubId = integer$$1;
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "helpUrl", parcel$$3 .readString());
            // Restored with the shared identity map from the same position write used.
            shopFrontModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$3, identityMap$$1);
            shopFrontModule$$3 .modulePartOfApp = (parcel$$3 .readInt()==1);
            String string$$3 = parcel$$3 .readString();
            shopFrontModule$$3 .type = string$$3 == null?null:(com.albelix.module.Module.ModuleType)Enum.valueOf(com.albelix.module.Module.ModuleType.class, string$$3);
            int count$$12 = parcel$$3 .readInt();
            Boolean boolean$$5;
            if (count$$12 < 0) {
                boolean$$5 = null;
            } else {
                boolean$$5 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "hidePriceIfZero", boolean$$5);
            shopFrontModule$$3 .param1 = parcel$$3 .readString();
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "identityProviderId", parcel$$3 .readInt());
            shopFrontModule$$3 .name = parcel$$3 .readString();
            // The nested reader's result is set into Module's loginSettings by field name.
            InjectionUtil.setField(Module.class, shopFrontModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$3, identityMap$$1));
            int count$$16 = parcel$$3 .readInt();
            java.lang.Long long$$1;
            if (count$$16 < 0) {
                long$$1 = null;
            } else {
                long$$1 = parcel$$3 .readLong();
            }
            shopFrontModule$$3 .id = long$$1;
            // Registers the finished instance under the parcel's identity, so later references to
            // it resolve to this object.
            identityMap$$1 .put(identity$$2, shopFrontModule$$3);
            return shopFrontModule$$3;
        }
    }

}
