/*
 * Copies an MFReservation into an Android Parcel and rebuilds it, reaching its private id and
 * status fields through InjectionUtil. write and read share an IdentityCollection, so an instance
 * seen again in the same parcel is sent as its key alone and read back as that same object. read
 * must consume values in exactly the order write emits them: key, id, status.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFReservation$$Parcelable implements Parcelable, ParcelWrapper<MFReservation> {

  private MFReservation mFReservation$$0;

  public MFReservation$$Parcelable(MFReservation mFReservation) {
    mFReservation$$0 = mFReservation;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mFReservation$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MFReservation mFReservation, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet in the map, and that case writes a new key followed
    // by both fields; any other value means the instance was already written, so only the key goes
    // out.
    int identity = identityMap.getKey(mFReservation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(mFReservation));
      parcel.writeString(InjectionUtil.getField(String.class, MFReservation.class, mFReservation, "id"));
      parcel.writeString(InjectionUtil.getField(String.class, MFReservation.class, mFReservation, "status"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MFReservation getParcel() {
    return mFReservation$$0;
  }

  public static final Parcelable.Creator<MFReservation$$Parcelable> CREATOR = new Parcelable.Creator<MFReservation$$Parcelable>() {
    @Override
    public MFReservation$$Parcelable createFromParcel(Parcel parcel) {
      return new MFReservation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MFReservation$$Parcelable[] newArray(int size) {
      return new MFReservation$$Parcelable[size];
    }
  };

  public static MFReservation read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present either returns the shared instance or, while it is still only
    // reserved, stops with an exception instead of handing back a half-built object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MFReservation) identityMap.get(identity);
    }
    // The empty reservation is registered under a reserved key before its fields are read, and
    // then under the writer's key once it is filled.
    int key = identityMap.reserve();
    MFReservation mFReservation = new MFReservation();
    identityMap.put(key, mFReservation);
    InjectionUtil.setField(MFReservation.class, mFReservation, "id", parcel.readString());
    InjectionUtil.setField(MFReservation.class, mFReservation, "status", parcel.readString());
    identityMap.put(identity, mFReservation);
    return mFReservation;
  }
}
