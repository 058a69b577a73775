/*
 * Moves a LegendOffer through an Android Parcel with the same identity scheme as the other
 * wrappers. The first occurrence writes a new key followed by its fields, and repeats write only
 * the key. Fields are written as originalPrice, price, then currency, and read consumes them in
 * that order.
 */
package com.albelix.legend.modal;

import android.os.Parcelable;

import java.util.Currency;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class LegendOffer$$Parcelable implements Parcelable, ParcelWrapper<LegendOffer> {

private LegendOffer legendOffer$$0;

public LegendOffer$$Parcelable(LegendOffer legendOffer$$2) {
  this.legendOffer$$0 = legendOffer$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
  write(legendOffer$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
}

public static void write(LegendOffer legendOffer$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
  int identity$$0 = identityMap$$0.getKey(legendOffer$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identityMap$$0.put(legendOffer$$1));
    // originalPrice is a nullable Double, so a marker precedes it: -1 for null, or 1 followed by
    // the value. For example, 12.5 writes 1 and then 12.5.
    if (legendOffer$$1.originalPrice == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeDouble((double) legendOffer$$1.originalPrice);
    }
    parcel$$1.writeDouble((double) InjectionUtil.getField(double.class, com.albelix.legend.modal.LegendOffer.class, legendOffer$$1, "price"));
    // Currency is Serializable, so the whole object is written with writeSerializable rather than
    // as its code.
    parcel$$1.writeSerializable((Currency) InjectionUtil.getField(java.util.Currency.class, com.albelix.legend.modal.LegendOffer.class, legendOffer$$1, "currency"));
  }
}

@Override
public LegendOffer getParcel() {
  return legendOffer$$0;
}

public static final android.os.Parcelable.Creator<LegendOffer$$Parcelable> CREATOR = new android.os.Parcelable.Creator<LegendOffer$$Parcelable>() {
    @Override
    public LegendOffer$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new LegendOffer$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public LegendOffer$$Parcelable[] newArray(int size) {
      return new LegendOffer$$Parcelable[size];
    }
  };

public static LegendOffer read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
  int identity$$1 = parcel$$2.readInt();
  // An identity read earlier returns the shared instance, unless it is only reserved, which
  // signals a loop.
  if (identityMap$$1.containsKey(identity$$1)) {
    if (identityMap$$1.isReserved(identity$$1)) {
      throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (LegendOffer) identityMap$$1.get(identity$$1);
  }
  int key$$8 = identityMap$$1.reserve();
  LegendOffer legendOffer$$4 = new LegendOffer();
  identityMap$$1.put(key$$8, legendOffer$$4);
  // The marker is read first, and the double is read only when the marker is non-negative,
  // matching the write side.
  legendOffer$$4.originalPrice = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
  InjectionUtil.setField(LegendOffer.class, legendOffer$$4, "price", parcel$$2.readDouble());
  // price and currency are private, so they are set by field name through InjectionUtil.
  InjectionUtil.setField(LegendOffer.class, legendOffer$$4, "currency", (java.util.Currency) parcel$$2.readSerializable());
  LegendOffer legendOffer$$3 = legendOffer$$4;
  // Records the finished offer under its parcel identity for later back-references.
  identityMap$$1.put(identity$$1, legendOffer$$3);
  return legendOffer$$3;
}

@Override
public int describeContents() {
  return 0;
}

}
