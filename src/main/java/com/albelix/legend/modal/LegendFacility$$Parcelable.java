/*
 * Writes a LegendFacility to an Android Parcel and rebuilds it, using an IdentityCollection so the
 * same instance is written in full once per parcel and later occurrences carry only its integer
 * key. writeToParcel and CREATOR each start a new map. The static write and read can also be
 * called by other wrappers that share one map. Fields are written in the order identifier,
 * isAvailable, name, facilityIds, and read must follow that order exactly.
 */
package com.albelix.legend.modal;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class LegendFacility$$Parcelable implements Parcelable, ParcelWrapper<LegendFacility> {

private LegendFacility legendFacility$$0;

public LegendFacility$$Parcelable(LegendFacility legendFacility$$2) {
  this.legendFacility$$0 = legendFacility$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
  write(legendFacility$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(LegendFacility legendFacility$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
  // -1 means this facility has not been written in the current pass. Any other value is its
  // earlier key and is written on its own.
  int identity$$0 = identityMap$$0.getKey(legendFacility$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identityMap$$0.put(legendFacility$$1));
    // Private fields are read by name through InjectionUtil. isAvailable is public and is stored
    // as 1 or 0.
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendFacility.class, legendFacility$$1, "identifier"));
    parcel$$1.writeInt(legendFacility$$1.isAvailable ? 1 : 0);
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendFacility.class, legendFacility$$1, "name"));
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendFacility.class, legendFacility$$1, "facilityIds"));
  }
}

@Override
public LegendFacility getParcel() {
  return legendFacility$$0;
}

public static final Parcelable.Creator<LegendFacility$$Parcelable> CREATOR = new Parcelable.Creator<LegendFacility$$Parcelable>() {
    @Override
    public LegendFacility$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new LegendFacility$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LegendFacility$$Parcelable[] newArray(int size) {
      return new LegendFacility$$Parcelable[size];
    }
  };

/**
 * A known identity returns the instance already rebuilt. An identity that is still only reserved
 * means a loop, and reading aborts with an exception.
 */
public static LegendFacility read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
  int identity$$1 = parcel$$2.readInt();
  if (identityMap$$1.containsKey(identity$$1)) {
    if (identityMap$$1.isReserved(identity$$1)) {
      throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (LegendFacility) identityMap$$1.get(identity$$1);
  }
  // The empty instance is registered before its fields are filled, and afterwards it is also
  // mapped to the identity read from the parcel.
  int key$$8 = identityMap$$1.reserve();
  LegendFacility legendFacility$$4 = new LegendFacility();
  identityMap$$1.put(key$$8, legendFacility$$4);
  InjectionUtil.setField(LegendFacility.class, legendFacility$$4, "identifier", parcel$$2.readString());
  legendFacility$$4.isAvailable = parcel$$2.readInt() == 1;
  InjectionUtil.setField(LegendFacility.class, legendFacility$$4, "name", parcel$$2.readString());
  InjectionUtil.setField(LegendFacility.class, legendFacility$$4, "facilityIds", parcel$$2.readString());
  LegendFacility legendFacility$$3 = legendFacility$$4;
  identityMap$$1.put(identity$$1, legendFacility$$3);
  return legendFacility$$3;
}

@Override
public int describeContents() {
  return 0;
}

}
