/*
 * Writes a LegendActivity to an Android Parcel and reads it back, carrying only its private
 * "identifier" and "name" strings, which InjectionUtil gets and sets by reflection. read must take
 * the strings in the order write puts them, identifier before name. The IdentityCollection gives
 * each instance an int key, so an object met twice in one parcel is written once and restored as
 * the same instance.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LegendActivity$$Parcelable implements Parcelable, ParcelWrapper<LegendActivity> {

  private LegendActivity legendActivity$$0;

  public LegendActivity$$Parcelable(LegendActivity legendActivity) {
    legendActivity$$0 = legendActivity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(legendActivity$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(LegendActivity legendActivity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(legendActivity);
    // An object already written is written again only as its key; -1 marks it as new, so its fresh
    // key and both strings follow.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(legendActivity));
      parcel.writeString(InjectionUtil.getField(String.class, LegendActivity.class, legendActivity, "identifier"));
      parcel.writeString(InjectionUtil.getField(String.class, LegendActivity.class, legendActivity, "name"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LegendActivity getParcel() {
    return legendActivity$$0;
  }

  public static final Parcelable.Creator<LegendActivity$$Parcelable> CREATOR = new Parcelable.Creator<LegendActivity$$Parcelable>() {
    @Override
    public LegendActivity$$Parcelable createFromParcel(Parcel parcel) {
      return new LegendActivity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LegendActivity$$Parcelable[] newArray(int size) {
      return new LegendActivity$$Parcelable[size];
    }
  };

  public static LegendActivity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before returns the earlier instance; a key that is still reserved ends the read
    // with an exception instead of looping.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LegendActivity) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    LegendActivity legendActivity = new LegendActivity();
    identityMap.put(key, legendActivity);
    InjectionUtil.setField(LegendActivity.class, legendActivity, "identifier", parcel.readString());
    InjectionUtil.setField(LegendActivity.class, legendActivity, "name", parcel.readString());
    // The instance is also stored under the parcel's key, so later references to that key resolve
    // to it.
    identityMap.put(identity, legendActivity);
    return legendActivity;
  }
}
