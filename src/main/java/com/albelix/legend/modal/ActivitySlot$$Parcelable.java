/*
 * Lets an ActivitySlot travel through an Android Parcel by writing and reading its fields one at a
 * time by name through InjectionUtil. An IdentityCollection numbers each instance. The first time
 * an object is seen, its new id and all its fields are written; later occurrences write only the
 * id, and read mirrors this so shared references come back as one object. The nested offer and
 * site go through LegendOffer$$Parcelable and Site$$Parcelable with the same identity map, so
 * write and read must keep exactly the same field order.
 */
package com.albelix.legend.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivitySlot$$Parcelable implements Parcelable, ParcelWrapper<com.albelix.legend.modal.ActivitySlot>
{

  private com.albelix.legend.modal.ActivitySlot activitySlot$$0;

  public ActivitySlot$$Parcelable(com.albelix.legend.modal.ActivitySlot p0) {
    activitySlot$$0 = p0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(activitySlot$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.albelix.legend.modal.ActivitySlot activitySlot$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written; otherwise just its earlier id is written.
    int identity$$0 = identityMap$$0.getKey(activitySlot$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the id that precedes the fields. If put yields 3, the stream holds 3 and then
      // the fields, and a second reference to the same slot writes just 3.
      parcel$$1.writeInt(identityMap$$0.put(activitySlot$$1));
      LegendOffer$$Parcelable.write(InjectionUtil.getField(LegendOffer.class, ActivitySlot.class, activitySlot$$1, "offer"), parcel$$1, flags, identityMap$$0);
      Site$$Parcelable.write(InjectionUtil.getField(Site.class, ActivitySlot.class, activitySlot$$1, "site"), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, ActivitySlot.class, activitySlot$$1, "maximumUses"));
      parcel$$1.writeSerializable(InjectionUtil.getField(Date.class, ActivitySlot.class, activitySlot$$1, "startTime"));
      parcel$$1.writeString(InjectionUtil.getField(String.class, ActivitySlot.class, activitySlot$$1, "id"));
      parcel$$1.writeSerializable(InjectionUtil.getField(Date.class, ActivitySlot.class, activitySlot$$1, "endTime"));
      parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, ActivitySlot.class, activitySlot$$1, "remainingUses"));
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.albelix.legend.modal.ActivitySlot getParcel() {
    return activitySlot$$0;
  }

  public static final Parcelable.Creator<com.albelix.legend.modal.ActivitySlot$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.legend.modal.ActivitySlot$$Parcelable>() {
    @SuppressWarnings({
      "unchecked"
    })
    public com.albelix.legend.modal.ActivitySlot$$Parcelable createFromParcel(final Parcel parcel$$2) {
      return new com.albelix.legend.modal.ActivitySlot$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public com.albelix.legend.modal.ActivitySlot$$Parcelable[] newArray(final int size) {
      return new com.albelix.legend.modal.ActivitySlot$$Parcelable[size];
    }
  }
;

  /**
   * Reads the id first. A known id returns the earlier instance, while a known id that is still
   * reserved means an object loops back during construction, and this throws
   * ParcelerRuntimeException.
   */
  public static com.albelix.legend.modal.ActivitySlot read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.albelix.legend.modal.ActivitySlot) identityMap$$1.get(identity$$1);
    } 
    int key$$0 = identity$$1;
    // The empty slot is stored under a freshly reserved id before its fields are read, and is put
    // under the id from the stream only at the end.
    identity$$1 = identityMap$$1.reserve();
    com.albelix.legend.modal.ActivitySlot activitySlot$$2 = new com.albelix.legend.modal.ActivitySlot();

    identityMap$$1.put(identity$$1, activitySlot$$2);
    // Fields are read in the order write emits them; reordering either side would shift every
    // later value.
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "offer", LegendOffer$$Parcelable.read(parcel$$3, identityMap$$1));
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "site", Site$$Parcelable.read(parcel$$3, identityMap$$1));
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "maximumUses", parcel$$3.readInt());
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "startTime", (Date)(Date) parcel$$3.readSerializable());
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "id", parcel$$3.readString());
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "endTime", (Date)(Date) parcel$$3.readSerializable());
    InjectionUtil.setField(ActivitySlot.class, activitySlot$$2, "remainingUses", parcel$$3.readInt());
    identityMap$$1.put(key$$0, activitySlot$$2);
    return activitySlot$$2;
  }

}
