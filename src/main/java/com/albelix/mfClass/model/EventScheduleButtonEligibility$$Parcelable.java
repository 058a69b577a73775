/*
 * Lets an EventScheduleButtonEligibility travel through an Android Parcel as an identity key
 * followed by three strings: method, url and bodyString. method and url are reached through
 * InjectionUtil reflection, while bodyString is read and written directly, so each must stay
 * reachable in the way used here. An IdentityCollection per top-level write or read lets a
 * repeated instance be stored once and restored as the same object.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventScheduleButtonEligibility$$Parcelable implements Parcelable, ParcelWrapper<EventScheduleButtonEligibility> {

  private EventScheduleButtonEligibility eventScheduleButtonEligibility$$0;

  public EventScheduleButtonEligibility$$Parcelable(EventScheduleButtonEligibility eventScheduleButtonEligibility) {
    eventScheduleButtonEligibility$$0 = eventScheduleButtonEligibility;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(eventScheduleButtonEligibility$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * For a new instance the layout is key, method, url, bodyString, and each string may be null.
   * read must consume them in exactly this order. A key other than -1 means the instance is
   * already written, so only that key goes out.
   */
  public static void write(EventScheduleButtonEligibility eventScheduleButtonEligibility, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(eventScheduleButtonEligibility);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(eventScheduleButtonEligibility));
      parcel.writeString(InjectionUtil.getField(String.class, EventScheduleButtonEligibility.class, eventScheduleButtonEligibility, "method"));
      parcel.writeString(InjectionUtil.getField(String.class, EventScheduleButtonEligibility.class, eventScheduleButtonEligibility, "url"));
      parcel.writeString(eventScheduleButtonEligibility.bodyString);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EventScheduleButtonEligibility getParcel() {
    return eventScheduleButtonEligibility$$0;
  }

  /**
   * Each createFromParcel starts a fresh identity map, so keys never carry over between separate
   * parcels.
   */
  public static final Parcelable.Creator<EventScheduleButtonEligibility$$Parcelable> CREATOR = new Parcelable.Creator<EventScheduleButtonEligibility$$Parcelable>() {
    @Override
    public EventScheduleButtonEligibility$$Parcelable createFromParcel(Parcel parcel) {
      return new EventScheduleButtonEligibility$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EventScheduleButtonEligibility$$Parcelable[] newArray(int size) {
      return new EventScheduleButtonEligibility$$Parcelable[size];
    }
  };

  /**
   * A known key returns the instance already built, unless that key is still reserved. That means
   * the parcel refers back to an object whose fields are not yet read, which raises an exception.
   * A new instance is stored under a reserved key before its fields are set, and under the
   * parcel's key only once it is complete.
   */
  public static EventScheduleButtonEligibility read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EventScheduleButtonEligibility) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    EventScheduleButtonEligibility eventScheduleButtonEligibility = new EventScheduleButtonEligibility();
    identityMap.put(key, eventScheduleButtonEligibility);
    InjectionUtil.setField(EventScheduleButtonEligibility.class, eventScheduleButtonEligibility, "method", parcel.readString());
    InjectionUtil.setField(EventScheduleButtonEligibility.class, eventScheduleButtonEligibility, "url", parcel.readString());
    eventScheduleButtonEligibility.bodyString = parcel.readString();
    identityMap.put(identity, eventScheduleButtonEligibility);
    return eventScheduleButtonEligibility;
  }
}
