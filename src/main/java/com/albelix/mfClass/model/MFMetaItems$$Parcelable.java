/*
 * Writes an MFMetaItems into an Android Parcel and rebuilds it from one, tracking instances
 * already handled in a shared IdentityCollection. A repeated object is written once and is
 * referred to later by its identity number. Write and read walk the fields in the same fixed
 * order: eventDetailsAvailable, endDate, timeZone, reservation, startDate. Both pass the same
 * identity map down to the reservation wrapper, and any change to one side must be mirrored on the
 * other.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFMetaItems$$Parcelable implements Parcelable, ParcelWrapper<MFMetaItems> {

  private MFMetaItems mFMetaItems$$0;

  public MFMetaItems$$Parcelable(MFMetaItems items) {
    mFMetaItems$$0 = items;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mFMetaItems$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MFMetaItems items, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(items);
    // An instance already written is emitted only as its identity number, which read resolves back
    // to the same object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(items));
      // A null Boolean is written as -1, otherwise as 1 followed by 1 or 0. Read consumes the
      // second int only when the first is not negative.
      if (items.eventDetailsAvailable == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(items.eventDetailsAvailable ? 1 : 0);
      }
      parcel.writeString(InjectionUtil.getField(String.class, MFMetaItems.class, items, "endDate"));
        parcel.writeSerializable(InjectionUtil.getField(TimeZone.class, MFMetaItems.class, items, "timeZone"));
      MFReservation$$Parcelable.write(InjectionUtil.getField(MFReservation.class, MFMetaItems.class, items, "reservation"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, MFMetaItems.class, items, "startDate"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MFMetaItems getParcel() {
    return mFMetaItems$$0;
  }

  public static final Parcelable.Creator<MFMetaItems$$Parcelable> CREATOR = new Parcelable.Creator<MFMetaItems$$Parcelable>() {
    @Override
    public MFMetaItems$$Parcelable createFromParcel(Parcel parcel) {
      return new MFMetaItems$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MFMetaItems$$Parcelable[] newArray(int size) {
      return new MFMetaItems$$Parcelable[size];
    }
  };

  public static MFMetaItems read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // An identity that is reserved but not yet filled means the parcel refers back to an object
      // that is still being built.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MFMetaItems) identityMap.get(identity);
    }
    // Creates the empty instance and registers it under a freshly reserved key before any field is
    // read. The final put then stores it under the identity read from the parcel, so later
    // back-references resolve to it.
    int key = identityMap.reserve();
    MFMetaItems items = new MFMetaItems();
    identityMap.put(key, items);
    items.eventDetailsAvailable = parcel.readInt() < 0
        ? null : parcel.readInt() == 1;
    InjectionUtil.setField(MFMetaItems.class, items, "endDate", parcel.readString());
      InjectionUtil.setField(MFMetaItems.class, items, "timeZone", (TimeZone) parcel.readSerializable());
    InjectionUtil.setField(MFMetaItems.class, items, "reservation", MFReservation$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(MFMetaItems.class, items, "startDate", parcel.readString());
    identityMap.put(identity, items);
    return items;
  }
}
