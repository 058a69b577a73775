/*
 * Parcels an EventTypeModule field by field and restores it, using the same identity-key scheme as
 * the module's other wrappers. writeToParcel and createFromParcel each start an empty
 * IdentityCollection, and the static write and read share it with Template$$Parcelable and
 * LoginSettings$$Parcelable for nested objects. Fields visible from this package are read and
 * assigned directly, while the others are reached through InjectionUtil by declaring class and
 * field name. The order in write defines the stream layout, and read must follow it exactly.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.eventTypeList.EventTypeLayoutOptions;
import com.albelix.myfitapplib.model.Template$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventTypeModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.EventTypeModule>
{

    /**
     * The instance being wrapped, returned by getParcel.
     */
    private com.albelix.module.EventTypeModule module;
    public static final Parcelable.Creator<com.albelix.module.EventTypeModule$$Parcelable> CREATOR = new Creator<com.albelix.module.EventTypeModule$$Parcelable>() {


        public com.albelix.module.EventTypeModule$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // A fresh collection per Parcel, so identity keys resolve only within it.
            return new com.albelix.module.EventTypeModule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.albelix.module.EventTypeModule$$Parcelable[] newArray(int size)
        {
            return new com.albelix.module.EventTypeModule$$Parcelable[size];
        }

    }
    ;

    public EventTypeModule$$Parcelable(com.albelix.module.EventTypeModule eventTypeModule)
    {
        module = eventTypeModule;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(module, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.module.EventTypeModule module, android.os.Parcel parcel, int flags, IdentityCollection collection)
    {
        // -1 means the object is not yet written in this Parcel; any other value writes just the
        // existing key as a back-reference.
        int key = collection .getKey(module);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // The newly assigned key comes before the fields so read can register the instance
            // under it.
            parcel .writeInt(collection .put(module));
            parcel .writeString(module .timezone);
            parcel .writeString((module .defaultLayout == null)?null:module .defaultLayout.name());
            // filters is private in EventTypeModule, so it is fetched by class and field name;
            // renaming that field breaks this lookup only at run time.
            parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.module.EventTypeModule.class, module, "filters"));
            // A null list writes -1 and nothing else. Otherwise the size comes first, then one
            // name or null per element: a two-element list whose second entry is null writes 2,
            // the first name, then null.
            if (module .supportedLayoutOptions == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(module .supportedLayoutOptions.size());
                for (com.albelix.eventTypeList.EventTypeLayoutOptions layoutOption : module .supportedLayoutOptions) {
                    parcel .writeString((layoutOption == null)?null:layoutOption .name());
                }
            }
            // A nullable Boolean from Module is written as -1 for null, or else 1 followed by 1 or
            // 0; clubId and id below use the same marker scheme.
            if (InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "showActivityDensity") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "showActivityDensity"))?1:0);
            }
            if (InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "licenceCheckEnabled") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "licenceCheckEnabled"))?1:0);
            }
            if (module .clubId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(module .clubId);
            }
            parcel .writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.module.Module.class, module, "helpUrl"));
            // The nested template, and the login settings further down, use the shared collection,
            // so an instance reached twice is written once.
            Template$$Parcelable.write(module .facebookTemplate, parcel, flags, collection);
            parcel .writeInt((module .modulePartOfApp)?1:0);
            parcel .writeString((module .type == null)?null:module .type.name());
            if (InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "hidePriceIfZero") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt((InjectionUtil.getField(java.lang.Boolean.class, com.albelix.module.Module.class, module, "hidePriceIfZero"))?1:0);
            }
            parcel .writeString(module .param1);
            // Written as an unboxed int with no null marker, unlike the Boolean and Integer fields
            // above.
            parcel .writeInt(InjectionUtil.getField(java.lang.Integer.class, com.albelix.module.Module.class, module, "identityProviderId"));
            parcel .writeString(module .name);
            LoginSettings$$Parcelable.write(InjectionUtil.getField(LoginSettings.class, com.albelix.module.Module.class, module, "loginSettings"), parcel, flags, collection);
            if (module .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(module .id);
            }
        }
    }

    public com.albelix.module.EventTypeModule getParcel() {
        return module;
    }

    /**
     * Reverses write field for field: a known key returns the existing instance, and otherwise a
     * new EventTypeModule is built from the values that follow.
     */
    public static com.albelix.module.EventTypeModule read(android.os.Parcel parcel, IdentityCollection collection)
    {
        int identity = parcel .readInt();
        if (collection .containsKey(identity)) {
            // A key that is still only reserved has no finished instance to return, so reading
            // stops with ParcelerRuntimeException.
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.EventTypeModule) collection .get(identity));
        }
        int reservedKey = collection .reserve();
        // The no-argument constructor's defaults, including the empty supportedLayoutOptions list
        // and filters of "", are overwritten by the values read below.
        com.albelix.module.EventTypeModule module = new com.albelix.module.EventTypeModule();
        // The instance is registered before its fields are read, so the nested Template and
        // LoginSettings reads work against the same collection.
        collection .put(reservedKey,module);
        module.timezone = parcel .readString();
        String defaultLayoutName = parcel .readString();
        module.defaultLayout = ((defaultLayoutName == null)?(com.albelix.eventTypeList.EventTypeLayoutOptions) null:com.albelix.eventTypeList.EventTypeLayoutOptions.valueOf(defaultLayoutName));
        InjectionUtil.setField(com.albelix.module.EventTypeModule.class, module, "filters", parcel .readString());
        // A count below 0 restores null rather than an empty list, so null and empty stay distinct
        // across the round trip.
        int count = parcel .readInt();
        ArrayList<EventTypeLayoutOptions> supportedLayoutOptions;
        if (count < 0) {
            supportedLayoutOptions = null;
        } else {
            supportedLayoutOptions = new ArrayList<com.albelix.eventTypeList.EventTypeLayoutOptions>(count);
            for (int i = 0; i < count; i ++) {
                String layoutName = parcel .readString();
                // valueOf throws IllegalArgumentException if the name is not an
                // EventTypeLayoutOptions constant, which aborts the whole read.
                com.albelix.eventTypeList.EventTypeLayoutOptions layoutOption = ((layoutName == null)?(com.albelix.eventTypeList.EventTypeLayoutOptions) null:com.albelix.eventTypeList.EventTypeLayoutOptions.valueOf(layoutName));
                supportedLayoutOptions .add(layoutOption);
            }
        }
        module.supportedLayoutOptions = supportedLayoutOptions;
        // The second int is read only when the marker is not negative, matching the layout write
        // uses: -1, or 1 followed by the value.
        java.lang.Boolean showActivityDensity = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        InjectionUtil.setField(com.albelix.module.Module.class, module, "showActivityDensity", showActivityDensity);
        Boolean licenceCheckEnabled = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        InjectionUtil.setField(com.albelix.module.Module.class, module, "licenceCheckEnabled", licenceCheckEnabled);
        Integer clubId = (parcel .readInt()<0)?null:parcel .readInt();
        module.clubId = clubId;
        InjectionUtil.setField(com.albelix.module.Module.class, module, "helpUrl", parcel .readString());
        module.facebookTemplate = Template$$Parcelable.read(parcel, collection);
        module.modulePartOfApp = parcel .readInt()==1;
        String typeName = parcel .readString();
        module.type = ((typeName == null)?(Module.ModuleType) null:Module.ModuleType.valueOf(typeName));
        java.lang.Boolean hidePriceIfZero = (parcel .readInt()<0)?null:((parcel .readInt()==1));
        InjectionUtil.setField(com.albelix.module.Module.class, module, "hidePriceIfZero", hidePriceIfZero);
        module.param1 = parcel .readString();
        int identityProviderId = parcel .readInt();
        InjectionUtil.setField(com.albelix.module.Module.class, module, "identityProviderId", identityProviderId);
        module.name = parcel .readString();
        // LoginSettings is read after name and before id, the same position write gives it.
        InjectionUtil.setField(com.albelix.module.Module.class, module, "loginSettings", LoginSettings$$Parcelable.read(parcel, collection));
        Long id = (parcel .readInt()<0)?null:parcel .readLong();
        module.id = id;
        // Stores the finished instance under the writer's key, so back-references later in this
        // Parcel return it.
        collection .put(identity,module);
        return module;
    }

    public int describeContents() {
        // 0 declares no file descriptors or other special contents.
        return  0;
    }

}
