/*
 * Flattens a LegendScheduleItem into an Android Parcel and rebuilds it, so the item can travel in
 * Intents or Bundles through this Parcelable wrapper. write and read must walk the fields in
 * exactly the same order with the same encodings: booleans as 1 or 0, nullable Integers and lists
 * as a -1 marker or a count, enums by name, Date and TimeZone as Serializable, and nested model
 * objects through their own wrapper classes. An IdentityCollection shared across the whole tree
 * gives each object a numeric identity, so an object reached twice is written once and read back
 * as the same instance. Private fields are reached by name through InjectionUtil rather than by
 * direct access.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class LegendScheduleItem$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.legend.modal.LegendScheduleItem> {

  // The wrapped item is set by the constructor, or by CREATOR after reading, and handed back by
  // getParcel.
  private com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$0;

  public LegendScheduleItem$$Parcelable(com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$0) {
    this.legendScheduleItem$$0 = legendScheduleItem$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means identities are numbered afresh for
    // every parcel, matching the fresh collection createFromParcel uses when reading.
    write(legendScheduleItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  // This is static so the wrappers of other types can call it for a nested item, passing along the
  // same parcel, flags and identity map.
  public static void write(com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$1, Parcel parcel$$1,
      int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this parcel. Any other value means the
    // item was already written, so only its identity is emitted and read returns the earlier
    // instance.
    int identity$$0 = identityMap$$0.getKey(legendScheduleItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the item before its fields are written, so a nested object that refers back
      // to this item is written as an identity reference instead of recursing forever.
      parcel$$1.writeInt(identityMap$$0.put(legendScheduleItem$$1));
      parcel$$1.writeInt(legendScheduleItem$$1.showBook ? 1 : 0);
      parcel$$1.writeInt(legendScheduleItem$$1.didUpdateActivity ? 1 : 0);
      // InjectionUtil.getField fetches a field by its name string, so renaming a field in
      // LegendScheduleItem still compiles but fails here at runtime; keep these names in step with
      // the class.
      com.albelix.legend.modal.LegendActivity$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.LegendActivity.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "activity"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(legendScheduleItem$$1.showCancel ? 1 : 0);
      com.albelix.legend.modal.LegendFacility$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.LegendFacility.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "selectedFacility"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(legendScheduleItem$$1.description);
      // A null list is written as -1 and a non-null one as its size followed by each element, so
      // read can tell null from empty. For example, two leaders write 2 and then two leader
      // records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendLeader>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "leaders") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendLeader>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "leaders").size());
        for (com.albelix.legend.modal.LegendLeader legendLeader$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendLeader>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "leaders")) {
          com.albelix.legend.modal.LegendLeader$$Parcelable.write(legendLeader$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // myBookingId is a primitive int, so it needs no null marker.
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "myBookingId"));
      com.albelix.legend.modal.ActivitySlot$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.ActivitySlot.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "slot"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(legendScheduleItem$$1.title);
      com.albelix.legend.modal.LegendActivityType$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.LegendActivityType.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "type"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(legendScheduleItem$$1.showPay ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "reservationId"));
      // A nullable Integer is written as -1 for null, otherwise as 1 followed by the value. So a
      // capacity of 5 writes 1 then 5, and null writes only -1.
      if (legendScheduleItem$$1.remainingWaitingListCapacity == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(legendScheduleItem$$1.remainingWaitingListCapacity);
      }
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendFacility>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "availableFacilities") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendFacility>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "availableFacilities").size());
        for (com.albelix.legend.modal.LegendFacility legendFacility$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendFacility>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "availableFacilities")) {
          com.albelix.legend.modal.LegendFacility$$Parcelable.write(legendFacility$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(legendScheduleItem$$1.imageURL);
      // maximumAttendeeCapacity is a plain int, written as-is with no marker.
      parcel$$1.writeInt(legendScheduleItem$$1.maximumAttendeeCapacity);
      // Enums travel as their constant name, or as null. Renaming a constant in the enum makes
      // Enum.valueOf reject a parcel written with the old name.
      parcel$$1.writeString(legendScheduleItem$$1.bookingStatus == null ? null : legendScheduleItem$$1.bookingStatus.name());
      com.albelix.legend.LegendActivityScheduleDetails.BookableItemType bookableItemType$$1 = InjectionUtil.getField(com.albelix.legend.LegendActivityScheduleDetails.BookableItemType.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "bookableItemType");
      parcel$$1.writeString(bookableItemType$$1 == null ? null : bookableItemType$$1.name());
      // A Date goes through writeSerializable, which also accepts null, so a missing start time
      // round-trips as null.
      parcel$$1.writeSerializable(InjectionUtil.getField(java.util.Date.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "startTime"));
      parcel$$1.writeString(legendScheduleItem$$1.id);
      if (legendScheduleItem$$1.maximumWaitingListCapacity == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(legendScheduleItem$$1.maximumWaitingListCapacity);
      }
      parcel$$1.writeInt(legendScheduleItem$$1.siteAllowsSelfRegistration ? 1 : 0);
      // offers use the same -1-or-count scheme as leaders and availableFacilities.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendOffer>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "offers") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendOffer>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "offers").size());
        for (com.albelix.legend.modal.LegendOffer legendOffer$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.legend.modal.LegendOffer>>(), com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "offers")) {
          com.albelix.legend.modal.LegendOffer$$Parcelable.write(legendOffer$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeInt(legendScheduleItem$$1.showRemoveFromWaitList ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "statusDesc"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "cancelMessage"));
      parcel$$1.writeInt(legendScheduleItem$$1.reqPay ? 1 : 0);
      parcel$$1.writeInt(legendScheduleItem$$1.waitListCount);
      // TimeZone is Serializable too, and read restores it with a cast after readSerializable.
      parcel$$1.writeSerializable(legendScheduleItem$$1.timeZone);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "searchIndex"));
      parcel$$1.writeString(legendScheduleItem$$1.resourceName);
      parcel$$1.writeString(legendScheduleItem$$1.waitListProcessMethod == null ? null : legendScheduleItem$$1.waitListProcessMethod.name());
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "bookingRef"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "priceDescription"));
      parcel$$1.writeInt(legendScheduleItem$$1.waitListPos);
      parcel$$1.writeInt(legendScheduleItem$$1.showAddToWaitingList ? 1 : 0);
      parcel$$1.writeString(legendScheduleItem$$1.activeOrderIdentifier);
      parcel$$1.writeInt(legendScheduleItem$$1.showCheckout ? 1 : 0);
      if (legendScheduleItem$$1.classRemainingAttendeeCapacity == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(legendScheduleItem$$1.classRemainingAttendeeCapacity);
      }
      com.albelix.legend.modal.Site$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.Site.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "site"), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "statusText"));
      parcel$$1.writeSerializable(InjectionUtil.getField(java.util.Date.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "endTime"));
      com.albelix.legend.modal.LegendCategory$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.LegendCategory.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "category"), parcel$$1, flags$$0, identityMap$$0);
      // The last field written must also be the last one read; appending a field means adding it
      // at the end of both write and read.
      com.albelix.legend.modal.LegendFacility$$Parcelable.write(InjectionUtil.getField(com.albelix.legend.modal.LegendFacility.class, com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$1, "facility"), parcel$$1, flags$$0, identityMap$$0);
    }
  }

  // Returns the wrapped item, as built by the constructor or by read.
  @Override
  public com.albelix.legend.modal.LegendScheduleItem getParcel() {
    return legendScheduleItem$$0;
  }

  // Android calls createFromParcel to rebuild the wrapper. Each call starts a new
  // IdentityCollection, so identities never carry over between separate parcels.
  public static final android.os.Parcelable.Creator<com.albelix.legend.modal.LegendScheduleItem$$Parcelable> CREATOR = new Creator<com.albelix.legend.modal.LegendScheduleItem$$Parcelable>() {
    @Override
    public com.albelix.legend.modal.LegendScheduleItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.albelix.legend.modal.LegendScheduleItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.albelix.legend.modal.LegendScheduleItem$$Parcelable[] newArray(int size) {
      return new com.albelix.legend.modal.LegendScheduleItem$$Parcelable[size];
    }
  };

  // Reads one item at the current parcel position and returns the shared instance when its
  // identity was seen before. Callers reading a nested item pass their own identity map, so
  // references across the whole tree resolve together.
  public static com.albelix.legend.modal.LegendScheduleItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity that is still only reserved belongs to an object whose construction has not
    // finished, which is treated as a loop and aborts the read. A known, filled identity is just a
    // repeated reference.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.albelix.legend.modal.LegendScheduleItem) identityMap$$1.get(identity$$1);
    }
    // The empty item is created and stored before any field is read, so a nested object in this
    // parcel that points back to it gets this same instance.
    int key = identityMap$$1.reserve();
    // LegendScheduleItem must have a no-argument constructor for this line to compile.
    com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$2 = new com.albelix.legend.modal.LegendScheduleItem();
    identityMap$$1.put(key, legendScheduleItem$$2);
    // A boolean reads as true only for exactly 1, matching the 1 or 0 that write emits.
    legendScheduleItem$$2.showBook = parcel$$3.readInt() == 1;
    legendScheduleItem$$2.didUpdateActivity = parcel$$3.readInt() == 1;
    // Nested objects are read through their own wrappers with the same identity map, at the same
    // position where they were written.
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "activity", com.albelix.legend.modal.LegendActivity$$Parcelable.read(parcel$$3, identityMap$$1));
    legendScheduleItem$$2.showCancel = parcel$$3.readInt() == 1;
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "selectedFacility", com.albelix.legend.modal.LegendFacility$$Parcelable.read(parcel$$3, identityMap$$1));
    legendScheduleItem$$2.description = parcel$$3.readString();
    // A negative count restores a null list. Otherwise an ArrayList sized to the count is filled
    // element by element, so a count of 0 gives an empty list, not null.
    int int$$0 = parcel$$3.readInt();
    java.util.List<com.albelix.legend.modal.LegendLeader> list$$1;
    if (int$$0 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<com.albelix.legend.modal.LegendLeader>(int$$0);
      for (int i$$2 = 0; i$$2 < int$$0; i$$2++) {
        list$$1.add(com.albelix.legend.modal.LegendLeader$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    // setField writes the private field by name, so a misspelled or renamed field fails only at
    // runtime.
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "leaders", list$$1);
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "myBookingId", parcel$$3.readInt());
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "slot", com.albelix.legend.modal.ActivitySlot$$Parcelable.read(parcel$$3, identityMap$$1));
    legendScheduleItem$$2.title = parcel$$3.readString();
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "type", com.albelix.legend.modal.LegendActivityType$$Parcelable.read(parcel$$3, identityMap$$1));
    legendScheduleItem$$2.showPay = parcel$$3.readInt() == 1;
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "reservationId", parcel$$3.readString());
    // The second readInt runs only when the marker is non-negative. So a null written as a lone -1
    // consumes one int, while a value written as 1, 5 consumes two ints and yields 5.
    legendScheduleItem$$2.remainingWaitingListCapacity = parcel$$3.readInt() < 0
        ? null : parcel$$3.readInt();
    int int$$1 = parcel$$3.readInt();
    java.util.List<com.albelix.legend.modal.LegendFacility> list$$3;
    if (int$$1 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<com.albelix.legend.modal.LegendFacility>(int$$1);
      for (int i$$4 = 0; i$$4 < int$$1; i$$4++) {
        list$$3.add(com.albelix.legend.modal.LegendFacility$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "availableFacilities", list$$3);
    legendScheduleItem$$2.imageURL = parcel$$3.readString();
    legendScheduleItem$$2.maximumAttendeeCapacity = parcel$$3.readInt();
    String string$$0 = parcel$$3.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a constant of
    // LegendItemStatus; a null string gives a null status.
    legendScheduleItem$$2.bookingStatus = string$$0 == null ? null : (com.albelix.legend.modal.LegendItemStatus) Enum.valueOf(com.albelix.legend.modal.LegendItemStatus.class, string$$0);
    String string$$1 = parcel$$3.readString();
    com.albelix.legend.LegendActivityScheduleDetails.BookableItemType bookableItemType$$0 = string$$1 == null ? null : (com.albelix.legend.LegendActivityScheduleDetails.BookableItemType) Enum.valueOf(com.albelix.legend.LegendActivityScheduleDetails.BookableItemType.class, string$$1);
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "bookableItemType", bookableItemType$$0);
    // The cast assumes the Serializable at this position is a Date; reading out of order would
    // raise a ClassCastException or misread later fields.
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "startTime", (java.util.Date) parcel$$3.readSerializable());
    legendScheduleItem$$2.id = parcel$$3.readString();
    // Uses the same marker scheme as remainingWaitingListCapacity: -1 means null, otherwise the
    // value follows.
    legendScheduleItem$$2.maximumWaitingListCapacity = parcel$$3.readInt() < 0
        ? null : parcel$$3.readInt();
    legendScheduleItem$$2.siteAllowsSelfRegistration = parcel$$3.readInt() == 1;
    int int$$2 = parcel$$3.readInt();
    java.util.List<com.albelix.legend.modal.LegendOffer> list$$5;
    if (int$$2 < 0) {
      list$$5 = null;
    } else {
      list$$5 = new ArrayList<com.albelix.legend.modal.LegendOffer>(int$$2);
      for (int i$$6 = 0; i$$6 < int$$2; i$$6++) {
        list$$5.add(com.albelix.legend.modal.LegendOffer$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "offers", list$$5);
    legendScheduleItem$$2.showRemoveFromWaitList = parcel$$3.readInt() == 1;
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "statusDesc", parcel$$3.readString());
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "cancelMessage", parcel$$3.readString());
    legendScheduleItem$$2.reqPay = parcel$$3.readInt() == 1;
    legendScheduleItem$$2.waitListCount = parcel$$3.readInt();
    // The cast to TimeZone matches the writeSerializable of timeZone at the same position in
    // write.
    legendScheduleItem$$2.timeZone = (java.util.TimeZone) parcel$$3.readSerializable();
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "searchIndex", parcel$$3.readString());
    legendScheduleItem$$2.resourceName = parcel$$3.readString();
    String string$$2 = parcel$$3.readString();
    legendScheduleItem$$2.waitListProcessMethod = string$$2 == null ? null : (com.albelix.legend.modal.LegendWaitListProcessMethod) Enum.valueOf(com.albelix.legend.modal.LegendWaitListProcessMethod.class, string$$2);
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "bookingRef", parcel$$3.readInt());
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "priceDescription", parcel$$3.readString());
    legendScheduleItem$$2.waitListPos = parcel$$3.readInt();
    legendScheduleItem$$2.showAddToWaitingList = parcel$$3.readInt() == 1;
    legendScheduleItem$$2.activeOrderIdentifier = parcel$$3.readString();
    legendScheduleItem$$2.showCheckout = parcel$$3.readInt() == 1;
    // Uses the same two-int scheme for classRemainingAttendeeCapacity, so null comes back as null,
    // not 0.
    legendScheduleItem$$2.classRemainingAttendeeCapacity = parcel$$3.readInt() < 0
        ? null : parcel$$3.readInt();
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "site", com.albelix.legend.modal.Site$$Parcelable.read(parcel$$3, identityMap$$1));
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "statusText", parcel$$3.readString());
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "endTime", (java.util.Date) parcel$$3.readSerializable());
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "category", com.albelix.legend.modal.LegendCategory$$Parcelable.read(parcel$$3, identityMap$$1));
    InjectionUtil.setField(com.albelix.legend.modal.LegendScheduleItem.class, legendScheduleItem$$2, "facility", com.albelix.legend.modal.LegendFacility$$Parcelable.read(parcel$$3, identityMap$$1));
    // The finished item is also registered under the identity read from the parcel, so later
    // references to that identity return it.
    identityMap$$1.put(identity$$1, legendScheduleItem$$2);
    return legendScheduleItem$$2;
  }

  // Returning 0 means the parcel holds no file descriptors.
  @Override
  public int describeContents() {
    return 0;
  }
}
