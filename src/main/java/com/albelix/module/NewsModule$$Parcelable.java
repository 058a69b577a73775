/*
 * Wraps a NewsModule so it can travel through an Android Parcel. Its own fields and the fields it
 * inherits from Module are flattened into a fixed sequence of primitive writes, and read back in
 * that same sequence. The CREATOR and writeToParcel entry points each start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those methods pass the
 * collection on to the Template and LoginSettings readers and writers, so identities stay
 * consistent across the whole object graph in one parcel. Inherited Module fields are reached
 * through InjectionUtil by field name. Any change to the order in write must be mirrored in read,
 * or every later value is misread.
 */
package com.albelix.module;

import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.NewsModule>
{

    /**
     * The module that writeToParcel serializes and getParcel hands back, as given to the
     * constructor.
     */
    private com.albelix.module.NewsModule newsModule$$0;
    /**
     * Factory Android uses to rebuild the wrapper, with a new identity map for each parcel so
     * identities from one parcel never resolve against another.
     */
    public static final android.os.Parcelable.Creator<com.albelix.module.NewsModule$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.albelix.module.NewsModule$$Parcelable>()
    {


        public com.albelix.module.NewsModule$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
        {
            return new com.albelix.module.NewsModule$$Parcelable(com.albelix.module.NewsModule$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public com.albelix.module.NewsModule$$Parcelable[] newArray(int size$$0)
        {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new com.albelix.module.NewsModule$$Parcelable[size$$0];
        }

    }
    ;

    public NewsModule$$Parcelable(com.albelix.module.NewsModule newsModule$$2)
    {
        newsModule$$0 = newsModule$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // Each top-level write starts its own IdentityCollection, and nested writers reuse it.
        write(newsModule$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Always writes an identity int first. If this module was already recorded in identityMap
     * during this pass, only that key is written and the fields are skipped, so a repeated
     * reference is not written out a second time. Otherwise the module is recorded, its new key is
     * written, and then every field follows in a fixed order that read depends on.
     */
    public static void write(com.albelix.module.NewsModule newsModule$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        // A result of -1 is treated as "not yet written in this pass".
        int identity$$1 = identityMap$$0 .getKey(newsModule$$1);
        if (identity$$1 != -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0 .put(newsModule$$1);
            parcel$$2 .writeInt(identity$$1);
            // Enums are stored by name() and null as a null string, so read can restore either
            // case with Enum.valueOf.
            parcel$$2 .writeString(newsModule$$1.defaultLayout == null?null:newsModule$$1.defaultLayout.name());
            // A null list writes count -1, while an empty list writes 0. For example, a
            // two-element list whose second entry is null writes 2, then one name, then a null
            // string.
            if (newsModule$$1 .supportedLayoutOptions == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(newsModule$$1 .supportedLayoutOptions.size());
                for (com.albelix.news.NewsLayoutOptions l$$1 : newsModule$$1 .supportedLayoutOptions) {
                    parcel$$2 .writeString((l$$1 == null?null:l$$1 .name()));
                }
            }
            // Nullable Booleans use a presence marker: null writes -1, false writes 1 then 0, and
            // true writes 1 then 1. The value is fetched from Module by field name.
            if (InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "showActivityDensity") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "showActivityDensity")).booleanValue()?1 : 0));
            }
            if (InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "licenceCheckEnabled") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "licenceCheckEnabled")).booleanValue()?1 : 0));
            }
            // Same -1 or 1 marker, followed by the unboxed int when present.
            if (newsModule$$1 .clubId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(newsModule$$1 .clubId);
            }
            parcel$$2 .writeString(InjectionUtil.getField(String.class, Module.class, newsModule$$1, "helpUrl"));
            // The template writer gets the same identityMap, so its identities share this parcel's
            // numbering.
            Template$$Parcelable.write(newsModule$$1 .facebookTemplate, parcel$$2, flags, identityMap$$0);
            // A primitive boolean has no null case, so it is a bare 1 or 0 with no marker.
            parcel$$2 .writeInt((newsModule$$1 .modulePartOfApp?1 : 0));
            parcel$$2 .writeString((newsModule$$1 .type == null?null:newsModule$$1 .type.name()));
            if (InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "hidePriceIfZero") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, Module.class, newsModule$$1, "hidePriceIfZero")).booleanValue()?1 : 0));
            }
            parcel$$2 .writeString(newsModule$$1 .param1);
            // A primitive int, written without a presence marker, which read mirrors with a single
            // readInt.
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, Module.class, newsModule$$1, "identityProviderId"));
            parcel$$2 .writeString(newsModule$$1 .name);
            // LoginSettings is written through its own writer with the shared identityMap.
            LoginSettings$$Parcelable.write(InjectionUtil.getField(LoginSettings.class, Module.class, newsModule$$1, "loginSettings"), parcel$$2, flags, identityMap$$0);
            // Marker followed by an 8-byte long, which read must consume with readLong to stay
            // aligned.
            if (newsModule$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeLong(newsModule$$1 .id);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.albelix.module.NewsModule getParcel() {
        return newsModule$$0;
    }

    /**
     * Reads the identity first. If an instance for it is already finished, that same instance is
     * returned, so shared references stay shared. If the identity is only reserved, its object is
     * still being built, and read throws rather than return a half-built module. For a new
     * identity, a slot is reserved and an empty NewsModule is registered in it before any field is
     * read. The instance is registered under the parcel's identity once every field is set.
     */
    public static com.albelix.module.NewsModule read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.NewsModule)identityMap$$1 .get(identity$$2));
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            // The no-arg constructor runs NewsModule's list initializer, but
            // supportedLayoutOptions is overwritten below, and becomes null when the stored count
            // is negative.
            com.albelix.module.NewsModule newsModule$$3 = new com.albelix.module.NewsModule();
            identityMap$$1 .put(reservation$$0, newsModule$$3);
            String string$$1 = parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no current
            // constant.
            newsModule$$3 .defaultLayout = string$$1 == null?null:(com.albelix.news.NewsLayoutOptions)Enum.valueOf(com.albelix.news.NewsLayoutOptions.class, string$$1);
            int count$$1 = parcel$$3 .readInt();
            java.util.ArrayList<com.albelix.news.NewsLayoutOptions> list$$1;
            // A negative count restores null, not an empty list, mirroring the -1 written for a
            // null list.
            if (count$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<com.albelix.news.NewsLayoutOptions>(count$$1);
                for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                    String string$$0 = parcel$$3 .readString();
                    list$$1 .add((string$$0 == null?null:(com.albelix.news.NewsLayoutOptions)Enum.valueOf(com.albelix.news.NewsLayoutOptions.class, string$$0)));
                }
            }
            newsModule$$3 .supportedLayoutOptions = list$$1;
            int count$$3 = parcel$$3 .readInt();
            Boolean boolean$$1;
            if (count$$3 < 0) {
                boolean$$1 = null;
            } else {
                // Any stored value other than 1 reads as false.
                boolean$$1 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, newsModule$$3, "showActivityDensity", boolean$$1);
            int count$$5 = parcel$$3 .readInt();
            Boolean boolean$$3;
            if (count$$5 < 0) {
                boolean$$3 = null;
            } else {
                boolean$$3 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, newsModule$$3, "licenceCheckEnabled", boolean$$3);
            int count$$9 = parcel$$3 .readInt();
            java.lang.Integer integer$$1;
            if (count$$9 < 0) {
                integer$$1 = null;
            } else {
                integer$$1 = parcel$$3 .readInt();
            }
            newsModule$$3 .clubId = integer$$1;
            InjectionUtil.setField(Module.class, newsModule$$3, "helpUrl", parcel$$3 .readString());
            // Read from the same position write used, with the shared identity map.
            newsModule$$3 .facebookTemplate = Template$$Parcelable.read(parcel$$3, identityMap$$1);
            newsModule$$3 .modulePartOfApp = (parcel$$3 .readInt()==1);
            String string$$5 = parcel$$3 .readString();
            newsModule$$3 .type = string$$5 == null?null:(com.albelix.module.Module.ModuleType)Enum.valueOf(com.albelix.module.Module.ModuleType.class, string$$5);
            int count$$14 = parcel$$3 .readInt();
            Boolean boolean$$5;
            if (count$$14 < 0) {
                boolean$$5 = null;
            } else {
                boolean$$5 = (parcel$$3 .readInt()==1);
            }
            InjectionUtil.setField(Module.class, newsModule$$3, "hidePriceIfZero", boolean$$5);
            newsModule$$3 .param1 = parcel$$3 .readString();
            // Put straight into Module's field by name, with no null marker to read.
            InjectionUtil.setField(Module.class, newsModule$$3, "identityProviderId", parcel$$3 .readInt());
            newsModule$$3 .name = parcel$$3 .readString();
            // Restored by the LoginSettings reader sharing this identity map, then set on Module
            // by field name.
            InjectionUtil.setField(Module.class, newsModule$$3, "loginSettings", LoginSettings$$Parcelable.read(parcel$$3, identityMap$$1));
            int count$$18 = parcel$$3 .readInt();
            java.lang.Long long$$1;
            if (count$$18 < 0) {
                long$$1 = null;
            } else {
                long$$1 = parcel$$3 .readLong();
            }
            newsModule$$3 .id = long$$1;
            // Registers the finished instance under the identity from the parcel, so later
            // references to it resolve to this object.
            identityMap$$1 .put(identity$$2, newsModule$$3);
            return newsModule$$3;
        }
    }

}
