/*
 * Turns a LegendPayment into an Android Parcel and back, using an IdentityCollection so an
 * instance reached twice in the same parcel is written once and then referenced by key.
 * writeToParcel and CREATOR open a new map for each parcel, while the static write and read accept
 * a shared one. All seven fields are written as strings or doubles in a fixed order that read
 * repeats.
 */
package com.albelix.legend.modal;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class LegendPayment$$Parcelable implements Parcelable, ParcelWrapper<LegendPayment> {

private LegendPayment legendPayment$$0;

public LegendPayment$$Parcelable(LegendPayment legendPayment$$2) {
  this.legendPayment$$0 = legendPayment$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
  write(legendPayment$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(LegendPayment legendPayment$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
  // -1 from getKey means this is the first occurrence. Any other key is written on its own and the
  // fields are skipped.
  int identity$$0 = identityMap$$0.getKey(legendPayment$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identityMap$$0.put(legendPayment$$1));
    // The order is itemType, amount, remainingValue, name, originalValue, id, useableValue. Only
    // amount is public; the others are read by name through InjectionUtil.
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "itemType"));
    parcel$$1.writeDouble(legendPayment$$1.amount);
    parcel$$1.writeDouble((double) InjectionUtil.getField(double.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "remainingValue"));
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "name"));
    parcel$$1.writeDouble((double) InjectionUtil.getField(double.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "originalValue"));
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "id"));
    parcel$$1.writeDouble((double) InjectionUtil.getField(double.class, com.albelix.legend.modal.LegendPayment.class, legendPayment$$1, "useableValue"));
  }
}

@Override
public LegendPayment getParcel() {
  return legendPayment$$0;
}

/**
 * Android finds this static CREATOR to rebuild the wrapper; newArray only allocates an array of
 * the requested size.
 */
public static final Parcelable.Creator<LegendPayment$$Parcelable> CREATOR = new Parcelable.Creator<LegendPayment$$Parcelable>() {
    @Override
    public LegendPayment$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new LegendPayment$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LegendPayment$$Parcelable[] newArray(int size) {
      return new LegendPayment$$Parcelable[size];
    }
  };

public static LegendPayment read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
  int identity$$1 = parcel$$2.readInt();
  // An identity already in the map returns that instance. If the identity is only reserved, the
  // object is still being built, so the loop is reported with an exception.
  if (identityMap$$1.containsKey(identity$$1)) {
    if (identityMap$$1.isReserved(identity$$1)) {
      throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (LegendPayment) identityMap$$1.get(identity$$1);
  }
  // Reserves a key and registers the blank payment before its fields are read in the write order.
  int key$$8 = identityMap$$1.reserve();
  LegendPayment legendPayment$$4 = new LegendPayment();
  identityMap$$1.put(key$$8, legendPayment$$4);
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "itemType", parcel$$2.readString());
  legendPayment$$4.amount = parcel$$2.readDouble();
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "remainingValue", parcel$$2.readDouble());
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "name", parcel$$2.readString());
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "originalValue", parcel$$2.readDouble());
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "id", parcel$$2.readString());
  InjectionUtil.setField(LegendPayment.class, legendPayment$$4, "useableValue", parcel$$2.readDouble());
  LegendPayment legendPayment$$3 = legendPayment$$4;
  // Maps the identity read from the parcel to the rebuilt payment.
  identityMap$$1.put(identity$$1, legendPayment$$3);
  return legendPayment$$3;
}

@Override
public int describeContents() {
  return 0;
}

}
