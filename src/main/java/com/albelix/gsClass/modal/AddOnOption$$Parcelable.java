/*
 * Writes an AddOnOption into an Android Parcel and rebuilds it from one, so the option can be
 * passed wherever Android expects a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two must walk the fields in
 * exactly the same order. Each object is preceded by an identity number, so an instance met twice
 * is written once and read back as the same object. Each nullable number is preceded by a marker
 * int.
 */
package com.albelix.gsClass.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnOption$$Parcelable implements Parcelable, ParcelWrapper<AddOnOption> {
  private AddOnOption addOnOption;

  public AddOnOption$$Parcelable(AddOnOption addOnOption$$2) {
    this.addOnOption = addOnOption$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call means repeated references are shared only within this one
    // parcel.
    write(addOnOption, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AddOnOption addOnOption$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this parcel; otherwise only its identity
    // number is written and the fields are skipped.
    int identity$$0 = identityMap$$0.getKey(addOnOption$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(addOnOption$$1));
      // Each Integer or Float field writes a marker first, -1 for null or 1 followed by the value,
      // and read tests that marker with readInt() < 0.
      if (addOnOption$$1.getSelectedCount() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(addOnOption$$1.getSelectedCount());
      }
      if (addOnOption$$1.getCost() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeFloat(addOnOption$$1.getCost());
      }
      if (addOnOption$$1.getMax() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(addOnOption$$1.getMax());
      }
      // Strings go without a marker because Parcel.writeString carries null itself.
      parcel$$1.writeString(addOnOption$$1.getName());
      parcel$$1.writeString(addOnOption$$1.getId());
      if (addOnOption$$1.getTempSelectedCount() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(addOnOption$$1.getTempSelectedCount());
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public AddOnOption getParcel() {
    return addOnOption;
  }

  public static AddOnOption read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AddOnOption) identityMap$$1.get(identity$$1);
    }
    // The new object is placed under a reserved key before its fields are read, so meeting that
    // identity again while it is still being filled trips the loop check above instead of
    // returning a half-built object.
    int reserve = identityMap$$1.reserve();
    AddOnOption addOnOption$$0 = new AddOnOption();
    identityMap$$1.put(reserve, addOnOption$$0);
    // Each ternary reads the marker first and only then the value, so the order here must mirror
    // write: a count of 3 is stored as 1 then 3, and null is stored as -1 alone.
    addOnOption$$0.setSelectedCount((parcel$$3.readInt() < 0)
        ? null
        : parcel$$3.readInt());
    addOnOption$$0.setCost((parcel$$3.readInt() < 0)
        ? null
        : parcel$$3.readFloat());
    addOnOption$$0.setMax((parcel$$3.readInt() < 0)
        ? null
        : parcel$$3.readInt());
    addOnOption$$0.setName(parcel$$3.readString());
    addOnOption$$0.setId(parcel$$3.readString());
    addOnOption$$0.setTempSelectedCount((parcel$$3.readInt() < 0)
        ? null
        : parcel$$3.readInt());
    // Registered under the identity taken from the stream, so a later reference with the same
    // number returns this instance.
    identityMap$$1.put(identity$$1, addOnOption$$0);
    return addOnOption$$0;
  }

  public static final Parcelable.Creator<AddOnOption$$Parcelable> CREATOR = new Parcelable.Creator<AddOnOption$$Parcelable>() {
    @Override
    public AddOnOption$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new AddOnOption$$Parcelable(
          read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public AddOnOption$$Parcelable[] newArray(int size) {
      return new AddOnOption$$Parcelable[size];
    }
  };
}
