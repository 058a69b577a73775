/*
 * Writes a LegendModule to an Android Parcel and rebuilds it from one, as a Parceler
 * ParcelWrapper. write emits a fixed sequence of values, first the fields looked up on
 * LegendModule and then those looked up on Module, and read must consume them in the same order
 * and with the same types, so adding, removing or reordering a field means changing both methods
 * together. One IdentityCollection is passed through the nested Template and LoginSettings writers
 * and readers, giving each object an integer identity so an instance met twice is written once and
 * later referenced by its key. Many fields are reached by name through InjectionUtil, so renaming
 * such a field in LegendModule or Module fails only at run time.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LegendModule$$Parcelable
    implements Parcelable, ParcelWrapper<LegendModule>
{

    /**
     * The wrapped module, set by the constructor and handed back unchanged by getParcel.
     */
    private LegendModule legendModule$$0;
    /**
     * Android's hook for rebuilding the wrapper; each createFromParcel starts a fresh
     * IdentityCollection, so identity keys mean something only within one parcel.
     */
    public static final android.os.Parcelable.Creator<LegendModule$$Parcelable> CREATOR = new Creator<LegendModule$$Parcelable>() {

            public LegendModule$$Parcelable createFromParcel(Parcel parcel)
            {
                return new LegendModule$$Parcelable(LegendModule$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public LegendModule$$Parcelable[] newArray(int i)
            {
                // Creator contract: returns an array of the requested length whose slots are all
                // null.
                return new LegendModule$$Parcelable[i];
            }
    }
;

    public LegendModule$$Parcelable(LegendModule module)
    {
        legendModule$$0 = module;
    }

    public int describeContents()
    {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per top-level write matches the fresh one createFromParcel
        // uses, keeping writer and reader keys in step.
        write(legendModule$$0, parcel, i, new IdentityCollection());
    }

    /**
     * The first int written is always an identity; a module already in the collection gets only
     * that key, while a new one is assigned a key by put and then has all its fields written after
     * it.
     */
    public static void write(LegendModule module, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // getKey returns -1 for an instance not yet seen; a repeated instance costs a single int
        // in the stream.
        int key = identityCollection.getKey(module);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(module));
            // Primitive ints are written as they are, with no null marker.
            parcel.writeInt(InjectionUtil.getField(int.class, LegendModule.class, module, "untilMidnightDays").intValue());
            // Enums travel as their name() string, with a null enum written as a null string; read
            // turns the name back with Enum.valueOf, so a renamed constant cannot be read from a
            // parcel that holds the old name.
            String groupingName;
            if(module.defaultGrouping == null)
            {
                groupingName = null;
            } else
            {
                groupingName = module.defaultGrouping.name();
            }
            parcel.writeString(groupingName);
            parcel.writeString(InjectionUtil.getField(String.class, LegendModule.class, module, "favouriteFilters"));
            parcel.writeString(InjectionUtil.getField(String.class, LegendModule.class, module, "barcodeFormat"));
            // Nullable Boolean form: -1 alone for null, otherwise 1 followed by 1 or 0; for
            // example Boolean.FALSE becomes the ints 1, 0 and null becomes just -1.
            if(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "isWebPayment") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "isWebPayment").booleanValue() ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, LegendModule.class, module, "filters"));
            // A primitive boolean needs no null marker: one int, 1 for true and 0 for false.
            parcel.writeInt(InjectionUtil.getField(boolean.class, LegendModule.class, module, "isActivityLicenesedForMyBookings").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, LegendModule.class, module, "bannerImage"));
            if(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "hideDuration") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "hideDuration").booleanValue() ? 1 : 0);
            }
            if(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showWaitListDetail") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showWaitListDetail").booleanValue() ? 1 : 0);
            }
            if(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showDebt") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showDebt").booleanValue() ? 1 : 0);
            }
            // Read relies only on position in the stream, so pastMidnightDays must be read back at
            // this same spot, between showDebt and layoutType.
            parcel.writeInt(InjectionUtil.getField(int.class, LegendModule.class, module, "pastMidnightDays").intValue());
            parcel.writeString(module.layoutType);
            if(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showBasket") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, LegendModule.class, module, "showBasket").booleanValue() ? 1 : 0);
            }
            // showStrikes is public and accessed directly, but uses the same nullable Boolean
            // form.
            if(module.showStrikes == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(module.showStrikes.booleanValue() ? 1 : 0);
            }
            // From here the fields are looked up on Module, the class that declares them, rather
            // than on LegendModule.
            if(InjectionUtil.getField(Boolean.class, Module.class, module, "showActivityDensity") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, module, "showActivityDensity").booleanValue() ? 1 : 0);
            }
            if(InjectionUtil.getField(Boolean.class, Module.class, module, "licenceCheckEnabled") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, module, "licenceCheckEnabled").booleanValue() ? 1 : 0);
            }
            // A nullable Integer uses the same marker: 1 and then the value, or -1 alone.
            if(module.clubId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(module.clubId.intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, Module.class, module, "helpUrl"));
            // Nested objects share identityCollection, so a Template or LoginSettings instance
            // reached more than once in the graph is written in full only the first time.
            Template$$Parcelable.write(module.facebookTemplate, parcel, i, identityCollection);
            parcel.writeInt(module.modulePartOfApp ? 1 : 0);
            String typeName;
            if(module.type == null)
                typeName = null;
            else
                typeName = module.type.name();
            parcel.writeString(typeName);
            if(InjectionUtil.getField(Boolean.class, Module.class, module, "hidePriceIfZero") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, Module.class, module, "hidePriceIfZero").booleanValue() ? 1 : 0);
            }
            parcel.writeString(module.param1);
            parcel.writeInt(InjectionUtil.getField(int.class, Module.class, module, "identityProviderId").intValue());
            parcel.writeString(module.name);
            LoginSettings$$Parcelable.write(InjectionUtil.getField(LoginSettings.class, Module.class, module, "loginSettings"), parcel, i, identityCollection);
            // The marker is an int but the value is a long, so read must call readLong after a
            // non-negative marker.
            if(module.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(module.id.longValue());
            }
        }
    }

    /**
     * Returns the wrapped module, the object Parcels.unwrap-style callers want.
     */
    public LegendModule getParcel()
    {
        return legendModule$$0;
    }

    /**
     * Rebuilds a module by reading values in exactly the order write produced them; an identity
     * already in the collection returns the instance built earlier, and one still reserved means
     * the reader has come back to an object whose construction has not finished, which is rejected
     * with ParcelerRuntimeException.
     */
    public static LegendModule read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LegendModule) identityCollection.get(identity);
        }
        // The new instance is registered under a reservation before any field is read, so a nested
        // read that refers back to this module receives the same object.
        int reservation = identityCollection.reserve();
        // Relies on LegendModule's public no-argument constructor; every initialiser default it
        // sets is then overwritten by a value from the stream.
        LegendModule module = new LegendModule();
        identityCollection.put(reservation, module);
        InjectionUtil.setField(LegendModule.class, module, "untilMidnightDays", parcel.readInt());
        String groupingName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name GSActivityModule.ListGrouping
        // lacks; a null string restores null.
        module.defaultGrouping = groupingName == null ? null : Enum.valueOf(GSActivityModule.ListGrouping.class, groupingName);
        InjectionUtil.setField(LegendModule.class, module, "favouriteFilters", parcel.readString());
        InjectionUtil.setField(LegendModule.class, module, "barcodeFormat", parcel.readString());
        // The second readInt runs only after a non-negative marker, matching write's two-int form;
        // any negative marker yields null and consumes one int.
        Boolean isWebPayment = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(LegendModule.class, module, "isWebPayment", isWebPayment);
        InjectionUtil.setField(LegendModule.class, module, "filters", parcel.readString());
        boolean licensed = parcel.readInt() == 1;
        InjectionUtil.setField(LegendModule.class, module, "isActivityLicenesedForMyBookings", licensed);
        InjectionUtil.setField(LegendModule.class, module, "bannerImage", parcel.readString());
        Boolean hideDuration = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(LegendModule.class, module, "hideDuration", hideDuration);
        Boolean showWaitListDetail = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(LegendModule.class, module, "showWaitListDetail", showWaitListDetail);
        Boolean showDebt = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(LegendModule.class, module, "showDebt", showDebt);
        InjectionUtil.setField(LegendModule.class, module, "pastMidnightDays", parcel.readInt());
        module.layoutType = parcel.readString();
        Boolean showBasket = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(LegendModule.class, module, "showBasket", showBasket);
        module.showStrikes = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        Boolean showActivityDensity = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(Module.class, module, "showActivityDensity", showActivityDensity);
        Boolean licenceCheckEnabled = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(Module.class, module, "licenceCheckEnabled", licenceCheckEnabled);
        module.clubId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(Module.class, module, "helpUrl", parcel.readString());
        // The nested readers share identityCollection, so back-references recorded by their
        // writers resolve to the instances already built.
        module.facebookTemplate = Template$$Parcelable.read(parcel, identityCollection);
        module.modulePartOfApp = parcel.readInt() == 1;
        String typeName = parcel.readString();
        module.type = typeName == null ? null : Enum.valueOf(Module.ModuleType.class, typeName);
        Boolean hidePriceIfZero = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(Module.class, module, "hidePriceIfZero", hidePriceIfZero);
        module.param1 = parcel.readString();
        InjectionUtil.setField(Module.class, module, "identityProviderId", parcel.readInt());
        module.name = parcel.readString();
        InjectionUtil.setField(Module.class, module, "loginSettings", LoginSettings$$Parcelable.read(parcel, identityCollection));
        // Marker int first, then a long only when the marker is non-negative, mirroring write.
        module.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        // Registers the finished module under the identity read at the start, which is the key
        // later back-references in this parcel carry.
        identityCollection.put(identity, module);
        return module;
    }

}
