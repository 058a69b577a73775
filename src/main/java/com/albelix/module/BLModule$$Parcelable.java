/*
 * Flattens a BLModule into an Android Parcel and rebuilds it from one, so the module can be passed
 * between components. write emits an identity key and then every field in one fixed order, reading
 * private fields by name through InjectionUtil. read consumes exactly that order to fill a blank
 * BLModule. One IdentityCollection is passed through both methods and on into the LoginViewButton,
 * Template and LoginSettings writers and readers, so an object reached twice in one parcel is
 * stored once and rebuilt as one instance. Any change to the order on one side must be matched on
 * the other.
 */
package com.albelix.module;

import android.os.Parcelable;

import com.albelix.login.LoginViewButton;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one BLModule so it can be handed to Android APIs that take a Parcelable; getParcel returns
 * the wrapped instance.
 */
public class BLModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.BLModule>
{

    /**
     * The wrapped module, set by the constructor and written out by writeToParcel.
     */
    private com.albelix.module.BLModule blModule$$0;
    /**
     * Android rebuilds the wrapper through this creator. Each call starts a fresh
     * IdentityCollection, so shared references are resolved only within a single parcel.
     */
    public final static Parcelable.Creator<BLModule$$Parcelable> CREATOR = new Creator<BLModule$$Parcelable>() {


        public BLModule$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new BLModule$$Parcelable(BLModule$$Parcelable.read(parcel$$0, (IdentityCollection) new org.parceler.IdentityCollection()));
        }

