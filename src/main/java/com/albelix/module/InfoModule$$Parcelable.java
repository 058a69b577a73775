/*
 * Copies an InfoModule into an Android Parcel and rebuilds it, field by field, in a fixed order
 * that read must mirror exactly. write first checks a shared IdentityCollection. An instance
 * already seen is written as just its key. Otherwise a new key is written, followed by its fields,
 * and nested Template and LoginSettings values are written with the same collection. read reverses
 * this and reserves a slot before filling fields, so a reference back to an instance still being
 * built raises an error instead of recursing.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.info.InfoLayoutOptions;
import com.albelix.myfitapplib.model.Template$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InfoModule$$Parcelable implements Parcelable, ParcelWrapper<InfoModule> {

    /**
     * The wrapped model that is written out by writeToParcel and handed back by getParcel.
     */
    private InfoModule infoModule;

    public InfoModule$$Parcelable(InfoModule infoModule) {
        this.infoModule = infoModule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write starts a fresh collection so keys restart per parcel, while nested
        // writes below share this one.
        write(infoModule, parcel, i, new IdentityCollection());
    }

    public static void write(InfoModule infoModule, Parcel parcel, int i, IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written yet in this pass.
        int key = identityCollection.getKey(infoModule);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The key assigned by put is written first so read can register the rebuilt object
            // under the same key.
            parcel.writeInt(identityCollection.put(infoModule));
            // Enums travel as their constant name, and a null enum is written as a null string,
            // which read turns back into null.
            parcel.writeString(infoModule.defaultLayout == null ? null : infoModule.defaultLayout.name());
            // A size of -1 marks a null list, kept distinct from 0 for an empty list.
            if (infoModule.supportedLayoutOptions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(infoModule.supportedLayoutOptions.size());
                for (InfoLayoutOptions infoLayoutOption : infoModule.supportedLayoutOptions) {
                    parcel.writeString(infoLayoutOption == null ? null : infoLayoutOption.name());
                }
            }
            // A nullable Boolean takes two ints, -1 for null, or 1 followed by 1 or 0. For
            // example, false is written as 1, 0. These Module fields are read by name through
            // InjectionUtil.
            if (InjectionUtil.getField(Boolean.class, Module.class, infoModule, "showActivityDensity") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, infoModule, "showActivityDensity") ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, Module.class, infoModule, "licenceCheckEnabled") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, infoModule, "licenceCheckEnabled") ? 1 : 0);
            }
            if (infoModule.clubId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(infoModule.clubId);
            }
            parcel.writeString((String) InjectionUtil.getField(String.class, Module.class, infoModule, "helpUrl"));
            // The same collection is passed on, so a Template reached twice is written in full
            // once and as a key afterwards.
            Template$$Parcelable.write(infoModule.facebookTemplate, parcel, i, identityCollection);
            // A primitive boolean needs no null marker and takes a single int.
            parcel.writeInt((infoModule.modulePartOfApp ? 1 : 0));
            parcel.writeString(infoModule.type == null ? null : infoModule.type.name());
            if (InjectionUtil.getField(Boolean.class, Module.class, infoModule, "hidePriceIfZero") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, infoModule, "hidePriceIfZero") ? 1 : 0);
            }
            parcel.writeString(infoModule.param1);
            // identityProviderId is a primitive int, so it is written with no presence flag.
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, Module.class, infoModule, "identityProviderId"));
            parcel.writeString(infoModule.name);
            LoginSettings$$Parcelable.write((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, infoModule, "loginSettings"), parcel, i, identityCollection);
            // id uses a presence int, then a long, so read must call readLong rather than readInt.
            if (infoModule.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(infoModule.id);
            }
        }
    }

    @Override
    public InfoModule getParcel() {
        return infoModule;
    }

    public static final Parcelable.Creator<InfoModule$$Parcelable> CREATOR = new Parcelable.Creator<InfoModule$$Parcelable>() {
        @Override
        public InfoModule$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own collection, matching the fresh one used in
            // writeToParcel.
            return new InfoModule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public InfoModule$$Parcelable[] newArray(int size) {
            return new InfoModule$$Parcelable[size];
        }
    };

    public static InfoModule read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A known key that is still reserved belongs to an object whose read has not finished,
        // which means a cycle.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (InfoModule) identityCollection.get(key);
        }

        // The slot is reserved before any nested read so that back-references during this read are
        // detected.
        int tempKey = identityCollection.reserve();
        InfoModule infoModule = new InfoModule();
        identityCollection.put(tempKey, infoModule);
        String defaultLayout = parcel.readString();
        infoModule.defaultLayout = defaultLayout == null ? null : (InfoLayoutOptions) Enum.valueOf(InfoLayoutOptions.class, defaultLayout);
        int int1 = parcel.readInt();
        ArrayList<InfoLayoutOptions> arrayList;
        // A negative count restores null. Otherwise exactly that many names are read, and a null
        // entry stays null.
        if (int1 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<InfoLayoutOptions>(int1);
            for (int i = 0; i < int1; i++) {
                String layout = parcel.readString();
                arrayList.add(layout == null ? null : (InfoLayoutOptions) Enum.valueOf(InfoLayoutOptions.class, layout));
            }
        }
        infoModule.supportedLayoutOptions = arrayList;
        Boolean b;
        // The flag is read first, and the second int is read only when the flag is non-negative.
        // Only the value 1 gives true.
        if (parcel.readInt() < 0) {
            b = null;
        } else {
            b = (parcel.readInt() == 1);
        }
        InjectionUtil.setField(Module.class, infoModule, "showActivityDensity", b);
        Boolean b2;
        if (parcel.readInt() < 0) {
            b2 = null;
        } else {
            b2 = (parcel.readInt() == 1);
        }
        InjectionUtil.setField(Module.class, infoModule, "licenceCheckEnabled", b2);
        // The two readInt calls run left to right, flag then value, which matches the order write
        // uses.
        infoModule.clubId = (parcel.readInt() < 0 ? null : parcel.readInt());
        InjectionUtil.setField(Module.class, infoModule, "helpUrl", parcel.readString());
        infoModule.facebookTemplate = Template$$Parcelable.read(parcel, identityCollection);
        int modulePartOfApp = parcel.readInt();
        infoModule.modulePartOfApp = (modulePartOfApp == 1);
        String type = parcel.readString();
        infoModule.type = type == null ? null : (Module.ModuleType) Enum.valueOf(Module.ModuleType.class, type);
        Boolean hidePriceIfZero;
        if (parcel.readInt() < 0) {
            hidePriceIfZero = null;
        } else {
            hidePriceIfZero = (parcel.readInt() == 1);
        }
        InjectionUtil.setField(Module.class, infoModule, "hidePriceIfZero", hidePriceIfZero);
        infoModule.param1 = parcel.readString();
        InjectionUtil.setField(Module.class, infoModule, "identityProviderId", parcel.readInt());
        infoModule.name = parcel.readString();
        // LoginSettings is read with the shared collection so references match those recorded
        // during write.
        InjectionUtil.setField(Module.class, infoModule, "loginSettings", LoginSettings$$Parcelable.read(parcel, identityCollection));
        Long id;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = parcel.readLong();
        }
        infoModule.id = id;
        // Registering under the written key lets later back-references in the same parcel return
        // this instance.
        identityCollection.put(key, infoModule);
        return infoModule;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

}
