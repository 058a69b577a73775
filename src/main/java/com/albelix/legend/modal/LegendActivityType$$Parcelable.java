/*
 * Converts a LegendActivityType to and from an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Those methods pass the map on to LegendScheduleItem$$Parcelable for every nested
 * activity, so an object reached twice is written once and afterwards referenced only by its
 * integer key. read must consume values in exactly the order write emits them: identity,
 * isExpanded, hasActivities, activity count and items, name, canShow, id.
 */
package com.albelix.legend.modal;

import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class LegendActivityType$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.legend.modal.LegendActivityType> {

private com.albelix.legend.modal.LegendActivityType legendActivityType$$0;

public LegendActivityType$$Parcelable(com.albelix.legend.modal.LegendActivityType legendActivityType$$2) {
  this.legendActivityType$$0 = legendActivityType$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
  write(legendActivityType$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
}

public static void write(com.albelix.legend.modal.LegendActivityType legendActivityType$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
  // getKey returns -1 for an object not yet written in this pass. Otherwise only its earlier key
  // is written, and the reader resolves that key to the instance it already built.
  int identity$$0 = identityMap$$0.getKey(legendActivityType$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    // put assigns a new key, which is written first so the reader can register the instance under
    // the same identity. Booleans are stored as 1 or 0.
    parcel$$1.writeInt(identityMap$$0.put(legendActivityType$$1));
    parcel$$1.writeInt(legendActivityType$$1.isExpanded ? 1 : 0);
    // hasActivities and id are declared on LegendActivitySection and are read by name through
    // InjectionUtil instead of by direct field access.
    parcel$$1.writeInt((Boolean) InjectionUtil.getField(boolean.class, com.albelix.legend.modal.LegendActivitySection.class, legendActivityType$$1, "hasActivities") ? 1 : 0);
    // A null list is written as count -1 so read can tell it apart from an empty list (count 0).
    // For example, two activities write 2 followed by two item records.
    if (legendActivityType$$1.activities == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(legendActivityType$$1.activities.size());
      for (com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$1 : legendActivityType$$1.activities) {
        LegendScheduleItem$$Parcelable.write(legendScheduleItem$$1, parcel$$1, flags$$0, identityMap$$0);
      }
    }
    parcel$$1.writeString(legendActivityType$$1.name);
    parcel$$1.writeInt(legendActivityType$$1.canShow ? 1 : 0);
    parcel$$1.writeString((String) InjectionUtil.getField(java.lang.String.class, com.albelix.legend.modal.LegendActivitySection.class, legendActivityType$$1, "id"));
  }
}

@Override
public com.albelix.legend.modal.LegendActivityType getParcel() {
  return legendActivityType$$0;
}

/**
 * Android looks up this static CREATOR to rebuild the wrapper, and each createFromParcel call uses
 * its own identity map.
 */
public static final android.os.Parcelable.Creator<com.albelix.legend.modal.LegendActivityType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.albelix.legend.modal.LegendActivityType$$Parcelable>() {
    @Override
    public com.albelix.legend.modal.LegendActivityType$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new com.albelix.legend.modal.LegendActivityType$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.albelix.legend.modal.LegendActivityType$$Parcelable[] newArray(int size) {
      return new com.albelix.legend.modal.LegendActivityType$$Parcelable[size];
    }
  };

/**
 * Returns the existing instance when the identity was already seen in this parcel; otherwise
 * builds a new one from the field values that follow.
 */
public static com.albelix.legend.modal.LegendActivityType read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
  int identity$$1 = parcel$$2.readInt();
  if (identityMap$$1.containsKey(identity$$1)) {
    // A reserved key means that object is still being built, so reaching it again signals a
    // reference loop and reading stops with an exception.
    if (identityMap$$1.isReserved(identity$$1)) {
      throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (com.albelix.legend.modal.LegendActivityType) identityMap$$1.get(identity$$1);
  }
  // The blank instance is registered under a reserved key before its fields and nested items are
  // read.
  int key$$8 = identityMap$$1.reserve();
  com.albelix.legend.modal.LegendActivityType legendActivityType$$4 = new com.albelix.legend.modal.LegendActivityType();
  identityMap$$1.put(key$$8, legendActivityType$$4);
  legendActivityType$$4.isExpanded = parcel$$2.readInt() == 1;
  boolean hasActivities = parcel$$2.readInt() == 1;
  InjectionUtil.setField(com.albelix.legend.modal.LegendActivitySection.class, legendActivityType$$4, "hasActivities", hasActivities);
  int int$$0 = parcel$$2.readInt();
  java.util.ArrayList<com.albelix.legend.modal.LegendScheduleItem> arrayList$$0;
  // Any negative count restores null, and 0 yields an empty list.
  if (int$$0 < 0) {
    arrayList$$0 = null;
  } else {
    arrayList$$0 = new java.util.ArrayList<com.albelix.legend.modal.LegendScheduleItem>(int$$0);
    for (int i$$1 = 0;
    i$$1 < int$$0; i$$1++) {
      com.albelix.legend.modal.LegendScheduleItem legendScheduleItem$$2 = LegendScheduleItem$$Parcelable.read(parcel$$2, identityMap$$1);
      arrayList$$0.add(legendScheduleItem$$2);
    }
  }
  legendActivityType$$4.activities = arrayList$$0;
  legendActivityType$$4.name = parcel$$2.readString();
  legendActivityType$$4.canShow = parcel$$2.readInt() == 1;
  InjectionUtil.setField(com.albelix.legend.modal.LegendActivitySection.class, legendActivityType$$4, "id", parcel$$2.readString());
  com.albelix.legend.modal.LegendActivityType legendActivityType$$3 = legendActivityType$$4;
  // Maps the identity read from the parcel to the finished object so later back-references in the
  // same parcel return it.
  identityMap$$1.put(identity$$1, legendActivityType$$3);
  return legendActivityType$$3;
}

@Override
public int describeContents() {
  // Returns 0 because no file descriptors or other special objects are written.
  return 0;
}

}
