/*
 * Writes an MFPaymentTemplate into an Android Parcel and rebuilds it from one. It shares one
 * IdentityCollection with the nested MFPaymentTemplateResult wrapper, so an instance reached twice
 * is written once and read back as the same object. Fields go in a fixed order: success list,
 * failure list, ssoTemplateString, paymentMetaString, paymentTemplateString, paymentExpressions.
 * Read consumes them in that order, so both methods must change together. Each list is framed by
 * its size, with -1 standing for null, which keeps a null list distinct from an empty one.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFPaymentTemplate$$Parcelable implements Parcelable, ParcelWrapper<MFPaymentTemplate> {

  private MFPaymentTemplate mFPaymentTemplate$$0;

  public MFPaymentTemplate$$Parcelable(MFPaymentTemplate template) {
    mFPaymentTemplate$$0 = template;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mFPaymentTemplate$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MFPaymentTemplate template, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(template);
    // Back-reference: for an instance already written to this parcel, only its identity number is
    // written.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(template));
      // For example, success ["ok", "done"] becomes 2, "ok", "done"; an empty list becomes 0 with
      // no strings; null becomes -1.
      if (template.success == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(template.success.size());
        for (String value : template.success) {
          parcel.writeString(value);
        }
      }
      if (template.failure == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(template.failure.size());
        for (String value : template.failure) {
          parcel.writeString(value);
        }
      }
      parcel.writeString(template.ssoTemplateString);
      parcel.writeString(template.paymentMetaString);
      parcel.writeString(template.paymentTemplateString);
      if (template.paymentExpressions == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(template.paymentExpressions.size());
        // Each result goes through the same identity map, so a result shared by two entries is
        // written in full only once.
        for (MFPaymentTemplateResult result : template.paymentExpressions) {
          MFPaymentTemplateResult$$Parcelable.write(result, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MFPaymentTemplate getParcel() {
    return mFPaymentTemplate$$0;
  }

  public static final Parcelable.Creator<MFPaymentTemplate$$Parcelable> CREATOR = new Parcelable.Creator<MFPaymentTemplate$$Parcelable>() {
    @Override
    public MFPaymentTemplate$$Parcelable createFromParcel(Parcel parcel) {
      return new MFPaymentTemplate$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MFPaymentTemplate$$Parcelable[] newArray(int size) {
      return new MFPaymentTemplate$$Parcelable[size];
    }
  };

  public static MFPaymentTemplate read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the stored instance. If it is still only reserved, the parcel
    // refers back to an object whose reading has not finished, and an exception is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MFPaymentTemplate) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    MFPaymentTemplate template = new MFPaymentTemplate();
    identityMap.put(key, template);
    ArrayList<String> successList;
    int successCount = parcel.readInt();
    // A negative count restores null, and a count of 0 gives an empty list. The count also sizes
    // the list up front.
    if (successCount < 0) {
      successList = null;
    } else {
      successList = new ArrayList<String>(successCount);
      for (int i = 0;
          i < successCount;
          i++) {
        String value;
        value = parcel.readString();
        successList.add(value);
      }
    }
    template.success = successList;
    ArrayList<String> failureList;
    int failureCount = parcel.readInt();
    if (failureCount < 0) {
      failureList = null;
    } else {
      failureList = new ArrayList<String>(failureCount);
      for (int i = 0;
          i < failureCount;
          i++) {
        String value;
        value = parcel.readString();
        failureList.add(value);
      }
    }
    template.failure = failureList;
    template.ssoTemplateString = parcel.readString();
    template.paymentMetaString = parcel.readString();
    template.paymentTemplateString = parcel.readString();
    ArrayList<MFPaymentTemplateResult> expressionList;
    int expressionCount = parcel.readInt();
    if (expressionCount < 0) {
      expressionList = null;
    } else {
      expressionList = new ArrayList<MFPaymentTemplateResult>(expressionCount);
      for (int i = 0;
          i < expressionCount;
          i++) {
        MFPaymentTemplateResult result;
        result = MFPaymentTemplateResult$$Parcelable.read(parcel, identityMap);
        expressionList.add(result);
      }
    }
    template.paymentExpressions = expressionList;
    // Stores the finished object under the identity read from the parcel, so later back-references
    // to it resolve to this instance.
    identityMap.put(identity, template);
    return template;
  }
}
