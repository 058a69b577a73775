/*
 * Flattens an MFBookingModule into an Android Parcel and rebuilds it, keeping object identity
 * within one pass. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Both walk the same fields in the same fixed order: the
 * subclass fields first, then those declared on Module. Nested LoginViewButton, Template and
 * LoginSettings values go through their own write/read with the shared collection, so an object
 * met twice is stored once and then referenced by its key. Private fields are reached by name
 * through InjectionUtil, so renaming one breaks both directions.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.login.LoginViewButton;
import com.albelix.login.LoginViewButton$$Parcelable;
import com.albelix.myfitapplib.model.Template$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MFBookingModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.MFBookingModule>
{

  /**
   * The wrapped module; set by the constructor, written by writeToParcel and handed back by
   * getParcel.
   */
  private com.albelix.module.MFBookingModule module$Contest$$0;

  public MFBookingModule$$Parcelable(com.albelix.module.MFBookingModule module$Contest$$2) {
    module$Contest$$0 = module$Contest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$Contest$$3, int flags$Contest$$1) {
    // A new IdentityCollection per top-level call means duplicate detection spans only this one
    // parcel, not earlier writes.
    write(module$Contest$$0, parcel$Contest$$3, flags$Contest$$1, new IdentityCollection());
  }

  public static void write(com.albelix.module.MFBookingModule module$Contest$$8, Parcel parcel$Contest$$9, int flags$Contest$$5, IdentityCollection identity$Contest$$5) {
    // getKey returns -1 when this instance has not been written yet in this pass; otherwise only
    // its key is written, and read looks it up instead of reading fields.
    int id$Contest$$5 = identity$Contest$$5.getKey(module$Contest$$8);
    if (id$Contest$$5 != -1) {
      parcel$Contest$$9 .writeInt(id$Contest$$5);
    } else {
      // The key is recorded before any field is written, so a nested object pointing back to this
      // module is written as a reference rather than recursing.
      id$Contest$$5 = identity$Contest$$5.put(module$Contest$$8);
      parcel$Contest$$9 .writeInt(id$Contest$$5);
      // From here on, every write must be mirrored by a read of the same type at the same position
      // in read; adding, removing or reordering a field on one side only shifts every later value.
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "shareTemplate"));
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "baseUrl"));
      // A null list is marked with -1 and a present one with its size, so read can tell null from
      // empty; two buttons write 2 followed by each button's own encoding.
      if (module$Contest$$8 .buttons == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(module$Contest$$8 .buttons.size());
        for (LoginViewButton loginViewButton$Contest$$1 : module$Contest$$8 .buttons) {
          LoginViewButton$$Parcelable.write(loginViewButton$Contest$$1, parcel$Contest$$9, flags$Contest$$5, identity$Contest$$5);
        }
      }
      parcel$Contest$$9 .writeInt(InjectionUtil.<Integer>getField(int.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "untilMidnightDays"));
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "apiKey"));
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "favouriteFilters"));
      parcel$Contest$$9 .writeString(module$Contest$$8 .timezone);
      parcel$Contest$$9 .writeInt(InjectionUtil.<Integer>getField(int.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "pastMidnightDays"));
      parcel$Contest$$9 .writeString(module$Contest$$8 .layoutType);
      // Nullable Booleans use two ints: -1 alone for null, or 1 followed by 1/0 for the value.
      // FALSE writes 1 then 0, while null writes only -1, and read then consumes just one int.
      if (module$Contest$$8 .isShowFavourite == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeInt(((module$Contest$$8 .isShowFavourite)?1:0));
      }
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MFBookingModule.class, module$Contest$$8, "filters"));
      // Fields looked up with Module.class are declared on the superclass, so the reflective
      // access names Module, not MFBookingModule.
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "showActivityDensity") == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "showActivityDensity"))?1:0));
      }
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "licenceCheckEnabled") == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "licenceCheckEnabled"))?1:0));
      }
      if (module$Contest$$8 .clubId == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeInt(module$Contest$$8 .clubId);
      }
      parcel$Contest$$9 .writeString(InjectionUtil.<java.lang.String>getField(String.class, Module.class, module$Contest$$8, "helpUrl"));
      Template$$Parcelable.write(module$Contest$$8 .facebookTemplate, parcel$Contest$$9, flags$Contest$$5, identity$Contest$$5);
      // The primitive flag needs no null marker and is written as a single 1 or 0.
      parcel$Contest$$9 .writeInt(((module$Contest$$8 .modulePartOfApp)?1:0));
      Module.ModuleType moduleType$Contest$$6 = module$Contest$$8 .type;
      // The enum is stored by constant name, or as a null string; read turns it back with
      // Enum.valueOf, so renaming a ModuleType constant makes older parcels fail to read.
      parcel$Contest$$9 .writeString(((moduleType$Contest$$6 == null)?null:module$Contest$$8 .type.name()));
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "hidePriceIfZero") == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$8, "hidePriceIfZero"))?1:0));
      }
      parcel$Contest$$9 .writeString(module$Contest$$8 .param1);
      parcel$Contest$$9 .writeInt(InjectionUtil.<Integer>getField(int.class, Module.class, module$Contest$$8, "identityProviderId"));
      parcel$Contest$$9 .writeString(module$Contest$$8 .name);
      LoginSettings$$Parcelable.write(InjectionUtil.<LoginSettings>getField(LoginSettings.class, Module.class, module$Contest$$8, "loginSettings"), parcel$Contest$$9, flags$Contest$$5, identity$Contest$$5);
      if (module$Contest$$8 .id == null) {
        parcel$Contest$$9 .writeInt(-1);
      } else {
        parcel$Contest$$9 .writeInt(1);
        parcel$Contest$$9 .writeLong(module$Contest$$8 .id);
      }
    }
  }

  @Override
  public com.albelix.module.MFBookingModule getParcel() {
    // Returns the same instance passed to the constructor or rebuilt by the CREATOR.
    return module$Contest$$0;
  }

  /**
   * Android finds this static field by name to rebuild wrappers from a parcel; createFromParcel
   * delegates to read with a fresh IdentityCollection.
   */
  public final static Creator<MFBookingModule$$Parcelable> CREATOR = new Creator<MFBookingModule$$Parcelable>() {


    @Override
    public MFBookingModule$$Parcelable createFromParcel(Parcel parcel$Contest$$5) {
      return new MFBookingModule$$Parcelable(read(parcel$Contest$$5, new IdentityCollection()));
    }

    @Override
    public MFBookingModule$$Parcelable[] newArray(int size) {
      return new MFBookingModule$$Parcelable[size];
    }
  }
  ;

  public static com.albelix.module.MFBookingModule read(Parcel parcel$Contest$$4, IdentityCollection identity$Contest$$6) {
    com.albelix.module.MFBookingModule module$Contest$$4;
    // The first int is the identity key written by write. A key already in the collection means
    // this module was rebuilt earlier in the same pass, and its fields are not in the parcel
    // again.
    int id$Contest$$6 = parcel$Contest$$4 .readInt();
    if (identity$Contest$$6 .containsKey(id$Contest$$6)) {
      // A key that is reserved but has no finished instance behind it cannot be returned, so
      // reading stops with ParcelerRuntimeException.
      if (identity$Contest$$6 .isReserved(id$Contest$$6)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
          "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.albelix.module.MFBookingModule) identity$Contest$$6 .get(id$Contest$$6));
    } else {
      // The empty module is registered under a reserved key before any field is read, so nested
      // reads that refer back to it get this partly filled instance.
      int reservation$Contest$$0 = identity$Contest$$6 .reserve();
      // The no-arg constructor runs the field initializers, but every field below is then
      // overwritten from the parcel, including with null, so those defaults do not survive a round
      // trip.
      module$Contest$$4 = new com.albelix.module.MFBookingModule();
      identity$Contest$$6 .put(reservation$Contest$$0, module$Contest$$4);
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "shareTemplate", parcel$Contest$$4 .readString());
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "baseUrl", parcel$Contest$$4 .readString());
      int size$Contest$$0 = parcel$Contest$$4 .readInt();
      ArrayList<LoginViewButton> list$Contest$$0;
      // A negative size restores null; zero yields an empty list.
      if (size$Contest$$0 < 0) {
        list$Contest$$0 = null;
      } else {
        list$Contest$$0 = new ArrayList<LoginViewButton>(size$Contest$$0);
        for (int i$Contest$$1 = 0; i$Contest$$1 < size$Contest$$0; i$Contest$$1++) {
          LoginViewButton item$Contest$$1;
          item$Contest$$1 = LoginViewButton$$Parcelable.read(parcel$Contest$$4, identity$Contest$$6);
          list$Contest$$0 .add(item$Contest$$1);
        }
      }
      module$Contest$$4 .buttons = list$Contest$$0;
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "untilMidnightDays", parcel$Contest$$4 .readInt());
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "apiKey", parcel$Contest$$4 .readString());
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "favouriteFilters", parcel$Contest$$4 .readString());
      module$Contest$$4 .timezone = parcel$Contest$$4 .readString();
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "pastMidnightDays", parcel$Contest$$4 .readInt());
      module$Contest$$4 .layoutType = parcel$Contest$$4 .readString();
      Boolean isShowFavourite$Contest$$0;
      // The first int is the null marker; only when it is not negative is the second int read, and
      // only 1 counts as true.
      if (parcel$Contest$$4 .readInt() < 0) {
        isShowFavourite$Contest$$0 = null;
      } else {
        isShowFavourite$Contest$$0 = parcel$Contest$$4 .readInt() == 1;
      }
      module$Contest$$4 .isShowFavourite = isShowFavourite$Contest$$0;
      InjectionUtil.setField(com.albelix.module.MFBookingModule.class, module$Contest$$4, "filters", parcel$Contest$$4 .readString());
      Boolean showActivityDensity$Contest$$0;
      if (parcel$Contest$$4 .readInt() < 0) {
        showActivityDensity$Contest$$0 = null;
      } else {
        showActivityDensity$Contest$$0 = parcel$Contest$$4 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$4, "showActivityDensity", showActivityDensity$Contest$$0);
      Boolean licenceCheckEnabled$Contest$$0;
      if (parcel$Contest$$4 .readInt() < 0) {
        licenceCheckEnabled$Contest$$0 = null;
      } else {
        licenceCheckEnabled$Contest$$0 = parcel$Contest$$4 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$4, "licenceCheckEnabled", licenceCheckEnabled$Contest$$0);
      Integer clubId$Contest$$5;
      if (parcel$Contest$$4 .readInt() < 0) {
        clubId$Contest$$5 = null;
      } else {
        clubId$Contest$$5 = parcel$Contest$$4 .readInt();
      }
      module$Contest$$4 .clubId = clubId$Contest$$5;
      InjectionUtil.setField(Module.class, module$Contest$$4, "helpUrl", parcel$Contest$$4 .readString());
      com.albelix.myfitapplib.model.Template template$Contest$$6;
      template$Contest$$6 = Template$$Parcelable.read(parcel$Contest$$4, identity$Contest$$6);
      module$Contest$$4 .facebookTemplate = template$Contest$$6;
      boolean modulePartOfApp$Contest$$0;
      // Any value other than 1 reads as false.
      modulePartOfApp$Contest$$0 = parcel$Contest$$4 .readInt() == 1;
      module$Contest$$4 .modulePartOfApp = modulePartOfApp$Contest$$0;
      String string$Contest$$2 = parcel$Contest$$4 .readString();
      Module.ModuleType moduleType$Contest$$7;
      // Null when no name was written; an unknown name makes Enum.valueOf throw
      // IllegalArgumentException.
      moduleType$Contest$$7 = ((string$Contest$$2 == null)?null:Enum.valueOf(Module.ModuleType.class, string$Contest$$2));
      module$Contest$$4 .type = moduleType$Contest$$7;
      Boolean hidePriceIfZero$Contest$$0;
      if (parcel$Contest$$4 .readInt() < 0) {
        hidePriceIfZero$Contest$$0 = null;
      } else {
        hidePriceIfZero$Contest$$0 = parcel$Contest$$4 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$4, "hidePriceIfZero", hidePriceIfZero$Contest$$0);
      module$Contest$$4 .param1 = parcel$Contest$$4 .readString();
      InjectionUtil.setField(Module.class, module$Contest$$4, "identityProviderId", parcel$Contest$$4 .readInt());
      module$Contest$$4 .name = parcel$Contest$$4 .readString();
      LoginSettings loginSettings$Contest$$1;
      loginSettings$Contest$$1 = LoginSettings$$Parcelable.read(parcel$Contest$$4, identity$Contest$$6);
      InjectionUtil.setField(Module.class, module$Contest$$4, "loginSettings", loginSettings$Contest$$1);
      Long id$Contest$$7;
      if (parcel$Contest$$4 .readInt() < 0) {
        id$Contest$$7 = null;
      } else {
        id$Contest$$7 = parcel$Contest$$4 .readLong();
      }
      module$Contest$$4 .id = id$Contest$$7;
      // Finally the module is stored under the key taken from the parcel, so later references to
      // that key in this pass resolve to it.
      identity$Contest$$6 .put(id$Contest$$6, module$Contest$$4);
    }
    return module$Contest$$4;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

}
