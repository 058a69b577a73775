/*
 * Wraps a Trainer so Android can pass it through a Parcel, writing and reading its private fields
 * by reflection with Parceler's InjectionUtil. write and read must keep the same order: identity
 * key, firstName, lastName, password, roles (count, then each string), id, username. An
 * IdentityCollection maps each instance to an integer key. A Trainer already written in the same
 * pass emits only its key, and read returns the instance it already built for a known key.
 */
package com.albelix.trainer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Trainer$$Parcelable implements Parcelable, ParcelWrapper<Trainer>
{
  
  private Trainer trainer;
  
  public Trainer$$Parcelable(Trainer trainer)
  {
    this.trainer = trainer;
  }
  
  public int describeContents()
  {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(trainer, parcel, flags, new IdentityCollection());
  }
  
  public static void write(Trainer trainer, Parcel parcel, int flags, IdentityCollection identitycollection)
  {
    // getKey gives -1 for an instance not yet written in this pass.
    int existingKey = identitycollection.getKey(trainer);
    
    int key;
    if (existingKey != -1) {
      // A repeated instance writes only its key and no fields; read resolves it from its own
      // collection.
      parcel.writeInt(existingKey);
    } else {
      
      key = identitycollection.put(trainer);
      
      parcel.writeInt(key);
      
      parcel.writeString(InjectionUtil.getField(String.class, Trainer.class, trainer, "firstName"));
      
      parcel.writeString(InjectionUtil.getField(String.class, Trainer.class, trainer, "lastName"));
      
      parcel.writeString(InjectionUtil.getField(String.class, Trainer.class, trainer, "password"));
      // -1 marks a null list so read can restore null; an empty list writes 0 and reads back as an
      // empty list.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<String>>(), Trainer.class, trainer, "roles") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<String>>(), Trainer.class, trainer, "roles").size());
        for (Iterator iterator = InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<String>>(), Trainer.class, trainer, "roles").iterator(); iterator.hasNext();)
        {
          String role = (String)iterator.next();
          parcel.writeString(role);
        }
      }
      parcel.writeString(InjectionUtil.getField(String.class, Trainer.class, trainer, "id"));
      
      parcel.writeString(InjectionUtil.getField(String.class, Trainer.class, trainer, "username"));
      
    }
  }
  
  public Trainer getParcel()
  {
    return trainer;
  }
  
  public static final Creator<Trainer$$Parcelable> CREATOR = new Creator<Trainer$$Parcelable>()
  {
    
    public Trainer$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection per top-level read matches the fresh one writeToParcel uses, so
      // keys line up.
      return new Trainer$$Parcelable(
        read(parcel, new IdentityCollection()));
    }
    

    public Trainer$$Parcelable[] newArray(int size) { return new Trainer$$Parcelable[size]; }
  };
  
  public static Trainer read(Parcel parcel, IdentityCollection identitycollection)
  {
    int identity = parcel.readInt();
    if (identitycollection.containsKey(identity)) {
      // A reserved key whose instance is still being filled means the parcel refers back to an
      // object under construction.
      if (identitycollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      
      return (Trainer)identitycollection.get(identity);
    }
    
    // The new Trainer is registered under a reserved slot before its fields are read, then stored
    // under the key from the parcel at the end so later references to that key return it.
    int reservation = identitycollection.reserve();
    Trainer trainer = new Trainer();
    identitycollection.put(reservation, trainer);
    
    InjectionUtil.setField(Trainer.class, trainer, "firstName", parcel.readString());
    
    InjectionUtil.setField(Trainer.class, trainer, "lastName", parcel.readString());
    
    InjectionUtil.setField(Trainer.class, trainer, "password", parcel.readString());
    
    int size = parcel.readInt();
    ArrayList roles;
    // Only the -1 written for a null list is negative here.
    if (size < 0) {
      roles = null;
    } else {
      roles = new ArrayList(size);
      for (int index = 0; index < size; index++)
      {

        roles.add(parcel.readString());
      }
    }
    InjectionUtil.setField(Trainer.class, trainer, "roles", roles);
    
    InjectionUtil.setField(Trainer.class, trainer, "id", parcel.readString());
    
    InjectionUtil.setField(Trainer.class, trainer, "username", parcel.readString());
    
    
    identitycollection.put(identity, trainer);
    
    return trainer;
  }
}
