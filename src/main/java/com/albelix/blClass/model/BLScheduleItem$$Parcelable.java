/*
 * Wraps a BLScheduleItem so it can pass through an Android Parcel, writing its fields and reading
 * them back in one fixed order. write and read must stay in step: every field written has to be
 * read at the same position and in the same encoding, or every later field shifts. An
 * IdentityCollection shared with the nested BLSlot and BLSite writers lets an object met twice be
 * written once and then referred to by its key, so shared references come back as one instance.
 * Private fields are reached through InjectionUtil by name, so renaming a field in BLScheduleItem
 * must be matched in these name strings.
 */
package com.albelix.blClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BLScheduleItem$$Parcelable
    implements Parcelable, ParcelWrapper<BLScheduleItem>
{

  /**
   * The item returned by getParcel and written by writeToParcel.
   */
  private BLScheduleItem scheduleItem;
  /**
   * Android rebuilds the wrapper through CREATOR; each rebuild starts a fresh IdentityCollection.
   */
  public final static Creator<BLScheduleItem$$Parcelable> CREATOR = new Creator<BLScheduleItem$$Parcelable>() {


    @Override
    public BLScheduleItem$$Parcelable createFromParcel(Parcel parcel) {
      return new BLScheduleItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BLScheduleItem$$Parcelable[] newArray(int size) {
      // Only allocates the array; its elements stay null.
      return new BLScheduleItem$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Keeps the reference; no copy is made.
   */
  public BLScheduleItem$$Parcelable(BLScheduleItem blScheduleItem) {
    scheduleItem = blScheduleItem;
  }

  @Override
  public int describeContents() {
    // 0 means the contents carry no file descriptors.
    return  0 ;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write, so identities are shared only within this
    // item's object graph.
    write(scheduleItem, parcel, flags, new IdentityCollection());
  }

  public static void write(BLScheduleItem blScheduleItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // -1 means the item has not been written yet in this pass.
    int identity = identityCollection .getKey(blScheduleItem);
    if (identity != -1) {
      // Repeat visit: only the key is written, and read returns the instance built earlier for
      // that key.
      parcel .writeInt(identity);
    } else {
      // First visit: put registers the item and returns the key written ahead of its fields, so
      // nested objects that point back to it are written as references.
      parcel .writeInt(identityCollection .put(blScheduleItem));
      // Booleans go out as 1 or 0; read treats exactly 1 as true.
      parcel .writeInt(((blScheduleItem .showBook)? 1 : 0));
      parcel .writeInt(((blScheduleItem .showCancel)? 1 : 0));
      parcel .writeInt(((blScheduleItem .waitingListEnabled)? 1 : 0));
      parcel .writeString(blScheduleItem .description);
      // The slot is written inline by its own writer with the same identity collection.
      BLSlot$$Parcelable.write(InjectionUtil.getField(com.albelix.blClass.model.BLSlot.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "slot"), parcel, flags, identityCollection);
      parcel .writeString(blScheduleItem .title);
      // type is written as a plain Parcelable, so it takes no part in identity sharing.
      parcel .writeParcelable((InjectionUtil.getField(com.albelix.gsActivity.entity.ActivityType.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "type")), flags);
      // Nullable Integer: -1 marks null, otherwise 1 is followed by the value, so a duration of 45
      // writes 1 then 45 and a null duration writes only -1.
      if (blScheduleItem .duration == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(blScheduleItem .duration);
      }
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "activityId")));
      parcel .writeInt(((blScheduleItem .showPay)? 1 : 0));
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "reservationId")));
      parcel .writeInt(blScheduleItem .slotsBooked);
      parcel .writeInt(blScheduleItem .slotsAvailable);
      parcel .writeString(blScheduleItem .imageURL);
      com.albelix.blClass.model.BLSessionStatusType bookingStatus = blScheduleItem .bookingStatus;
      // The enum is written by name, and null as a null string.
      parcel .writeString(((bookingStatus == null)? null : bookingStatus .name()));
      parcel .writeString(blScheduleItem .id);
      // List encoding: -1 for a null list, else the size followed by each element; an empty list
      // writes 0 and reads back as an empty list, not null.
      if ((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem>>(), com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookableItems") == null)) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt((InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem>>(), com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookableItems").size()));
        for (com.albelix.gsActivity.entity.BookableItem bookableItem : (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.albelix.gsActivity.entity.BookableItem>>(), com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookableItems"))) {
          parcel .writeParcelable(bookableItem , flags);
        }
      }
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "summary")));
      parcel .writeString(blScheduleItem .bookedResourceName);
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "statusDesc")));
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceToDisplay")));
      parcel .writeInt(((blScheduleItem .reqPay)? 1 : 0));
      parcel .writeInt(blScheduleItem .waitListCount);
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "searchIndex")));
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "resourceName")));
      // bookingRef is a primitive int field; the boxed value from getField is unboxed here.
      parcel .writeInt((InjectionUtil.getField(Integer.TYPE, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookingRef")));
      parcel .writeString(blScheduleItem .shortDescription);
      parcel .writeInt(blScheduleItem .waitListPos);
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceDescription")));
      parcel .writeInt(blScheduleItem .slotsTotal);
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookingId")));
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "timeSlotId")));
      // site is written by its own writer with the shared identity collection, like slot.
      BLSite$$Parcelable.write(blScheduleItem .site, parcel, flags, identityCollection);
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "statusText")));
      parcel .writeString((InjectionUtil.getField(String.class, com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceRange")));
    }
  }

  @Override
  public BLScheduleItem getParcel() {
    return scheduleItem;
  }

  public static BLScheduleItem read(Parcel parcel, IdentityCollection identityCollection) {
    // The first int is always the key written by write, whether a full record or only a
    // back-reference follows.
    int identity = parcel .readInt();
    if (identityCollection .containsKey(identity)) {
      // A reserved key belongs to an object still being built; reaching it again is a loop this
      // reader cannot resolve.
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        // Back-reference: the instance built earlier is returned and no fields are read.
        return ((BLScheduleItem) identityCollection .get(identity));
      }
    } else {
      // The new item is registered under a reserved key before its fields are read, so nested slot
      // or site reads that point back to it get this same instance.
      int key = identityCollection .reserve();
      BLScheduleItem blScheduleItem = new BLScheduleItem();
      identityCollection .put(key, blScheduleItem);
      blScheduleItem .showBook = ((parcel .readInt()==1)?true:false);
      blScheduleItem .showCancel = ((parcel .readInt()==1)?true:false);
      blScheduleItem .waitingListEnabled = ((parcel .readInt()==1)?true:false);
      blScheduleItem .description = parcel .readString();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "slot", BLSlot$$Parcelable.read(parcel, identityCollection));
      blScheduleItem .title = parcel .readString();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "type", ((com.albelix.gsActivity.entity.ActivityType) parcel .readParcelable(BLScheduleItem$$Parcelable.class.getClassLoader())));
      // Reads the marker written for duration; any negative value means null.
      if (parcel .readInt()<0) {
        blScheduleItem .duration = null;
      } else {
        blScheduleItem .duration = parcel .readInt();
      }
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "activityId", parcel .readString());
      blScheduleItem .showPay = ((parcel .readInt()==1)?true:false);
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "reservationId", parcel .readString());
      blScheduleItem .slotsBooked = parcel .readInt();
      blScheduleItem .slotsAvailable = parcel .readInt();
      blScheduleItem .imageURL = parcel .readString();
      String statusName = parcel .readString();
      // Enum.valueOf throws IllegalArgumentException when the name matches no BLSessionStatusType
      // constant.
      blScheduleItem .bookingStatus = ((statusName == null)? null : Enum.valueOf(com.albelix.blClass.model.BLSessionStatusType.class, statusName));
      blScheduleItem .id = parcel .readString();
      java.util.List<com.albelix.gsActivity.entity.BookableItem> list;
      int count = parcel .readInt();
      // A negative count restores null; 0 restores an empty list.
      if (count < 0) {
        list = null;
      } else {
        // Capacity is set to count, so adding the elements needs no resizing.
        list = new java.util.ArrayList<com.albelix.gsActivity.entity.BookableItem> (count);
        for (int i = 0; i < count; i ++) {
          list .add(((com.albelix.gsActivity.entity.BookableItem) parcel .readParcelable(BLScheduleItem$$Parcelable.class.getClassLoader())));
        }
      }
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookableItems", list);
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "summary", parcel .readString());
      blScheduleItem .bookedResourceName = parcel .readString();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "statusDesc", parcel .readString());
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceToDisplay", parcel .readString());
      blScheduleItem .reqPay = ((parcel .readInt()==1)?true:false);
      blScheduleItem .waitListCount = parcel .readInt();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "searchIndex", parcel .readString());
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "resourceName", parcel .readString());
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookingRef", parcel .readInt());
      blScheduleItem .shortDescription = parcel .readString();
      blScheduleItem .waitListPos = parcel .readInt();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceDescription", parcel .readString());
      blScheduleItem .slotsTotal = parcel .readInt();
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "bookingId", parcel .readString());
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "timeSlotId", parcel .readString());
      blScheduleItem .site = BLSite$$Parcelable.read(parcel, identityCollection);
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "statusText", parcel .readString());
      InjectionUtil.setField(com.albelix.blClass.model.BLScheduleItem.class, blScheduleItem, "priceRange", parcel .readString());
      // Also maps the key read from the parcel to the item, so later back-references using that
      // key resolve to it.
      identityCollection .put(identity, blScheduleItem);
      return blScheduleItem;
    }
  }

}
