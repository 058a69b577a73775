/*
 * Wraps an Outcome so Android can pass it in a Parcel, using the Parceler library's
 * IdentityCollection to track instances. write emits an identity int and then, for an instance not
 * seen before, its nested ProvisioningFrequency, its action and its value, reading the private
 * fields by name through InjectionUtil. read consumes the same sequence in the same order and sets
 * the fields back the same way. Reward$$Parcelable calls these static methods to nest an Outcome
 * inside a Reward, sharing one identity map across the whole object graph.
 */
package com.albelix.rewards.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Outcome$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.rewards.model.Outcome> {

  private com.albelix.rewards.model.Outcome outcome$$2;

  public Outcome$$Parcelable(com.albelix.rewards.model.Outcome outcome$$2) {
    this.outcome$$2 = outcome$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(outcome$$2, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance that was already written produces only its identity int, so a shared object is
   * stored once. Otherwise put assigns a new key, which is written before the fields so read can
   * recognise later references to it.
   */
  public static void write(com.albelix.rewards.model.Outcome outcome$$3, Parcel parcel$$4, int flags$$5, IdentityCollection identityMap$$6) {
    int identity$$7 = identityMap$$6.getKey(outcome$$3);
    if (identity$$7 != -1) {
      parcel$$4.writeInt(identity$$7);
    } else {
      parcel$$4.writeInt(identityMap$$6.put(outcome$$3));
      // Field names are passed as strings, so renaming a field in Outcome must be matched here and
      // in read.
      com.albelix.rewards.model.ProvisioningFrequency provisioningFrequency = InjectionUtil.getField(com.albelix.rewards.model.ProvisioningFrequency.class, com.albelix.rewards.model.Outcome.class, outcome$$3, "provisioningFrequency");
      ProvisioningFrequency$$Parcelable.write(provisioningFrequency, parcel$$4, flags$$5, identityMap$$6);
      String action$$11 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Outcome.class, outcome$$3, "action");
      parcel$$4.writeString(action$$11);
      int value$$12 = InjectionUtil.getField(int.class, com.albelix.rewards.model.Outcome.class, outcome$$3, "value").intValue();
      parcel$$4.writeInt(value$$12);
    }
  }

  @Override
  public com.albelix.rewards.model.Outcome getParcel() {
    return outcome$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The identity int decides the path. A known, fully built key returns the earlier instance. A
   * key that is only reserved means the object is still being built, which raises
   * ParcelerRuntimeException. An unknown key builds a new Outcome.
   */
  public static com.albelix.rewards.model.Outcome read(Parcel parcel$$13, IdentityCollection identityMap$$14) {
    int identity$$15 = parcel$$13.readInt();
    if (identityMap$$14.containsKey(identity$$15)) {
      if (identityMap$$14.isReserved(identity$$15)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.albelix.rewards.model.Outcome) identityMap$$14.get(identity$$15);
      }
    } else {
      // Reserving a slot before reading fields marks this object as in progress during the nested
      // ProvisioningFrequency read. The later put under the written identity lets subsequent
      // references resolve to it.
      int reservation$$16 = identityMap$$14.reserve();
      com.albelix.rewards.model.Outcome outcome$$17 = new com.albelix.rewards.model.Outcome();
      identityMap$$14.put(reservation$$16, outcome$$17);
      // Reads must follow write's order exactly: provisioningFrequency, then action, then value.
      InjectionUtil.setField(Outcome.class, outcome$$17, "provisioningFrequency", ProvisioningFrequency$$Parcelable.read(parcel$$13, identityMap$$14));
      InjectionUtil.setField(Outcome.class, outcome$$17, "action", parcel$$13.readString());
      InjectionUtil.setField(Outcome.class, outcome$$17, "value", parcel$$13.readInt());
      identityMap$$14.put(identity$$15, outcome$$17);
      return outcome$$17;
    }
  }

  public static final Parcelable.Creator<com.albelix.rewards.model.Outcome$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.rewards.model.Outcome$$Parcelable>() {
    // Each top-level unparcel starts a fresh IdentityCollection, so identities only match within
    // one parcel.
    @Override public com.albelix.rewards.model.Outcome$$Parcelable createFromParcel(Parcel parcel$$18) {
      return new com.albelix.rewards.model.Outcome$$Parcelable(read(parcel$$18, new IdentityCollection()));
    }
    @Override public com.albelix.rewards.model.Outcome$$Parcelable[] newArray(int size) {
      return new com.albelix.rewards.model.Outcome$$Parcelable[size];
    }
  }
;
}
