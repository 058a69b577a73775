/*
 * Moves an MFCellTheme across an Android Parcel using Parceler's identity tracking. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and delegate to the static
 * write and read. Other wrappers can call those two with a shared collection, so one instance seen
 * twice in a pass is written once and read back as the same object. read must consume values in
 * exactly the order write emits them.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFCellTheme$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.mfClass.model.MFCellTheme>
{

  private com.albelix.mfClass.model.MFCellTheme theme$$0;

  public MFCellTheme$$Parcelable(com.albelix.mfClass.model.MFCellTheme theme$$2) {
    theme$$0 = theme$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(theme$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.albelix.mfClass.model.MFCellTheme theme$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // A theme already written in this pass goes out as its key alone; otherwise it is registered,
    // and its new key precedes backgroundColor, text and fontColor.
    int identityKey$$0 = identity$$0.getKey(theme$$1);
    if (identityKey$$0 != -1) {
      parcel$$1 .writeInt(identityKey$$0);
    } else {
      int key$$0 = identity$$0.put(theme$$1);
      
      parcel$$1 .writeInt(key$$0);
      
      parcel$$1 .writeInt(theme$$1.backgroundColor);
      
      parcel$$1 .writeString(theme$$1.text);
      
      parcel$$1 .writeInt(theme$$1.fontColor);
      
    }
  }

  @Override
  public com.albelix.mfClass.model.MFCellTheme getParcel() {
    return theme$$0;
  }

  public static final Creator<com.albelix.mfClass.model.MFCellTheme$$Parcelable> CREATOR = new Creator<MFCellTheme$$Parcelable>() {


    @Override
    public MFCellTheme$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.albelix.mfClass.model.MFCellTheme$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public MFCellTheme$$Parcelable[] newArray(int size) {
      return new MFCellTheme$$Parcelable[size] ;
    }

  };

  public static com.albelix.mfClass.model.MFCellTheme read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$3 .readInt();
    // A known key returns the earlier instance; if that key is still marked reserved, the object
    // would refer to itself while being built, so reading stops with an exception.
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.albelix.mfClass.model.MFCellTheme)identity$$1.get(identityKey$$1);
    } else {
      // The new theme is stored under a reserved key before its fields are read, then also under
      // the key taken from the parcel once filled.
      int key$$1 = identity$$1.reserve();
      com.albelix.mfClass.model.MFCellTheme theme$$3= new com.albelix.mfClass.model.MFCellTheme();
      identity$$1.put(key$$1, theme$$3);
      theme$$3.backgroundColor = parcel$$3 .readInt();
      theme$$3.text = parcel$$3 .readString();
      theme$$3.fontColor = parcel$$3 .readInt();
      com.albelix.mfClass.model.MFCellTheme theme$$2 = theme$$3;
      identity$$1.put(identityKey$$1, theme$$2);
      return theme$$2;
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

}
