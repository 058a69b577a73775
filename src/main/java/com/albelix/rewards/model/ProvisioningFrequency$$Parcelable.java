/*
 * Parcels a ProvisioningFrequency the same way Outcome$$Parcelable parcels an Outcome. write puts
 * an identity int and, for a new instance, hours, name and occurance; read takes them back in that
 * order through InjectionUtil's by-name field access. Outcome$$Parcelable calls write and read
 * directly, so the frequency nests inside its outcome and shares the same IdentityCollection.
 */
package com.albelix.rewards.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProvisioningFrequency$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.rewards.model.ProvisioningFrequency> {

  private com.albelix.rewards.model.ProvisioningFrequency provisioningFrequency$$0;

  public ProvisioningFrequency$$Parcelable(com.albelix.rewards.model.ProvisioningFrequency provisioningFrequency$$0) {
    this.provisioningFrequency$$0 = provisioningFrequency$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(provisioningFrequency$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already in the map is written as its identity alone. A new one gets a key from
   * put, which is written first and followed by its three fields.
   */
  public static void write(com.albelix.rewards.model.ProvisioningFrequency provisioningFrequency$$1, Parcel parcel$$2, int flags$$3, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(provisioningFrequency$$1);
    if (identity$$5 != -1) {
      parcel$$2.writeInt(identity$$5);
    } else {
      parcel$$2.writeInt(identityMap$$4.put(provisioningFrequency$$1));
      {
        // Each field is fetched by its name string, so renaming hours, name or occurance in
        // ProvisioningFrequency needs the same change here and in read.
        int hours$$6 = InjectionUtil.getField(int.class, com.albelix.rewards.model.ProvisioningFrequency.class, provisioningFrequency$$1, "hours").intValue();
        parcel$$2.writeInt(hours$$6);
      }
      {
        String name$$7 = InjectionUtil.getField(String.class, com.albelix.rewards.model.ProvisioningFrequency.class, provisioningFrequency$$1, "name");
        parcel$$2.writeString(name$$7);
      }
      {
        int occurance$$8 = InjectionUtil.getField(int.class, com.albelix.rewards.model.ProvisioningFrequency.class, provisioningFrequency$$1, "occurance").intValue();
        parcel$$2.writeInt(occurance$$8);
      }
    }
  }

  @Override
  public com.albelix.rewards.model.ProvisioningFrequency getParcel() {
    return provisioningFrequency$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A reserved but unfinished identity means a reference back into an object still being read,
   * which aborts with ParcelerRuntimeException. A finished identity returns the shared instance.
   */
  public static com.albelix.rewards.model.ProvisioningFrequency read(Parcel parcel$$9, IdentityCollection identityMap$$10) {
    int identity$$11 = parcel$$9.readInt();
    if (identityMap$$10.containsKey(identity$$11)) {
      if (identityMap$$10.isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.albelix.rewards.model.ProvisioningFrequency) identityMap$$10.get(identity$$11);
      }
    } else {
      // The object is created with the no-argument constructor and registered under a reservation
      // before any field is read. It is then registered again under the identity read from the
      // parcel.
      int reservation$$12 = identityMap$$10.reserve();
      com.albelix.rewards.model.ProvisioningFrequency provisioningFrequency$$13 = new com.albelix.rewards.model.ProvisioningFrequency();
      identityMap$$10.put(reservation$$12, provisioningFrequency$$13);
      // Field reads mirror write: hours as int, name as string, occurance as int. Swapping any two
      // would shift every later value.
      InjectionUtil.setField(ProvisioningFrequency.class, provisioningFrequency$$13, "hours", parcel$$9.readInt());
      InjectionUtil.setField(ProvisioningFrequency.class, provisioningFrequency$$13, "name", parcel$$9.readString());
      InjectionUtil.setField(ProvisioningFrequency.class, provisioningFrequency$$13, "occurance", parcel$$9.readInt());
      identityMap$$10.put(identity$$11, provisioningFrequency$$13);
      return provisioningFrequency$$13;
    }
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper, and each call uses a new
   * IdentityCollection.
   */
  public static final Parcelable.Creator<com.albelix.rewards.model.ProvisioningFrequency$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.rewards.model.ProvisioningFrequency$$Parcelable>() {
    @Override public com.albelix.rewards.model.ProvisioningFrequency$$Parcelable createFromParcel(Parcel parcel$$14) {
      return new com.albelix.rewards.model.ProvisioningFrequency$$Parcelable(read(parcel$$14, new IdentityCollection()));
    }
    // Only allocates an array of the given size, with every slot null.
    @Override public com.albelix.rewards.model.ProvisioningFrequency$$Parcelable[] newArray(int size) {
      return new com.albelix.rewards.model.ProvisioningFrequency$$Parcelable[size];
    }
  }
;
}
