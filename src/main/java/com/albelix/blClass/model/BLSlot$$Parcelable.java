/*
 * Carries a BLSlot through an Android Parcel using Parceler. write puts out an identity key, then
 * id, startTime and endTime. read takes the values back in that order into a new BLSlot, set
 * through InjectionUtil. One IdentityCollection per top-level write or read lets a slot referenced
 * twice be written once and shared after reading. The Dates go through writeSerializable, so each
 * is written as a serialized object.
 */
package com.albelix.blClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BLSlot$$Parcelable implements Parcelable, ParcelWrapper<BLSlot> {

  private BLSlot bLSlot$$0;

  public BLSlot$$Parcelable(BLSlot bLSlot) {
    bLSlot$$0 = bLSlot;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(bLSlot$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(BLSlot bLSlot, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a slot not yet written. Otherwise only the existing key is written and
    // the fields are not repeated.
    int identity = identityMap.getKey(bLSlot);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put returns the key for this new slot, and read expects that int first. The field order
      // id, startTime, endTime must match read exactly, or the values shift into the wrong fields.
      parcel.writeInt(identityMap.put(bLSlot));
      parcel.writeString(InjectionUtil.getField(String.class, BLSlot.class, bLSlot, "id"));
      parcel.writeSerializable(InjectionUtil.getField(java.util.Date.class, BLSlot.class, bLSlot, "startTime"));
      parcel.writeSerializable(InjectionUtil.getField(java.util.Date.class, BLSlot.class, bLSlot, "endTime"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BLSlot getParcel() {
    return bLSlot$$0;
  }

  /**
   * Android needs this public static CREATOR to rebuild the wrapper; newArray only allocates an
   * empty array of the given size.
   */
  public static final Parcelable.Creator<BLSlot$$Parcelable> CREATOR = new Parcelable.Creator<BLSlot$$Parcelable>() {
    @Override
    public BLSlot$$Parcelable createFromParcel(Parcel parcel) {
      return new BLSlot$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BLSlot$$Parcelable[] newArray(int size) {
      return new BLSlot$$Parcelable[size];
    }
  };

  public static BLSlot read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A repeated key returns the slot already built. If that key is still reserved, the slot is
    // only half built, which is an instance loop, and deserialization throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BLSlot) identityMap.get(identity);
    }
    // The empty BLSlot is stored under a reserved key while its fields are read. It is then stored
    // again under the key that write gave it, which later back-references use.
    int key = identityMap.reserve();
    BLSlot bLSlot = new BLSlot();
    identityMap.put(key, bLSlot);
    InjectionUtil.setField(BLSlot.class, bLSlot, "id", parcel.readString());
    InjectionUtil.setField(BLSlot.class, bLSlot, "startTime", (java.util.Date) parcel.readSerializable());
    InjectionUtil.setField(BLSlot.class, bLSlot, "endTime", (java.util.Date) parcel.readSerializable());
    identityMap.put(identity, bLSlot);
    return bLSlot;
  }
}
