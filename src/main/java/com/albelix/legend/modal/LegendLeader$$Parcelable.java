/*
 * Lets a LegendLeader travel through an Android Parcel by writing and reading its identifier and
 * name fields via Parceler's InjectionUtil reflection. An IdentityCollection records each instance
 * already written or read, so an instance met twice is stored once and later referenced by its
 * integer key. write and read must keep the same field order, because the Parcel holds only the
 * values in sequence.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LegendLeader$$Parcelable implements Parcelable, ParcelWrapper<LegendLeader> {

  private LegendLeader legendLeader$$0;

  public LegendLeader$$Parcelable(LegendLeader legendLeader) {
    legendLeader$$0 = legendLeader;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(legendLeader$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A key other than -1 means this instance is already in the parcel, so only that key is written.
   * Otherwise put assigns a new key, which is written before the two strings. The field name
   * strings must match LegendLeader's fields for the reflection to find them.
   */
  public static void write(LegendLeader legendLeader, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(legendLeader);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(legendLeader));
      parcel.writeString(InjectionUtil.getField(String.class, LegendLeader.class, legendLeader, "identifier"));
      parcel.writeString(InjectionUtil.getField(String.class, LegendLeader.class, legendLeader, "name"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LegendLeader getParcel() {
    return legendLeader$$0;
  }

  public static final Parcelable.Creator<LegendLeader$$Parcelable> CREATOR = new Parcelable.Creator<LegendLeader$$Parcelable>() {
    @Override
    public LegendLeader$$Parcelable createFromParcel(Parcel parcel) {
      return new LegendLeader$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LegendLeader$$Parcelable[] newArray(int size) {
      return new LegendLeader$$Parcelable[size];
    }
  };

  /**
   * The leading int is a key seen earlier, which returns the same instance, or a new one. A key is
   * reserved before the fields are read, so a reference back to an instance still being built is
   * caught as a loop.
   */
  public static LegendLeader read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LegendLeader) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    LegendLeader legendLeader = new LegendLeader();
    identityMap.put(key, legendLeader);
    InjectionUtil.setField(LegendLeader.class, legendLeader, "identifier", parcel.readString());
    InjectionUtil.setField(LegendLeader.class, legendLeader, "name", parcel.readString());
    identityMap.put(identity, legendLeader);
    return legendLeader;
  }
}
