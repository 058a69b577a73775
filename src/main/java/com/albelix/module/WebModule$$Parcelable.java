/*
 * Lets a WebModule travel inside an Android Parcel. writeToParcel and the CREATOR both hand off to
 * the static write and read pair, and those two must visit the fields in exactly the same order
 * with the same encodings. An IdentityCollection is passed through each call, so an object met a
 * second time is written only as its integer key. The nested LoginSettings is written and read
 * with that same map. Nullable wrapper fields carry a leading -1 or 1 marker int, primitive
 * booleans become 1 or 0 ints, and the module type travels as its enum constant name.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebModule$$Parcelable
    implements Parcelable, ParcelWrapper<WebModule>
{

    /**
     * The wrapped instance; getParcel returns this same reference rather than a copy.
     */
    private WebModule webModule$$0;
    /**
     * Android rebuilds the wrapper through this public static CREATOR. Each createFromParcel
     * starts a fresh identity map, so keys from another parcel can never match.
     */
    public final static Parcelable.Creator<WebModule$$Parcelable> CREATOR = new Parcelable.Creator<WebModule$$Parcelable>() {


        @Override
        public WebModule$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new WebModule$$Parcelable(WebModule$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public WebModule$$Parcelable[] newArray(int size) {
            return new WebModule$$Parcelable[size] ;
        }

    }
    ;

    public WebModule$$Parcelable(WebModule webModule$$2) {
        webModule$$0 = webModule$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts its own identity map, which matches the fresh map the
        // CREATOR uses when reading.
        write(webModule$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(WebModule webModule$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when the object has not yet been written in this pass. In that case the
        // key is followed by every field; otherwise only the earlier key is written, and read
        // resolves it against its own map.
        int identity$$0 = identityMap$$0 .getKey(webModule$$1);
        if (identity$$0 !=  - 1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            int key$$0 = identityMap$$0 .put(webModule$$1);
            parcel$$1 .writeInt(key$$0);
            parcel$$1 .writeString(webModule$$1.getInjectJsParamsString());
            parcel$$1 .writeString(webModule$$1.getWebViewUrl());
            parcel$$1 .writeString(webModule$$1.getSsoTemplateString());
            parcel$$1 .writeString(webModule$$1.getInjectJsUrl());
            parcel$$1 .writeString(webModule$$1.getInjectCssUrl());
            // Primitive booleans are written as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(webModule$$1.isWebViewAllowBottomBar()?1 : 0);
            // A nullable Boolean costs one int when null ([-1]) and two when set (TRUE gives [1,
            // 1], FALSE gives [1, 0]). read looks for a marker below zero to tell the cases apart.
            if (webModule$$1.isLicenceCheckEnabled() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(webModule$$1 .isLicenceCheckEnabled()?1 : 0);
            }
            if (webModule$$1.getShowActivityDensity() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(webModule$$1 .getShowActivityDensity()?1 : 0);
            }
            parcel$$1 .writeString(webModule$$1.getName());
            if (webModule$$1.getClubId() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(webModule$$1 .getClubId());
            }
            parcel$$1 .writeString(webModule$$1.getHelpUrl());
            // The nested object shares the identity map, so a LoginSettings reached twice in one
            // parcel is written once.
            LoginSettings$$Parcelable.write(webModule$$1.getLoginSettings(), parcel$$1, flags$$0, identityMap$$0);
            if (webModule$$1.getId() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(webModule$$1 .getId());
            }
            parcel$$1 .writeInt(webModule$$1.isModulePartOfApp()?1 : 0);
            Module.ModuleType type = webModule$$1.getType();
            // A null type is written as a null string, which read turns back into null.
            parcel$$1 .writeString(((type == null)?null : type.name()));
            if (webModule$$1.getHidePriceIfZero() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(webModule$$1 .getHidePriceIfZero()?1 : 0);
            }
            parcel$$1 .writeString(webModule$$1.getParam1());
            parcel$$1 .writeInt(webModule$$1.getIdentityProviderId());
        }
    }

    @Override
    public WebModule getParcel() {
        return webModule$$0;
    }

    /**
     * Mirrors write step for step. Every readInt, readString or readLong here consumes exactly
     * what the matching write call produced, so reordering either side shifts every later field.
     */
    public static WebModule read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        // A key that is already known returns the instance built earlier. If that key is only
        // reserved and not yet filled, the instance is still being built, and reading stops with
        // ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((WebModule) identityMap$$1 .get(identity$$1));
        } else {
            WebModule webModule$$7;
            // The empty instance is registered under a freshly reserved key before any field is
            // read. It is bound to the parcel's own key only after the last field.
            int key$$1 = identityMap$$1 .reserve();
            WebModule webModule$$6 = new WebModule();
            identityMap$$1 .put(key$$1, webModule$$6);
            webModule$$6.setInjectJsParamsString(parcel$$1 .readString());
            webModule$$6.setWebViewUrl(parcel$$1 .readString());
            webModule$$6.setSsoTemplateString(parcel$$1 .readString());
            webModule$$6.setInjectJsUrl(parcel$$1 .readString());
            webModule$$6.setInjectCssUrl(parcel$$1 .readString());
            webModule$$6.setWebViewAllowBottomBar((parcel$$1 .readInt() == 1));
            Boolean licenceCheckEnabled$$0;
            // A negative marker means null and nothing more is read. Otherwise one more int holds
            // the value, with 1 meaning true.
            if (parcel$$1 .readInt() < 0) {
                licenceCheckEnabled$$0 = null;
            } else {
                licenceCheckEnabled$$0 = (parcel$$1 .readInt() == 1);
            }
            webModule$$6.setLicenceCheckEnabled(licenceCheckEnabled$$0);
            Boolean showActivityDensity$$0;
            if (parcel$$1 .readInt() < 0) {
                showActivityDensity$$0 = null;
            } else {
                showActivityDensity$$0 = (parcel$$1 .readInt() == 1);
            }
            webModule$$6.setShowActivityDensity(showActivityDensity$$0);
            webModule$$6.setName(parcel$$1 .readString());
            Integer clubId$$0;
            if (parcel$$1 .readInt() < 0) {
                clubId$$0 = null;
            } else {
                clubId$$0 = parcel$$1 .readInt();
            }
            webModule$$6.setClubId(clubId$$0);
            webModule$$6.setHelpUrl(parcel$$1 .readString());
            // This must sit between helpUrl and the id marker, the same position LoginSettings
            // occupies in write.
            webModule$$6.setLoginSettings(LoginSettings$$Parcelable.read(parcel$$1, identityMap$$1));
            Long id$$0;
            if (parcel$$1 .readInt() < 0) {
                id$$0 = null;
            } else {
                id$$0 = parcel$$1 .readLong();
            }
            webModule$$6.setId(id$$0);
            webModule$$6.setModulePartOfApp((parcel$$1 .readInt() == 1));
            String type$$0 = parcel$$1 .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // ModuleType constant.
            webModule$$6.setType(((type$$0 == null)?null : (Module.ModuleType) Enum.valueOf(Module.ModuleType.class, type$$0)) );
            Boolean hidePriceIfZero$$0;
            if (parcel$$1 .readInt() < 0) {
                hidePriceIfZero$$0 = null;
            } else {
                hidePriceIfZero$$0 = (parcel$$1 .readInt() == 1);
            }
            webModule$$6.setHidePriceIfZero(hidePriceIfZero$$0);
            webModule$$6.setParam1(parcel$$1 .readString());
            webModule$$6.setIdentityProviderId(parcel$$1 .readInt());
            webModule$$7 = webModule$$6;
            // Binding the parcel's key to the finished instance lets later back-references in the
            // same parcel resolve to it.
            identityMap$$1 .put(identity$$1, webModule$$6);
            return webModule$$7;
        }
    }

    /**
     * No file descriptors are carried.
     */
    public int describeContents() {
        return  0;
    }

}
