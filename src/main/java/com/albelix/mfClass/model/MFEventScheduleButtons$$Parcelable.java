/*
 * Writes an MFEventScheduleButtons to an Android Parcel and rebuilds it, for Parceler.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and call the
 * static write and read. Those two pass the same collection on to
 * EventScheduleButtonEligibility$$Parcelable for the nested eligibility. Public fields are
 * accessed directly, while private ones go through InjectionUtil by field name, so renaming a
 * private field in MFEventScheduleButtons breaks this class at run time rather than at compile
 * time. read must take values in exactly the order write puts them.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFEventScheduleButtons$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.mfClass.model.MFEventScheduleButtons>
{

  private com.albelix.mfClass.model.MFEventScheduleButtons buttons$$0;

  public MFEventScheduleButtons$$Parcelable(com.albelix.mfClass.model.MFEventScheduleButtons buttons$$2) {
    buttons$$0 = buttons$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(buttons$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.albelix.mfClass.model.MFEventScheduleButtons buttons$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // If the object was already written in this pass, only its key goes out and read returns the
    // earlier instance; otherwise the key is followed by every field.
    int identityKey$$0 = identity$$0.getKey(buttons$$1);
    if (identityKey$$0 != -1) {
      parcel$$1 .writeInt(identityKey$$0);
    } else {
      int key$$0 = identity$$0.put(buttons$$1);
      
      parcel$$1 .writeInt(key$$0);
      
      parcel$$1 .writeString(buttons$$1.buttonName);
      
      parcel$$1 .writeString(buttons$$1.alertMessage);
      
      // The string passed to InjectionUtil must match the private field's declared name exactly.
      parcel$$1 .writeString((java.lang.String)InjectionUtil.getField(java.lang.String.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "method"));
      
      parcel$$1 .writeString(buttons$$1.buttonBorderColor);
      
      // The nested eligibility is written inline within the field sequence and shares this
      // identity collection, so an eligibility instance already seen in the pass is written as a
      // key only.
      EventScheduleButtonEligibility$$Parcelable.write((InjectionUtil.getField(EventScheduleButtonEligibility.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "eligibility")), parcel$$1 , flags$$0, identity$$0);
      
      parcel$$1 .writeString((java.lang.String)InjectionUtil.getField(java.lang.String.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "title"));
      
      // Enums travel as their constant name or as a null string; the getter runs twice, once for
      // the null check and once for name().
      parcel$$1 .writeString(((InjectionUtil.getField(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonType.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "type")) == null)?(java.lang.String)null:InjectionUtil.getField(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonType.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "type").name());
      
      parcel$$1 .writeString((java.lang.String)InjectionUtil.getField(java.lang.String.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "userId"));
      
      parcel$$1 .writeString((java.lang.String)InjectionUtil.getField(java.lang.String.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "url"));
      
      parcel$$1 .writeString(buttons$$1.alertTitle);
      
      parcel$$1 .writeString((java.lang.String)InjectionUtil.getField(java.lang.String.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "typeStr"));
      
      // postParams and actions go through Java serialization, so every value in the map and every
      // action must be serializable or writing fails.
      parcel$$1 .writeSerializable(buttons$$1.postParams);
      
      parcel$$1 .writeString(buttons$$1.bodyString);
      
      parcel$$1 .writeString(buttons$$1.eventName);
      
      parcel$$1 .writeString(buttons$$1.buttonTextColor);
      
      parcel$$1 .writeSerializable(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<com.albelix.mfClass.model.EventScheduleButtonAction>>(), com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "actions"));
      
      parcel$$1 .writeString(buttons$$1.buttonBgColor);
      
      parcel$$1 .writeString(((InjectionUtil.getField(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonSuccessActionType.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "onSuccess")) == null)?(java.lang.String)null:InjectionUtil.getField(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonSuccessActionType.class, com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$1, "onSuccess").name());
      
    }
  }

  @Override
  public com.albelix.mfClass.model.MFEventScheduleButtons getParcel() {
    return buttons$$0;
  }

  public static final Creator<com.albelix.mfClass.model.MFEventScheduleButtons$$Parcelable> CREATOR = new Creator<MFEventScheduleButtons$$Parcelable>() {


    @Override
    public MFEventScheduleButtons$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.albelix.mfClass.model.MFEventScheduleButtons$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public MFEventScheduleButtons$$Parcelable[] newArray(int size) {
      return new MFEventScheduleButtons$$Parcelable[size] ;
    }

  };

  public static com.albelix.mfClass.model.MFEventScheduleButtons read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$3 .readInt();
    // A key seen before returns the same instance, which preserves shared references; if that key
    // is still reserved, the object is referenced while being built and reading stops with
    // ParcelerRuntimeException.
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.albelix.mfClass.model.MFEventScheduleButtons)identity$$1.get(identityKey$$1);
    } else {
      int key$$1 = identity$$1.reserve();
      com.albelix.mfClass.model.MFEventScheduleButtons buttons$$3= new com.albelix.mfClass.model.MFEventScheduleButtons();
      // The empty object is stored under a reserved key before any field is read, and again under
      // the parcel's key once all fields are set.
      identity$$1.put(key$$1, buttons$$3);
      buttons$$3.buttonName = parcel$$3 .readString();
      buttons$$3.alertMessage = parcel$$3 .readString();
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "method", (java.lang.String)parcel$$3 .readString());
      buttons$$3.buttonBorderColor = parcel$$3 .readString();
      // Eligibility is read at the same point in the sequence where write placed it, consuming its
      // own key and fields before title.
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "eligibility", EventScheduleButtonEligibility$$Parcelable.read(parcel$$3, identity$$1));
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "title", (java.lang.String)parcel$$3 .readString());
      java.lang.String typeName = parcel$$3 .readString();
      // Enum.valueOf throws IllegalArgumentException if the written name matches no constant; a
      // null name restores null, not NONE.
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "type", ((typeName == null)?null:Enum.valueOf(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonType.class, typeName)));
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "userId", (java.lang.String)parcel$$3 .readString());
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "url", (java.lang.String)parcel$$3 .readString());
      buttons$$3.alertTitle = parcel$$3 .readString();
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "typeStr", (java.lang.String)parcel$$3 .readString());
      buttons$$3.postParams = ((java.util.HashMap<String, Object> ) parcel$$3 .readSerializable());
      buttons$$3.bodyString = parcel$$3 .readString();
      buttons$$3.eventName = parcel$$3 .readString();
      buttons$$3.buttonTextColor = parcel$$3 .readString();
      // The casts assume the serialized objects are the HashMap and ArrayList that write stored;
      // any other type fails with ClassCastException.
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "actions", (ArrayList<com.albelix.mfClass.model.EventScheduleButtonAction> )parcel$$3 .readSerializable());
      buttons$$3.buttonBgColor = parcel$$3 .readString();
      java.lang.String onSuccessName = parcel$$3 .readString();
      InjectionUtil.setField(com.albelix.mfClass.model.MFEventScheduleButtons.class, buttons$$3, "onSuccess", ((onSuccessName == null)?null:Enum.valueOf(com.albelix.mfClass.model.MFEventScheduleButtons.EventScheduleButtonSuccessActionType.class, onSuccessName)));
      com.albelix.mfClass.model.MFEventScheduleButtons buttons$$2 = buttons$$3;
      identity$$1.put(identityKey$$1, buttons$$2);
      return buttons$$2;
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

}
