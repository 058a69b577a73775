/*
 * Wraps a SourceInfo as an Android Parcelable in Parceler's format, so it can travel in an Intent
 * or Bundle. writeToParcel and CREATOR each start a fresh IdentityCollection and call the static
 * write and read. Those two must keep the same order: the identity int, then sourceType, sourceId
 * and meta1.
 */
package com.albelix.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SourceInfo$$Parcelable implements Parcelable, ParcelWrapper<SourceInfo> {

  private SourceInfo sourceInfo$$0;

  public SourceInfo$$Parcelable(SourceInfo sourceInfo) {
    sourceInfo$$0 = sourceInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(sourceInfo$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SourceInfo sourceInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(sourceInfo);
    // getKey gives -1 for an object not yet written with this map. Any other value means only its
    // key is written again, so an instance written twice with the same map is stored once.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(sourceInfo));
      parcel.writeInt(sourceInfo.sourceType);
      parcel.writeString(sourceInfo.sourceId);
      parcel.writeString(sourceInfo.meta1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SourceInfo getParcel() {
    return sourceInfo$$0;
  }

  public static final Parcelable.Creator<SourceInfo$$Parcelable> CREATOR = new Parcelable.Creator<SourceInfo$$Parcelable>() {
    @Override
    public SourceInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new SourceInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SourceInfo$$Parcelable[] newArray(int size) {
      return new SourceInfo$$Parcelable[size];
    }
  };

  public static SourceInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the instance built earlier. A reserved identity means that instance
    // is still being read, which only an object cycle causes, so reading stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SourceInfo) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    SourceInfo sourceInfo = new SourceInfo();
    identityMap.put(key, sourceInfo);
    sourceInfo.sourceType = parcel.readInt();
    sourceInfo.sourceId = parcel.readString();
    sourceInfo.meta1 = parcel.readString();
    identityMap.put(identity, sourceInfo);
    return sourceInfo;
  }
}
