/*
 * Parcels a Reward together with its nested Outcome and, through it, that outcome's
 * ProvisioningFrequency. write records an identity int, then for a new instance eleven fields in a
 * fixed order, handing the outcome to Outcome$$Parcelable.write with the same IdentityCollection.
 * read walks the same sequence, recreating the Reward with its no-argument constructor and setting
 * each private field by name through InjectionUtil. The two methods depend only on matching order,
 * so adding or moving a Reward field means changing both together.
 */
package com.albelix.rewards.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Reward$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.rewards.model.Reward> {

  /**
   * The wrapped Reward, set by the constructor and returned unchanged by getParcel.
   */
  private com.albelix.rewards.model.Reward reward$$2;

  public Reward$$Parcelable(com.albelix.rewards.model.Reward reward$$2) {
    this.reward$$2 = reward$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(reward$$2, parcel, flags, new IdentityCollection());
  }

  /**
   * Uses the same identity scheme as the nested writers. A -1 from getKey means unseen, so put
   * assigns a key that goes out before the fields; a seen instance writes its key and nothing
   * else.
   */
  public static void write(com.albelix.rewards.model.Reward reward$$3, Parcel parcel$$4, int flags$$5, IdentityCollection identityMap$$6) {
    int identity$$7 = identityMap$$6.getKey(reward$$3);
    if (identity$$7 != -1) {
      parcel$$4.writeInt(identity$$7);
    } else {
      parcel$$4.writeInt(identityMap$$6.put(reward$$3));
      String accountId$$8 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "accountId");
      parcel$$4.writeString(accountId$$8);
      // Booleans go out as ints, 1 for true and 0 for false, because read tests for == 1.
      boolean isDeleted$$9 = InjectionUtil.getField(boolean.class, com.albelix.rewards.model.Reward.class, reward$$3, "isDeleted").booleanValue();
      parcel$$4.writeInt(isDeleted$$9 ? 1 : 0);
      // walletBalance is parcelled even though the JSON constructor never sets it, so a value set
      // through setWalletBalance survives the trip.
      int walletBalance$$10 = InjectionUtil.getField(int.class, com.albelix.rewards.model.Reward.class, reward$$3, "walletBalance").intValue();
      parcel$$4.writeInt(walletBalance$$10);
      String imageUrl$$11 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "imageUrl");
      parcel$$4.writeString(imageUrl$$11);
      String name$$12 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "name");
      parcel$$4.writeString(name$$12);
      String description$$13 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "description");
      parcel$$4.writeString(description$$13);
      String id$$14 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "id");
      parcel$$4.writeString(id$$14);
      boolean isActive$$15 = InjectionUtil.getField(boolean.class, com.albelix.rewards.model.Reward.class, reward$$3, "isActive").booleanValue();
      parcel$$4.writeInt(isActive$$15 ? 1 : 0);
      String programId$$16 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "programId");
      parcel$$4.writeString(programId$$16);
      String longDesc$$17 = InjectionUtil.getField(String.class, com.albelix.rewards.model.Reward.class, reward$$3, "longDesc");
      parcel$$4.writeString(longDesc$$17);
      // Passing the shared identityMap lets an Outcome referenced twice in one graph be written
      // once.
      com.albelix.rewards.model.Outcome outcome$$18 = InjectionUtil.getField(com.albelix.rewards.model.Outcome.class, com.albelix.rewards.model.Reward.class, reward$$3, "outcome");
      Outcome$$Parcelable.write(outcome$$18, parcel$$4, flags$$5, identityMap$$6);
    }
  }

  @Override
  public com.albelix.rewards.model.Reward getParcel() {
    return reward$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Uses the same three-way dispatch on the identity int as the other readers. Known and finished
   * returns the earlier Reward, known but only reserved throws ParcelerRuntimeException, and
   * unknown builds a new one.
   */
  public static com.albelix.rewards.model.Reward read(Parcel parcel$$25, IdentityCollection identityMap$$26) {
    int identity$$27 = parcel$$25.readInt();
    if (identityMap$$26.containsKey(identity$$27)) {
      if (identityMap$$26.isReserved(identity$$27)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.albelix.rewards.model.Reward) identityMap$$26.get(identity$$27);
      }
    } else {
      // Registering the new Reward under a reservation first lets a nested read that points back
      // to it be detected as a loop.
      int reservation$$28 = identityMap$$26.reserve();
      com.albelix.rewards.model.Reward reward$$29 = new com.albelix.rewards.model.Reward();
      identityMap$$26.put(reservation$$28, reward$$29);
      // Order mirrors write exactly. If write sent accountId "a1", then 1 for isDeleted, then 250
      // for walletBalance, these reads give "a1", true and 250.
      InjectionUtil.setField(Reward.class, reward$$29, "accountId", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "isDeleted", parcel$$25.readInt() == 1);
      InjectionUtil.setField(Reward.class, reward$$29, "walletBalance", parcel$$25.readInt());
      InjectionUtil.setField(Reward.class, reward$$29, "imageUrl", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "name", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "description", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "id", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "isActive", parcel$$25.readInt() == 1);
      InjectionUtil.setField(Reward.class, reward$$29, "programId", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "longDesc", parcel$$25.readString());
      InjectionUtil.setField(Reward.class, reward$$29, "outcome", Outcome$$Parcelable.read(parcel$$25, identityMap$$26));
      // The final put maps the written identity to the finished Reward, so later references in the
      // same parcel resolve to this instance.
      identityMap$$26.put(identity$$27, reward$$29);
      return reward$$29;
    }
  }

  public static final Parcelable.Creator<com.albelix.rewards.model.Reward$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.rewards.model.Reward$$Parcelable>() {
    // Each createFromParcel starts a fresh IdentityCollection, so identity numbers have meaning
    // only within one parcel.
    @Override public com.albelix.rewards.model.Reward$$Parcelable createFromParcel(Parcel parcel$$30) {
      return new com.albelix.rewards.model.Reward$$Parcelable(read(parcel$$30, new IdentityCollection()));
    }
    @Override public com.albelix.rewards.model.Reward$$Parcelable[] newArray(int size) {
      return new com.albelix.rewards.model.Reward$$Parcelable[size];
    }
  }
;
}
