/*
 * Carries a BLSite through an Android Parcel using Parceler. The wrapper holds one instance.
 * writeToParcel and write put out an identity key, then the id, name and timeZone fields. CREATOR
 * and read rebuild the object from those values in the same order. An IdentityCollection passed
 * through write and read means an instance met twice in one parcel is written once and comes back
 * as one shared object.
 */
package com.albelix.blClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BLSite$$Parcelable implements Parcelable, ParcelWrapper<BLSite> {

  private BLSite bLSite$$0;

  public BLSite$$Parcelable(BLSite bLSite) {
    bLSite$$0 = bLSite;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new IdentityCollection, so shared instances are only
    // recognised within this one write.
    write(bLSite$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(BLSite bLSite, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this BLSite is not in the collection yet. A known instance writes only its key, so
    // writing the same object a second time adds a single int.
    int identity = identityMap.getKey(bLSite);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(bLSite));
      // The fields are read by name through InjectionUtil, so renaming a BLSite field fails only
      // at run time. The order id, name, timeZone must stay the same as in read.
      parcel.writeString(InjectionUtil.getField(String.class, BLSite.class, bLSite, "id"));
      parcel.writeString(InjectionUtil.getField(String.class, BLSite.class, bLSite, "name"));
      parcel.writeSerializable(InjectionUtil.getField(java.util.TimeZone.class, BLSite.class, bLSite, "timeZone"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BLSite getParcel() {
    return bLSite$$0;
  }

  /**
   * Android builds the wrapper from a parcel through this public static CREATOR, and each build
   * starts with an empty IdentityCollection.
   */
  public static final Parcelable.Creator<BLSite$$Parcelable> CREATOR = new Parcelable.Creator<BLSite$$Parcelable>() {
    @Override
    public BLSite$$Parcelable createFromParcel(Parcel parcel) {
      return new BLSite$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BLSite$$Parcelable[] newArray(int size) {
      return new BLSite$$Parcelable[size];
    }
  };

  public static BLSite read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before means a back-reference. If that key is still marked reserved, its object
    // has not finished reading, which is a loop, so reading stops with an exception. Otherwise the
    // earlier instance is returned.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BLSite) identityMap.get(identity);
    }
    // The new object is registered under a reserved key before its fields are read, and only
    // afterwards is it filed under the identity taken from the parcel.
    int key = identityMap.reserve();
    BLSite bLSite = new BLSite();
    identityMap.put(key, bLSite);
    InjectionUtil.setField(BLSite.class, bLSite, "id", parcel.readString());
    InjectionUtil.setField(BLSite.class, bLSite, "name", parcel.readString());
    InjectionUtil.setField(BLSite.class, bLSite, "timeZone", (java.util.TimeZone) parcel.readSerializable());
    identityMap.put(identity, bLSite);
    return bLSite;
  }
}
