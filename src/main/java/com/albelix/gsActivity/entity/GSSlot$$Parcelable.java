/*
 * Turns a GSSlot into a Parcel and back, and is the Parcelable wrapper that Android passes between
 * components. writeToParcel and CREATOR each start a fresh IdentityCollection, and the static
 * write and read share that collection with GSScheduleItem$$Parcelable. This lets an object that
 * appears more than once in the graph be written once and then referred to by its key. read must
 * consume values in exactly the order write produced them, because the parcel carries no field
 * names.
 */
package com.albelix.gsActivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.gsClass.modal.GSScheduleItem$$Parcelable;

import java.util.Currency;
import java.util.TimeZone;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GSSlot$$Parcelable
    implements Parcelable, ParcelWrapper<GSSlot>
{

    private GSSlot slot;
    /**
     * Used by Android to rebuild the wrapper from a Parcel; each top-level parcel gets its own
     * IdentityCollection, so keys never carry across parcels.
     */
    public static final android.os.Parcelable.Creator<GSSlot$$Parcelable> CREATOR = new android.os.Parcelable.Creator<GSSlot$$Parcelable>() {


        public GSSlot$$Parcelable createFromParcel(Parcel parcel)
        {
            return new GSSlot$$Parcelable(GSSlot$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public GSSlot$$Parcelable[] newArray(int i)
        {
            return new GSSlot$$Parcelable[i];
        }

    }
;

    public GSSlot$$Parcelable(GSSlot gsslot)
    {
        slot = gsslot;
    }

    public int describeContents()
    {
        return 0;
    }

    public GSSlot getParcel()
    {
        return slot;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(slot, parcel, i, new IdentityCollection());
    }

    public static void write(GSSlot gsslot, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // A key other than -1 means this slot was already written earlier in the same parcel, so
        // only its key is written as a back-reference and read returns the same instance.
        int key = identitycollection.getKey(gsslot);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        // put assigns the next key, which is written first so read can recognise a repeat or
        // register a new instance.
        parcel.writeInt(identitycollection.put(gsslot));
        parcel.writeInt(gsslot.isShowBook() ? 1 : 0);
        // The nested schedule item shares the identity collection, so if it points back to this
        // slot it is written as a key and not again in full.
        GSScheduleItem$$Parcelable.write(gsslot.getActivity(), parcel, i, identitycollection);
        parcel.writeInt(gsslot.isShowCancel() ? 1 : 0);
        parcel.writeString(gsslot.getStatusTitle());
        parcel.writeInt(gsslot.isShowPay() ? 1 : 0);
        parcel.writeInt(gsslot.isPaymentRequired() ? 1 : 0);
        // Nullable wrapper values use a marker int: -1 for null, or 1 followed by the value. A
        // null price writes only -1; a price of 12.5 writes 1 and then 12.5f.
        if(gsslot.getSlotsAvailable() == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(gsslot.getSlotsAvailable().intValue());
        }
        if(gsslot.getPrice() == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeFloat(gsslot.getPrice().floatValue());
        }
        GSSlot.GsActivityBookingStatus bookingStatus = gsslot.getBookingStatus();
        // The enum travels by its constant name, and null stays null.
        parcel.writeString(bookingStatus == null ? null : bookingStatus.name());
        if(gsslot.getStartTime() == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(gsslot.getStartTime().longValue());
        }
        // Currency and TimeZone are both Serializable, so they are written with Java
        // serialization.
        parcel.writeSerializable(gsslot.getCurrency());
        parcel.writeSerializable(gsslot.getSiteTimezone());
        parcel.writeInt(gsslot.isAttended() ? 1 : 0);
        parcel.writeString(gsslot.getDisplayText());
        parcel.writeString(gsslot.getBookableItemId());
        parcel.writeString(gsslot.getStatusDesc());
        parcel.writeString(gsslot.getPriceToDisplay());
        parcel.writeString(gsslot.getAmPm());
        parcel.writeInt(gsslot.getBookingRef());
        parcel.writeInt(gsslot.getSlotsTotal());
        parcel.writeInt(gsslot.getBookingId());
        parcel.writeString(gsslot.getBookingStatusText());
        // The BookableItem is written as a Parcelable, so it is not tracked in the identity
        // collection.
        parcel.writeParcelable(gsslot.getBookableItem(), i);
        if(gsslot.getEndTime() == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(gsslot.getEndTime().longValue());
        }
        parcel.writeString(gsslot.getPriceDesc());
    }

    /**
     * Returns the already-built instance when the key was seen before. A key that is reserved but
     * not yet filled means the graph loops in a way this reader cannot build, so it throws.
     */
    public static GSSlot read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        if(identitycollection.containsKey(key))
        {
            if(identitycollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (GSSlot)identitycollection.get(key);
        } else
        {
            // The new, still-empty slot is registered before any nested field is read, so a nested
            // schedule item that points back here gets this same object.
            int reserved = identitycollection.reserve();
            GSSlot gsslot = new GSSlot();
            identitycollection.put(reserved, gsslot);
            gsslot.setShowBook(parcel.readInt() == 1);
            gsslot.setActivity(GSScheduleItem$$Parcelable.read(parcel, identitycollection));
            gsslot.setShowCancel(parcel.readInt() == 1);
            gsslot.setStatusTitle(parcel.readString());
            gsslot.setShowPay(parcel.readInt() == 1);
            gsslot.setPaymentRequired(parcel.readInt() == 1);
            // The marker int is read first, and the value is read only when the marker is not
            // negative, which mirrors the -1/1 scheme in write.
            gsslot.setSlotsAvailable(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            gsslot.setPrice(parcel.readInt() < 0 ? null : Float.valueOf(parcel.readFloat()));
            String bookingStatus = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name is not a constant of
            // GsActivityBookingStatus.
            gsslot.setBookingStatus(bookingStatus == null ? null : Enum.valueOf(GSSlot.GsActivityBookingStatus.class, bookingStatus));
            gsslot.setStartTime(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            gsslot.setCurrency((Currency)parcel.readSerializable());
            gsslot.setSiteTimezone((TimeZone)parcel.readSerializable());
            gsslot.setAttended(parcel.readInt() == 1);
            gsslot.setDisplayText(parcel.readString());
            gsslot.setBookableItemId(parcel.readString());
            gsslot.setStatusDesc(parcel.readString());
            gsslot.setPriceToDisplay(parcel.readString());
            gsslot.setAmPm(parcel.readString());
            gsslot.setBookingRef(parcel.readInt());
            gsslot.setSlotsTotal(parcel.readInt());
            gsslot.setBookingId(parcel.readInt());
            gsslot.setBookingStatusText(parcel.readString());
            // This class's class loader is passed so that readParcelable can find the BookableItem
            // class.
            gsslot.setBookableItem((BookableItem)parcel.readParcelable(GSSlot$$Parcelable.class.getClassLoader()));
            gsslot.setEndTime(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            gsslot.setPriceDesc(parcel.readString());
            // Stores the finished slot under the key read from the stream, so later
            // back-references to that key resolve to it.
            identitycollection.put(key, gsslot);
            return gsslot;
        }
    }
}
