/*
 * Writes a LegendCategory to an Android Parcel and reads it back, carrying only its private
 * "identifier" and "name" strings, which InjectionUtil gets and sets by reflection. read takes the
 * two strings in the same order write puts them, identifier first; swapping either side would swap
 * the values. An IdentityCollection gives each instance an int key, so a category referenced twice
 * in one parcel is written once and comes back as one object.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LegendCategory$$Parcelable implements Parcelable, ParcelWrapper<LegendCategory> {

  private LegendCategory legendCategory$$0;

  public LegendCategory$$Parcelable(LegendCategory legendCategory) {
    legendCategory$$0 = legendCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(legendCategory$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(LegendCategory legendCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(legendCategory);
    // getKey returns -1 for a category not yet written; otherwise only its key goes out, and read
    // resolves that key to the earlier instance.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(legendCategory));
      parcel.writeString(InjectionUtil.getField(String.class, LegendCategory.class, legendCategory, "identifier"));
      parcel.writeString(InjectionUtil.getField(String.class, LegendCategory.class, legendCategory, "name"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LegendCategory getParcel() {
    return legendCategory$$0;
  }

  public static final Parcelable.Creator<LegendCategory$$Parcelable> CREATOR = new Parcelable.Creator<LegendCategory$$Parcelable>() {
    @Override
    public LegendCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new LegendCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LegendCategory$$Parcelable[] newArray(int size) {
      return new LegendCategory$$Parcelable[size];
    }
  };

  public static LegendCategory read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the instance already built from this parcel; a key that is still
    // reserved throws instead of recursing.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LegendCategory) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    LegendCategory legendCategory = new LegendCategory();
    identityMap.put(key, legendCategory);
    InjectionUtil.setField(LegendCategory.class, legendCategory, "identifier", parcel.readString());
    InjectionUtil.setField(LegendCategory.class, legendCategory, "name", parcel.readString());
    // Also stored under the key read from the parcel, so later references carrying that key
    // resolve to this instance.
    identityMap.put(identity, legendCategory);
    return legendCategory;
  }
}
