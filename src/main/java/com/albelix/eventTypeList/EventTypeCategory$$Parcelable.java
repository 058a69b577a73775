/*
 * Writes and reads an EventTypeCategory through an Android Parcel using Parceler. The wrapper's
 * writeToParcel hands its instance to write, which puts out an identity key and then the id, name
 * and color strings. CREATOR calls read, which takes the same values back in the same order. The
 * fields are used directly rather than through setters. An IdentityCollection shared by one write
 * or one read makes a repeated category a single shared object.
 */
package com.albelix.eventTypeList;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventTypeCategory$$Parcelable implements Parcelable, ParcelWrapper<EventTypeCategory> {

  private EventTypeCategory eventTypeCategory$$0;

  public EventTypeCategory$$Parcelable(EventTypeCategory eventTypeCategory) {
    eventTypeCategory$$0 = eventTypeCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per writeToParcel, so instances are matched only within this one
    // parcel write.
    write(eventTypeCategory$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(EventTypeCategory eventTypeCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means not yet written. A category already in the map costs just its key, and read
    // resolves that key back to the first instance.
    int identity = identityMap.getKey(eventTypeCategory);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(eventTypeCategory));
      // id, name and color must be written in the order read takes them. Adding a field means
      // adding it at the same place in both methods.
      parcel.writeString(eventTypeCategory.id);
      parcel.writeString(eventTypeCategory.name);
      parcel.writeString(eventTypeCategory.color);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EventTypeCategory getParcel() {
    return eventTypeCategory$$0;
  }

  public static final Parcelable.Creator<EventTypeCategory$$Parcelable> CREATOR = new Parcelable.Creator<EventTypeCategory$$Parcelable>() {
    @Override
    public EventTypeCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new EventTypeCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EventTypeCategory$$Parcelable[] newArray(int size) {
      return new EventTypeCategory$$Parcelable[size];
    }
  };

  public static EventTypeCategory read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key that is already present is either finished, and its instance is returned, or still
    // reserved, meaning it is mid-read and references itself, in which case reading throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EventTypeCategory) identityMap.get(identity);
    }
    // The new category holds a reserved key while its strings are read. Afterwards it is stored
    // under the parcel's own key for later back-references.
    int key = identityMap.reserve();
    EventTypeCategory eventTypeCategory = new EventTypeCategory();
    identityMap.put(key, eventTypeCategory);
    eventTypeCategory.id = parcel.readString();
    eventTypeCategory.name = parcel.readString();
    eventTypeCategory.color = parcel.readString();
    identityMap.put(identity, eventTypeCategory);
    return eventTypeCategory;
  }
}
