/*
 * Writes an MFPaymentTemplateResult, meaning its regex and type strings, into an Android Parcel
 * and rebuilds it from one. It uses an IdentityCollection passed in by the payment template
 * wrapper, so a result shared by several entries is written once. The write order, regex then
 * type, must match the read order.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFPaymentTemplateResult$$Parcelable implements Parcelable, ParcelWrapper<MFPaymentTemplateResult> {

  private MFPaymentTemplateResult mFPaymentTemplateResult$$0;

  public MFPaymentTemplateResult$$Parcelable(MFPaymentTemplateResult result) {
    mFPaymentTemplateResult$$0 = result;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mFPaymentTemplateResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MFPaymentTemplateResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(result);
    // For a result seen before, only the identity number is written, and read maps it back to the
    // existing object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(result));
      // writeString accepts null and readString returns it as null, so unset fields survive the
      // round trip.
      parcel.writeString(result.regex);
      parcel.writeString(result.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MFPaymentTemplateResult getParcel() {
    return mFPaymentTemplateResult$$0;
  }

  public static final Parcelable.Creator<MFPaymentTemplateResult$$Parcelable> CREATOR = new Parcelable.Creator<MFPaymentTemplateResult$$Parcelable>() {
    @Override
    public MFPaymentTemplateResult$$Parcelable createFromParcel(Parcel parcel) {
      return new MFPaymentTemplateResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MFPaymentTemplateResult$$Parcelable[] newArray(int size) {
      return new MFPaymentTemplateResult$$Parcelable[size];
    }
  };

  public static MFPaymentTemplateResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already in the map returns that instance. One that is still reserved means the
    // parcel points back to an object whose fields are still being read, and that throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MFPaymentTemplateResult) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    MFPaymentTemplateResult result = new MFPaymentTemplateResult();
    identityMap.put(key, result);
    result.regex = parcel.readString();
    result.type = parcel.readString();
    // Registers the filled object under the identity read from the parcel, so later
    // back-references resolve to it.
    identityMap.put(identity, result);
    return result;
  }
}
