/*
 * Flattens a GSScheduleItem into an Android Parcel and rebuilds it, so the item can travel between
 * components as a Parcelable. Each instance wraps one item; writeToParcel and CREATOR start a
 * fresh IdentityCollection and hand off to the static write and read methods. Those methods write
 * and read every field in one fixed order, so the two sequences must stay in step. Nested GSSlot,
 * GSPayOption and AddOnOption values go through their own static write and read with the same
 * IdentityCollection. An object met twice in one pass is therefore written once and then only
 * referred to by its integer key.
 */
package com.albelix.gsClass.modal;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * ParcelWrapper lets callers get the wrapped item back through getParcel once the wrapper itself
 * has been rebuilt by CREATOR.
 */
public class GSScheduleItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.gsClass.modal.GSScheduleItem>
{

    /**
     * The item passed to the constructor or rebuilt by createFromParcel; getParcel returns this
     * same reference.
     */
    private com.albelix.gsClass.modal.GSScheduleItem gSScheduleItem$$0;
    /**
     * Android finds this static CREATOR field when it rebuilds the wrapper from a Parcel.
     */
    public final static Creator<GSScheduleItem$$Parcelable> CREATOR = new Creator<GSScheduleItem$$Parcelable>() {


        @Override
        public GSScheduleItem$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // A new IdentityCollection per top-level read means keys from one parcel are never
            // mixed with those of another.
            return new GSScheduleItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.albelix.gsClass.modal.GSScheduleItem$$Parcelable[] newArray(int size) {
            // Fills nothing in; Android populates the array itself.
            return new GSScheduleItem$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference as given, so later changes to the item show up in what is written.
     */
    public GSScheduleItem$$Parcelable(com.albelix.gsClass.modal.GSScheduleItem gSScheduleItem$$2) {
        gSScheduleItem$$0 = gSScheduleItem$$2; 
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // Like createFromParcel, each write starts its own IdentityCollection, so the keys written
        // here match the ones read rebuilds in the same order.
        GSScheduleItem$$Parcelable.write(gSScheduleItem$$0, parcel$$1, flags, (new IdentityCollection()));
    }

    public static void write(com.albelix.gsClass.modal.GSScheduleItem gSScheduleItem$$4, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identity$$1) {
        // A key other than -1 means this exact object was already written earlier in this pass, so
        // only its key goes out.
        int identity$$2 = identity$$1 .getKey(gSScheduleItem$$4);
        if (identity$$2 != (-1)) {
            parcel$$3 .writeInt(identity$$2);
        } else {
            // put registers the object and returns its new key; the full field data follows right
            // after that key.
            parcel$$3 .writeInt(identity$$1 .put(gSScheduleItem$$4));
            // Booleans go out as int 1 or 0; read treats only 1 as true, so any other int would
            // come back false.
            parcel$$3 .writeInt(gSScheduleItem$$4 .isIncludedMe ? 1 : 0);
            parcel$$3 .writeInt(gSScheduleItem$$4 .showBook ? 1 : 0);
            parcel$$3 .writeInt(gSScheduleItem$$4 .showCancel ? 1 : 0);
            // Fields reached through InjectionUtil are looked up by the name given as a string, so
            // renaming one of those fields in GSScheduleItem breaks this line at runtime, not at
            // compile time.
            parcel$$3 .writeFloat((InjectionUtil.getField(float.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "selectedLoyaltyValue")));
            parcel$$3 .writeInt((InjectionUtil.getField(boolean.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "allowMultiDayView"))?1 :0);
            parcel$$3 .writeFloat((InjectionUtil.getField(float.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "priceToPay")));
            parcel$$3 .writeString(gSScheduleItem$$4 .description);
            parcel$$3 .writeInt((InjectionUtil.getField(int.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "myBookingId")));
            parcel$$3 .writeInt((InjectionUtil.getField(boolean.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "enableCashlessInInterface"))?1 :0);
            // The slot shares identity$$1, so a GSSlot also reachable from another field is
            // written in full only once.
            com.albelix.gsActivity.entity.GSSlot$$Parcelable.write((InjectionUtil.getField(com.albelix.gsActivity.entity.GSSlot.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "slot")), parcel$$3, flags$$0, identity$$1);
            parcel$$3 .writeString(gSScheduleItem$$4 .title);
            // writeParcelable records the value's class along with its data, and read restores it
            // with this class's ClassLoader.
            parcel$$3 .writeParcelable((InjectionUtil.getField(com.albelix.gsActivity.entity.ActivityType.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "type")), flags$$0);
            parcel$$3 .writeFloat((InjectionUtil.getField(float.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "selectedCashLess")));
            // The nullable Integer takes a marker first: -1 for null, or 1 followed by the value.
            // For example, 45 is written as 1 then 45, and null as just -1.
            if (gSScheduleItem$$4 .duration == null) {
                parcel$$3 .writeInt(-1);
            }  else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(gSScheduleItem$$4 .duration);
            }
            parcel$$3 .writeString(gSScheduleItem$$4 .activityId);
            parcel$$3 .writeInt(gSScheduleItem$$4 .showPay ? 1 : 0);
            parcel$$3 .writeInt((InjectionUtil.getField(boolean.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "enableLoyaltyInInterface"))?1 :0);
            parcel$$3 .writeString((InjectionUtil.getField(java.lang.String.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "reservationId")));
            parcel$$3 .writeInt(gSScheduleItem$$4 .slotsAvailable);
            parcel$$3 .writeString(gSScheduleItem$$4 .imageURL);
            parcel$$3 .writeFloat((InjectionUtil.getField(float.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "priceTotalPaid")));
            parcel$$3 .writeInt((InjectionUtil.getField(boolean.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "enableLoyalty"))?1 :0);
            com.albelix.myfitapplib.model.gs.GSSessionStatusType bookingStatus$$0 = gSScheduleItem$$4 .bookingStatus;
            // The enum goes out by its constant name; null is written as a null string.
            parcel$$3 .writeString(((bookingStatus$$0 == null)?null:bookingStatus$$0 .name()));
            // Currency, like timeZone further down, is sent through Java serialization.
            parcel$$3 .writeSerializable((InjectionUtil.getField(java.util.Currency.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "currency")));
            parcel$$3 .writeString(gSScheduleItem$$4 .id);
            // A null list is written as -1; otherwise the size comes first, then each element. An
            // empty list writes 0, which reads back as an empty ArrayList rather than null.
            if ((InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "bookableItems")) == null) {
                parcel$$3 .writeInt(-1);
            }  else {
                parcel$$3 .writeInt((InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "bookableItems")).size());
                for (com.albelix.gsActivity.entity.BookableItem bookableItemsItem$$0 : (InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "bookableItems"))) {
                    parcel$$3 .writeParcelable(bookableItemsItem$$0, flags$$0);
                }
            }
            parcel$$3 .writeInt((InjectionUtil.getField(int.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "selectedLoyalty")));
            parcel$$3 .writeInt(gSScheduleItem$$4 .siteAllowsSelfRegistration ? 1 : 0);
            parcel$$3 .writeString(gSScheduleItem$$4 .activityGroupID);
            parcel$$3 .writeString((InjectionUtil.getField(java.lang.String.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "statusDesc")));
            parcel$$3 .writeInt(gSScheduleItem$$4 .reqPay ? 1 : 0);
            parcel$$3 .writeInt(gSScheduleItem$$4 .waitListCount);
            parcel$$3 .writeSerializable(gSScheduleItem$$4 .timeZone);
            parcel$$3 .writeString(gSScheduleItem$$4 .searchIndex);
            parcel$$3 .writeString(gSScheduleItem$$4 .resourceName);
            parcel$$3 .writeInt((InjectionUtil.getField(int.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "bookingRef")));
            parcel$$3 .writeString((InjectionUtil.getField(java.lang.String.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "priceDescription")));
            parcel$$3 .writeInt(gSScheduleItem$$4 .slotsTotal);
            parcel$$3 .writeInt(gSScheduleItem$$4 .waitListPos);
            parcel$$3 .writeInt(gSScheduleItem$$4 .categoryType);
            parcel$$3 .writeString((InjectionUtil.getField(java.lang.String.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "priceStr")));
            parcel$$3 .writeParcelable((InjectionUtil.getField(com.albelix.gsActivity.entity.ActivitySite.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "site")), flags$$0);
            parcel$$3 .writeString((InjectionUtil.getField(java.lang.String.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "statusText")));
            com.albelix.gsClass.modal.GSPayOption$$Parcelable.write((InjectionUtil.getField(com.albelix.gsClass.modal.GSPayOption.class, com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "payOption")), parcel$$3, flags$$0, identity$$1);
            // Same size-prefix scheme as bookableItems. The elements go through AddOnOption's own
            // writer with the shared identity set, not through writeParcelable.
            if ((InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsClass.modal.AddOnOption> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "addonOptions")) == null) {
                parcel$$3 .writeInt(-1);
            }  else {
                parcel$$3 .writeInt((InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsClass.modal.AddOnOption> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "addonOptions")).size());
                for (com.albelix.gsClass.modal.AddOnOption addonOptionsItem$$0 : (InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsClass.modal.AddOnOption> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$4, "addonOptions"))) {
                    com.albelix.gsClass.modal.AddOnOption$$Parcelable.write(addonOptionsItem$$0, parcel$$3, flags$$0, identity$$1);
                }
            }
        }
    }

    @Override
    public com.albelix.gsClass.modal.GSScheduleItem getParcel() {
        // Returns the wrapped instance itself, with no copy.
        return gSScheduleItem$$0;
    }

    public static com.albelix.gsClass.modal.GSScheduleItem read(android.os.Parcel parcel$$6, org.parceler.IdentityCollection identity$$4) {
        // The first int is the identity key that write emitted, for either a back-reference or a
        // full entry.
        int identity$$5 = parcel$$6 .readInt();
        // A known key is a back-reference to an object already rebuilt in this pass, so that
        // object is returned and no fields are read.
        if (identity$$4 .containsKey(identity$$5)) {
            // A key still reserved but not yet filled means an object's construction reached
            // itself before it existed, so read stops with an exception.
            if (identity$$4 .isReserved(identity$$5)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.gsClass.modal.GSScheduleItem) identity$$4 .get(identity$$5));
        } else {
            // The reader reserves keys in the same order the writer assigned them, so the new id
            // lines up with the key just read.
            int id$$3 = identity$$4 .reserve();
            com.albelix.gsClass.modal.GSScheduleItem gSScheduleItem$$3 = new com.albelix.gsClass.modal.GSScheduleItem();
            // The empty item is registered before any field is read, so a nested read that refers
            // back to it gets this same object.
            identity$$4 .put(id$$3, gSScheduleItem$$3);
            // Every read below must match write's order and types exactly; one read out of step
            // shifts all later values.
            gSScheduleItem$$3 .isIncludedMe = parcel$$6 .readInt() == 1;
            gSScheduleItem$$3 .showBook = parcel$$6 .readInt() == 1;
            gSScheduleItem$$3 .showCancel = parcel$$6 .readInt() == 1;
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "selectedLoyaltyValue", parcel$$6 .readFloat());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "allowMultiDayView", (parcel$$6 .readInt() == 1));
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "priceToPay", parcel$$6 .readFloat());
            gSScheduleItem$$3 .description = parcel$$6 .readString();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "myBookingId", parcel$$6 .readInt());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "enableCashlessInInterface", (parcel$$6 .readInt() == 1));
            // Nested reads share identity$$4, so objects shared across fields come back as shared
            // instances.
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "slot", com.albelix.gsActivity.entity.GSSlot$$Parcelable.read(parcel$$6, identity$$4));
            gSScheduleItem$$3 .title = parcel$$6 .readString();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "type", ((com.albelix.gsActivity.entity.ActivityType) parcel$$6 .readParcelable((com.albelix.gsClass.modal.GSScheduleItem$$Parcelable.class.getClassLoader()))));
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "selectedCashLess", parcel$$6 .readFloat());
            int int$$2 = parcel$$6 .readInt();
            // A negative marker means null and skips the value. Otherwise the next int is read and
            // boxed; for example, the ints 1 then 45 give duration 45.
            gSScheduleItem$$3 .duration = ((int$$2 < 0)?null:parcel$$6 .readInt());
            gSScheduleItem$$3 .activityId = parcel$$6 .readString();
            gSScheduleItem$$3 .showPay = parcel$$6 .readInt() == 1;
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "enableLoyaltyInInterface", (parcel$$6 .readInt() == 1));
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "reservationId", parcel$$6 .readString());
            gSScheduleItem$$3 .slotsAvailable = parcel$$6 .readInt();
            gSScheduleItem$$3 .imageURL = parcel$$6 .readString();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "priceTotalPaid", parcel$$6 .readFloat());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "enableLoyalty", (parcel$$6 .readInt() == 1));
            String string$$2 = parcel$$6 .readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no
            // GSSessionStatusType constant; a null string gives a null status.
            gSScheduleItem$$3 .bookingStatus = ((string$$2 == null)?null:Enum.valueOf(com.albelix.myfitapplib.model.gs.GSSessionStatusType.class, string$$2));
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "currency", ((java.util.Currency) parcel$$6 .readSerializable()));
            gSScheduleItem$$3 .id = parcel$$6 .readString();
            int int$$3 = parcel$$6 .readInt();
            // A size of -1 gives a null list and the loop below does not run; a size of 0 gives an
            // empty list.
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "bookableItems", ((int$$3 < 0)?null:new java.util.ArrayList<com.albelix.gsActivity.entity.BookableItem>(int$$3)));
            // Each element is appended through a fresh getField lookup on the list just stored.
            for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                (InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "bookableItems")).add(((com.albelix.gsActivity.entity.BookableItem) parcel$$6 .readParcelable((com.albelix.gsClass.modal.GSScheduleItem$$Parcelable.class.getClassLoader()))));
            }
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "selectedLoyalty", parcel$$6 .readInt());
            gSScheduleItem$$3 .siteAllowsSelfRegistration = parcel$$6 .readInt() == 1;
            gSScheduleItem$$3 .activityGroupID = parcel$$6 .readString();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "statusDesc", parcel$$6 .readString());
            gSScheduleItem$$3 .reqPay = parcel$$6 .readInt() == 1;
            gSScheduleItem$$3 .waitListCount = parcel$$6 .readInt();
            // Deserialized with readSerializable and cast back, mirroring writeSerializable in
            // write.
            gSScheduleItem$$3 .timeZone = ((java.util.TimeZone) parcel$$6 .readSerializable());
            gSScheduleItem$$3 .searchIndex = parcel$$6 .readString();
            gSScheduleItem$$3 .resourceName = parcel$$6 .readString();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "bookingRef", parcel$$6 .readInt());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "priceDescription", parcel$$6 .readString());
            gSScheduleItem$$3 .slotsTotal = parcel$$6 .readInt();
            gSScheduleItem$$3 .waitListPos = parcel$$6 .readInt();
            gSScheduleItem$$3 .categoryType = parcel$$6 .readInt();
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "priceStr", parcel$$6 .readString());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "site", ((com.albelix.gsActivity.entity.ActivitySite) parcel$$6 .readParcelable((com.albelix.gsClass.modal.GSScheduleItem$$Parcelable.class.getClassLoader()))));
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "statusText", parcel$$6 .readString());
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "payOption", com.albelix.gsClass.modal.GSPayOption$$Parcelable.read(parcel$$6, identity$$4));
            int int$$5 = parcel$$6 .readInt();
            // Same null-or-size scheme as bookableItems; each element is rebuilt by AddOnOption's
            // reader with the shared identity set.
            InjectionUtil.setField(com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "addonOptions", ((int$$5 < 0)?null:new java.util.ArrayList<com.albelix.gsClass.modal.AddOnOption>(int$$5)));
            for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
                (InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.albelix.gsClass.modal.AddOnOption> >(), com.albelix.gsClass.modal.GSScheduleItem.class, gSScheduleItem$$3, "addonOptions")).add(com.albelix.gsClass.modal.AddOnOption$$Parcelable.read(parcel$$6, identity$$4));
            }
            // Stores the finished item again under the key taken from the parcel, matching the key
            // write gave it.
            identity$$4 .put(identity$$5, gSScheduleItem$$3);
            return gSScheduleItem$$3;
        }
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return  0;
    }

}
