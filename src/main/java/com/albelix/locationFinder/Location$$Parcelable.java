/*
 * Lets a Location travel through an Android Parcel by writing its eleven fields through reflection
 * and restoring them into a new instance in the same order. One IdentityCollection is shared
 * across a single write or a single read. It maps each instance to an integer key, so an instance
 * met twice is stored once and comes back as one object. writeToParcel and createFromParcel each
 * start a fresh collection.
 */
package com.albelix.locationFinder;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Location$$Parcelable implements Parcelable, ParcelWrapper<Location> {

  private Location location$$0;

  public Location$$Parcelable(Location location) {
    location$$0 = location;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(location$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * For a new instance the stream holds its key, the int locationId, eight strings that may be
   * null, then the lat and lng doubles. read consumes exactly this sequence, so any field added or
   * moved here must change there too.
   */
  public static void write(Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(location);
    // -1 marks an instance not yet written, and a known instance costs a single int.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(location));
      parcel.writeInt(InjectionUtil.getField(int.class, Location.class, location, "locationId"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "street"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "postcode"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "city"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "email"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "phone"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "websiteUrl"));
      parcel.writeString(InjectionUtil.getField(String.class, Location.class, location, "description"));
      parcel.writeDouble(InjectionUtil.getField(double.class, Location.class, location, "lat"));
      parcel.writeDouble(InjectionUtil.getField(double.class, Location.class, location, "lng"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Location getParcel() {
    return location$$0;
  }

  public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {
    @Override
    public Location$$Parcelable createFromParcel(Parcel parcel) {
      return new Location$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Location$$Parcelable[] newArray(int size) {
      return new Location$$Parcelable[size];
    }
  };

  /**
   * A repeated key returns the instance already built. A key still reserved means the parcel
   * refers back to an object whose fields are not finished, which raises ParcelerRuntimeException.
   */
  public static Location read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Location) identityMap.get(identity);
    }
    // The bare Location is stored under a fresh reserved key before its fields are read. Only
    // after every field is set is it stored under the parcel's key, which later references of that
    // key resolve to.
    int key = identityMap.reserve();
    Location location = new Location();
    identityMap.put(key, location);
    InjectionUtil.setField(Location.class, location, "locationId", parcel.readInt());
    InjectionUtil.setField(Location.class, location, "name", parcel.readString());
    InjectionUtil.setField(Location.class, location, "street", parcel.readString());
    InjectionUtil.setField(Location.class, location, "postcode", parcel.readString());
    InjectionUtil.setField(Location.class, location, "city", parcel.readString());
    InjectionUtil.setField(Location.class, location, "email", parcel.readString());
    InjectionUtil.setField(Location.class, location, "phone", parcel.readString());
    InjectionUtil.setField(Location.class, location, "websiteUrl", parcel.readString());
    InjectionUtil.setField(Location.class, location, "description", parcel.readString());
    InjectionUtil.setField(Location.class, location, "lat", parcel.readDouble());
    InjectionUtil.setField(Location.class, location, "lng", parcel.readDouble());
    identityMap.put(identity, location);
    return location;
  }
}
