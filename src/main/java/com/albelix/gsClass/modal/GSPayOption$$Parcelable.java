/*
 * Writes a GSPayOption to an Android Parcel and reads it back, using the same identity scheme as
 * the AddOnOption wrapper. An identity number comes first, and a repeated object is written as
 * that number alone. All seven fields are primitives, so they go without null markers. read must
 * take them in the order write puts them: total value, point value, cashless value, total points,
 * spendable cashless value, spendable points, then spendable value.
 */
package com.albelix.gsClass.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GSPayOption$$Parcelable implements Parcelable, ParcelWrapper<GSPayOption> {
  private GSPayOption payOption;

  public GSPayOption$$Parcelable(GSPayOption payOption$$2) {
    this.payOption = payOption$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(payOption, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GSPayOption payOption$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(payOption$$1);
    // Already written in this parcel: only its identity goes out, and read returns the earlier
    // instance for it.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(payOption$$1));
      // These seven writes do not follow field declaration order, and read relies on this exact
      // sequence; swapping two doubles would silently exchange their values.
      parcel$$1.writeDouble(payOption$$1.getTotalValue());
      parcel$$1.writeDouble(payOption$$1.getPointValue());
      parcel$$1.writeDouble(payOption$$1.getCashlessValue());
      parcel$$1.writeInt(payOption$$1.getTotalPoints());
      parcel$$1.writeDouble(payOption$$1.getSpendableCashlessValue());
      parcel$$1.writeInt(payOption$$1.getSpendablePoints());
      parcel$$1.writeDouble(payOption$$1.getSpendableValue());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public GSPayOption getParcel() {
    return payOption;
  }

  public static GSPayOption read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GSPayOption) identityMap$$1.get(identity$$1);
    }
    // The object is placed under a reserved key before its fields are read, and a reserved
    // identity met again throws in the check above.
    int reserve = identityMap$$1.reserve();
    GSPayOption payOption$$0 = new GSPayOption();
    identityMap$$1.put(reserve, payOption$$0);
    // Setters are called in write order; a readDouble and a readInt out of step would misalign
    // every later value.
    payOption$$0.setTotalValue(parcel$$3.readDouble());
    payOption$$0.setPointValue(parcel$$3.readDouble());
    payOption$$0.setCashlessValue(parcel$$3.readDouble());
    payOption$$0.setTotalPoints(parcel$$3.readInt());
    payOption$$0.setSpendableCashlessValue(parcel$$3.readDouble());
    payOption$$0.setSpendablePoints(parcel$$3.readInt());
    payOption$$0.setSpendableValue(parcel$$3.readDouble());
    // Registered under the stream's identity, so later references to it in the same parcel resolve
    // to this object.
    identityMap$$1.put(identity$$1, payOption$$0);
    return payOption$$0;
  }

  public static final Parcelable.Creator<GSPayOption$$Parcelable> CREATOR = new Parcelable.Creator<GSPayOption$$Parcelable>() {
    @Override
    public GSPayOption$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new GSPayOption$$Parcelable(
          read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public GSPayOption$$Parcelable[] newArray(int size) {
      return new GSPayOption$$Parcelable[size];
    }
  };
}