        public BLModule$$Parcelable[] newArray(int size) {
            return new BLModule$$Parcelable[size] ;
        }

    }
    ;

    public BLModule$$Parcelable(com.albelix.module.BLModule blModule$$2) {
        this.blModule$$0 = blModule$$2;
    }

    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return  0;
    }

    /**
     * Starts a fresh identity map for this top-level write, which mirrors the fresh map that
     * createFromParcel uses when reading.
     */
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(blModule$$0, parcel$$2, flags, (IdentityCollection) new org.parceler.IdentityCollection());
    }

    /**
     * The first int written is an identity key. If the instance is already in identityMap$$1, only
     * that key is written and nothing else. Otherwise a new key from put is written, followed by
     * all fields. Passing the same map to the nested writers lets a button or template shared by
     * two modules be stored once.
     */
    public static void write(com.albelix.module.BLModule blModule$$1, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$1) {
        int identity = identityMap$$1 .getKey(blModule$$1);
        if (identity != -1) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$1 .put(blModule$$1));
            // Private fields are fetched by their name string, so renaming a field in BLModule or
            // Module without updating these strings makes the lookup fail at runtime.
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, BLModule.class, blModule$$1, "baseUrl"));
            // A null list and an empty list stay distinct: null is written as -1, and an empty
            // list as size 0 with no elements. read turns a negative count back into null.
            if (blModule$$1 .buttons == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(blModule$$1 .buttons .size());
                for (LoginViewButton loginViewButton : blModule$$1 .buttons) {
                    com.albelix.login.LoginViewButton$$Parcelable.write(loginViewButton, parcel$$2, flags, identityMap$$1);
                }
            }
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, BLModule.class, blModule$$1, "apiKey"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, BLModule.class, blModule$$1, "favouriteFilters"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, BLModule.class, blModule$$1, "filters"));
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, BLModule.class, blModule$$1, "loginViewTitle"));
            // Nullable Boolean fields use a presence marker. Null becomes the single int -1, and a
            // value becomes 1 followed by the value: true is written as 1, 1 and false as 1, 0.
            // These fields are looked up on Module rather than BLModule.
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "showActivityDensity") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "showActivityDensity")) == true)?1 :0));
            }
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "licenceCheckEnabled") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "licenceCheckEnabled")) == true)?1 :0));
            }
            // clubId follows the same marker scheme: 42 becomes the ints 1, 42, and null becomes
            // -1.
            if (( java.lang.Integer ) blModule$$1 .clubId == (Integer) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(( java.lang.Integer ) blModule$$1 .clubId);
            }
            parcel$$2 .writeString(( java.lang.String ) InjectionUtil.getField(String.class, Module.class, blModule$$1, "helpUrl"));
            // The template here, and the login settings further down, go through their own writers
            // with the same identity map, so each writes its own identity key before its fields.
            com.albelix.myfitapplib.model.Template$$Parcelable.write(( com.albelix.myfitapplib.model.Template ) blModule$$1 .facebookTemplate, parcel$$2, flags, identityMap$$1);
            // Unlike the other Boolean fields, modulePartOfApp has no null marker: it is a single
            // int, 1 for true and 0 for false.
            parcel$$2 .writeInt((( java.lang.Boolean ) blModule$$1 .modulePartOfApp ? 1 : 0));
            // The enum is stored by its constant name, or as a null string when unset. read maps
            // it back with Enum.valueOf, so the name must still match a ModuleType constant when
            // read.
            parcel$$2 .writeString((( Module.ModuleType ) blModule$$1 .type == null)?null:(( Module.ModuleType ) blModule$$1 .type) .name());
            if (( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "hidePriceIfZero") == (Boolean) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((((( java.lang.Boolean ) InjectionUtil.getField(Boolean.class, Module.class, blModule$$1, "hidePriceIfZero")) == true)?1 :0));
            }
            parcel$$2 .writeString(( java.lang.String ) blModule$$1 .param1);
            // identityProviderId is read as a primitive int, so it is written directly with no
            // presence marker.
            parcel$$2 .writeInt(( int ) InjectionUtil.getField(Integer.TYPE, Module.class, blModule$$1, "identityProviderId"));
            parcel$$2 .writeString(( java.lang.String ) blModule$$1 .name);
            LoginSettings$$Parcelable.write(( LoginSettings ) InjectionUtil.getField(LoginSettings.class, Module.class, blModule$$1, "loginSettings"), parcel$$2, flags, identityMap$$1);
            // id comes last, as a long after the marker, and read mirrors it with readLong.
            if (( java.lang.Long ) blModule$$1 .id == (Long) null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeLong(( java.lang.Long ) blModule$$1 .id);
            }
        }
    }

    /**
     * Returns the module given to the constructor or rebuilt by createFromParcel.
     */
    public com.albelix.module.BLModule getParcel() {
        return blModule$$0;
    }

    /**
     * Reads one BLModule in the order write produced it. If the key was already seen in this
     * parcel, the earlier instance is returned; if that slot is only reserved, the object is still
     * being built and the read throws. Otherwise a slot is reserved, an empty BLModule is made
     * with the no-argument constructor and registered, and its fields are filled one by one.
     * Finally the instance is stored under the key read from the parcel.
     */
    @SuppressWarnings("unchecked")
    public static com.albelix.module.BLModule read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$1)) {
            if (identityMap$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.BLModule) identityMap$$2 .get(identity$$1));
        } else {
            int key$$5 = identityMap$$2 .reserve();
            com.albelix.module.BLModule blModule$$3 = new com.albelix.module.BLModule();
            identityMap$$2 .put(key$$5, blModule$$3);
            java.lang.String baseUrl = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(BLModule.class, blModule$$3, "baseUrl", baseUrl);
            java.util.ArrayList<LoginViewButton> arrayList$$2;
            int int$$1 = parcel$$3 .readInt();
            // A negative count is the -1 written for a null list, so buttons becomes null rather
            // than an empty list.
            if (int$$1 < 0) {
                arrayList$$2 = null;
            } else {
                arrayList$$2 = new java.util.ArrayList<LoginViewButton>(int$$1);
                for (int i$$2 = 0; (i$$2 < int$$1); i$$2 += 1) {
                    // Each button goes through its own reader with the shared identity map, so a
                    // button already read in this parcel comes back as the same object.
                    com.albelix.login.LoginViewButton loginViewButton = ((com.albelix.login.LoginViewButton)com.albelix.login.LoginViewButton$$Parcelable.read(parcel$$3, identityMap$$2));
                    arrayList$$2 .add(loginViewButton);
                }
            }
            blModule$$3 .buttons = arrayList$$2;
            java.lang.String apiKey = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(BLModule.class, blModule$$3, "apiKey", apiKey);
            java.lang.String favouriteFilters = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(BLModule.class, blModule$$3, "favouriteFilters", favouriteFilters);
            java.lang.String filters = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(BLModule.class, blModule$$3, "filters", filters);
            java.lang.String loginViewTitle = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(BLModule.class, blModule$$3, "loginViewTitle", loginViewTitle);
            java.lang.Boolean showActivityDensity;
            // The first int is the presence marker. A second int is read only when the marker is
            // not negative, and only the value 1 gives true.
            if (parcel$$3 .readInt() < 0) {
                showActivityDensity = (java.lang.Boolean) null;
            } else {
                showActivityDensity = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, blModule$$3, "showActivityDensity", showActivityDensity);
            java.lang.Boolean licenceCheckEnabled;
            if (parcel$$3 .readInt() < 0) {
                licenceCheckEnabled = (java.lang.Boolean) null;
            } else {
                licenceCheckEnabled = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, blModule$$3, "licenceCheckEnabled", licenceCheckEnabled);
            java.lang.Integer clubId;
            if (parcel$$3 .readInt() < 0) {
                clubId = (java.lang.Integer) null;
            } else {
                clubId = ((java.lang.Integer)(parcel$$3 .readInt()));
            }
            blModule$$3 .clubId = clubId;
            java.lang.String helpUrl = ( java.lang.String ) parcel$$3 .readString();
            InjectionUtil.setField(Module.class, blModule$$3, "helpUrl", helpUrl);
            com.albelix.myfitapplib.model.Template facebookTemplate = ((com.albelix.myfitapplib.model.Template)com.albelix.myfitapplib.model.Template$$Parcelable.read(parcel$$3, identityMap$$2));
            blModule$$3 .facebookTemplate = facebookTemplate;
            java.lang.Boolean modulePartOfApp;
            // Read as one int with no marker, so any value other than 1 gives false.
            modulePartOfApp = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            blModule$$3 .modulePartOfApp = modulePartOfApp;
            java.lang.String type = ( java.lang.String ) parcel$$3 .readString();
            // A null name leaves type null. Otherwise valueOf throws IllegalArgumentException if
            // the name matches no ModuleType constant.
            blModule$$3 .type = ((type == null)?null:(Module.ModuleType) Enum.valueOf(Module.ModuleType.class, type));
            java.lang.Boolean hidePriceIfZero;
            if (parcel$$3 .readInt() < 0) {
                hidePriceIfZero = (java.lang.Boolean) null;
            } else {
                hidePriceIfZero = ((java.lang.Boolean)(parcel$$3 .readInt() == 1));
            }
            InjectionUtil.setField(Module.class, blModule$$3, "hidePriceIfZero", hidePriceIfZero);
            java.lang.String param1 = ( java.lang.String ) parcel$$3 .readString();
            blModule$$3 .param1 = param1;
            int identityProviderId = ( int ) parcel$$3 .readInt();
            InjectionUtil.setField(Module.class, blModule$$3, "identityProviderId", identityProviderId);
            java.lang.String name = ( java.lang.String ) parcel$$3 .readString();
            blModule$$3 .name = name;
            // The login settings reader consumes its own identity key and fields here, in the
            // position where write placed them.
            LoginSettings loginSettings = ((LoginSettings)LoginSettings$$Parcelable.read(parcel$$3, identityMap$$2));
            InjectionUtil.setField(Module.class, blModule$$3, "loginSettings", loginSettings);
            java.lang.Long id;
            if (parcel$$3 .readInt() < 0) {
                id = (java.lang.Long) null;
            } else {
                id = ((java.lang.Long)(parcel$$3 .readLong()));
            }
            blModule$$3 .id = id;
            // Registers the finished instance under the key read at the start, so later entries in
            // the same parcel that carry this key resolve to it.
            identityMap$$2 .put(identity$$1, blModule$$3);
            return blModule$$3;
        }
    }

}
