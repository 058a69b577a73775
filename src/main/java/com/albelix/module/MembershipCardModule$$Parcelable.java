/*
 * Writes a MembershipCardModule to an Android Parcel and reads it back, tracking already-seen
 * objects in an IdentityCollection so each instance is encoded once per pass. The two subclass
 * strings come first, then the fields declared on Module. Nested Template and LoginSettings values
 * are passed to their own write/read along with the same collection. write and read must stay in
 * lockstep, with each field at the same position and of the same type, since the parcel carries no
 * field names.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MembershipCardModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.MembershipCardModule>
{

  /**
   * The module this wrapper carries; getParcel returns it unchanged.
   */
  private com.albelix.module.MembershipCardModule module$Contest$$2;

  public MembershipCardModule$$Parcelable(com.albelix.module.MembershipCardModule module$Contest$$3) {
    module$Contest$$2 = module$Contest$$3;
  }

  @Override
  public void writeToParcel(Parcel parcel$Contest$$4, int flags$Contest$$2) {
    // Each top-level write starts a new IdentityCollection, so repeated references are collapsed
    // only inside this parcel.
    write(module$Contest$$2, parcel$Contest$$4, flags$Contest$$2, new IdentityCollection());
  }

  public static void write(com.albelix.module.MembershipCardModule module$Contest$$5, Parcel parcel$Contest$$5, int flags$Contest$$3, IdentityCollection identity$Contest$$3) {
    // -1 means not yet written in this pass; any other key is written alone as a back-reference
    // and no fields follow.
    int id$Contest$$3 = identity$Contest$$3.getKey(module$Contest$$5);
    if (id$Contest$$3 != -1) {
      parcel$Contest$$5 .writeInt(id$Contest$$3);
    } else {
      // Registering the module before its fields are written makes a cycle back to it end as a key
      // instead of infinite recursion.
      id$Contest$$3 = identity$Contest$$3.put(module$Contest$$5);
      parcel$Contest$$5 .writeInt(id$Contest$$3);
      // Private fields are read by name through InjectionUtil; the name strings must match the
      // declarations in MembershipCardModule or Module.
      parcel$Contest$$5 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MembershipCardModule.class, module$Contest$$5, "bannerImage"));
      parcel$Contest$$5 .writeString(InjectionUtil.<java.lang.String>getField(String.class, com.albelix.module.MembershipCardModule.class, module$Contest$$5, "codeDisplayType"));
      // Nullable Boolean encoding: -1 for null, otherwise 1 and then 1 for true or 0 for false, so
      // TRUE takes two ints and null takes one.
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "showActivityDensity") == null) {
        parcel$Contest$$5 .writeInt(-1);
      } else {
        parcel$Contest$$5 .writeInt(1);
        parcel$Contest$$5 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "showActivityDensity"))?1:0));
      }
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "licenceCheckEnabled") == null) {
        parcel$Contest$$5 .writeInt(-1);
      } else {
        parcel$Contest$$5 .writeInt(1);
        parcel$Contest$$5 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "licenceCheckEnabled"))?1:0));
      }
      if (module$Contest$$5 .clubId == null) {
        parcel$Contest$$5 .writeInt(-1);
      } else {
        parcel$Contest$$5 .writeInt(1);
        parcel$Contest$$5 .writeInt(module$Contest$$5 .clubId);
      }
      parcel$Contest$$5 .writeString(InjectionUtil.<java.lang.String>getField(String.class, Module.class, module$Contest$$5, "helpUrl"));
      // Template is handed the shared IdentityCollection, so a template reached twice in the same
      // parcel is written only once.
      Template$$Parcelable.write(module$Contest$$5 .facebookTemplate, parcel$Contest$$5, flags$Contest$$3, identity$Contest$$3);
      parcel$Contest$$5 .writeInt(((module$Contest$$5 .modulePartOfApp)?1:0));
      Module.ModuleType moduleType$Contest$$2 = module$Contest$$5 .type;
      // ModuleType travels as its constant name, or as a null string when unset.
      parcel$Contest$$5 .writeString(((moduleType$Contest$$2 == null)?null:module$Contest$$5 .type.name()));
      if (InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "hidePriceIfZero") == null) {
        parcel$Contest$$5 .writeInt(-1);
      } else {
        parcel$Contest$$5 .writeInt(1);
        parcel$Contest$$5 .writeInt(((InjectionUtil.<Boolean>getField(Boolean.class, Module.class, module$Contest$$5, "hidePriceIfZero"))?1:0));
      }
      parcel$Contest$$5 .writeString(module$Contest$$5 .param1);
      parcel$Contest$$5 .writeInt(InjectionUtil.<Integer>getField(int.class, Module.class, module$Contest$$5, "identityProviderId"));
      parcel$Contest$$5 .writeString(module$Contest$$5 .name);
      LoginSettings$$Parcelable.write(InjectionUtil.<LoginSettings>getField(LoginSettings.class, Module.class, module$Contest$$5, "loginSettings"), parcel$Contest$$5, flags$Contest$$3, identity$Contest$$3);
      // The Long id is marked like the Booleans, then written with writeLong.
      if (module$Contest$$5 .id == null) {
        parcel$Contest$$5 .writeInt(-1);
      } else {
        parcel$Contest$$5 .writeInt(1);
        parcel$Contest$$5 .writeLong(module$Contest$$5 .id);
      }
    }
  }

  @Override
  public com.albelix.module.MembershipCardModule getParcel() {
    return module$Contest$$2;
  }

  /**
   * Static CREATOR that Android looks up to rebuild the wrapper; it reads with a fresh
   * IdentityCollection to match writeToParcel.
   */
  public final static Creator<MembershipCardModule$$Parcelable> CREATOR = new Creator<MembershipCardModule$$Parcelable>() {


    @Override
    public MembershipCardModule$$Parcelable createFromParcel(Parcel parcel$Contest$$2) {
      return new MembershipCardModule$$Parcelable(read(parcel$Contest$$2, new IdentityCollection()));
    }

    @Override
    public MembershipCardModule$$Parcelable[] newArray(int size) {
      return new MembershipCardModule$$Parcelable[size];
    }
  }
  ;

  public static com.albelix.module.MembershipCardModule read(Parcel parcel$Contest$$1, IdentityCollection identity$Contest$$2) {
    com.albelix.module.MembershipCardModule module$Contest$$0;
    // Key written by write; if the collection already holds it, the module was rebuilt earlier in
    // this pass and is returned without reading fields.
    int id$Contest$$2 = parcel$Contest$$1 .readInt();
    if (identity$Contest$$2 .containsKey(id$Contest$$2)) {
      // A reserved key with no finished instance behind it stops reading with
      // ParcelerRuntimeException instead of returning an incomplete object.
      if (identity$Contest$$2 .isReserved(id$Contest$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
          "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.albelix.module.MembershipCardModule) identity$Contest$$2 .get(id$Contest$$2));
    } else {
      // The new module is put under a reserved key before its fields are read, so nested reads
      // referring back to it get this instance.
      int reservation$Contest$$0 = identity$Contest$$2 .reserve();
      // Defaults set by the no-arg constructor are replaced by whatever the parcel holds, null
      // included.
      module$Contest$$0 = new com.albelix.module.MembershipCardModule();
      identity$Contest$$2 .put(reservation$Contest$$0, module$Contest$$0);
      InjectionUtil.setField(com.albelix.module.MembershipCardModule.class, module$Contest$$0, "bannerImage", parcel$Contest$$1 .readString());
      InjectionUtil.setField(com.albelix.module.MembershipCardModule.class, module$Contest$$0, "codeDisplayType", parcel$Contest$$1 .readString());
      Boolean showActivityDensity$Contest$$0;
      // The marker is read first; the value int is consumed only when the marker is not negative,
      // and only 1 maps to true, which keeps the reads aligned with write.
      if (parcel$Contest$$1 .readInt() < 0) {
        showActivityDensity$Contest$$0 = null;
      } else {
        showActivityDensity$Contest$$0 = parcel$Contest$$1 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$0, "showActivityDensity", showActivityDensity$Contest$$0);
      Boolean licenceCheckEnabled$Contest$$0;
      if (parcel$Contest$$1 .readInt() < 0) {
        licenceCheckEnabled$Contest$$0 = null;
      } else {
        licenceCheckEnabled$Contest$$0 = parcel$Contest$$1 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$0, "licenceCheckEnabled", licenceCheckEnabled$Contest$$0);
      Integer clubId$Contest$$2;
      if (parcel$Contest$$1 .readInt() < 0) {
        clubId$Contest$$2 = null;
      } else {
        clubId$Contest$$2 = parcel$Contest$$1 .readInt();
      }
      module$Contest$$0 .clubId = clubId$Contest$$2;
      InjectionUtil.setField(Module.class, module$Contest$$0, "helpUrl", parcel$Contest$$1 .readString());
      com.albelix.myfitapplib.model.Template template$Contest$$2;
      template$Contest$$2 = Template$$Parcelable.read(parcel$Contest$$1, identity$Contest$$2);
      module$Contest$$0 .facebookTemplate = template$Contest$$2;
      boolean modulePartOfApp$Contest$$0;
      // Only 1 reads as true; the flag has no null marker.
      modulePartOfApp$Contest$$0 = parcel$Contest$$1 .readInt() == 1;
      module$Contest$$0 .modulePartOfApp = modulePartOfApp$Contest$$0;
      String string$Contest$$0 = parcel$Contest$$1 .readString();
      Module.ModuleType moduleType$Contest$$3;
      // A null string restores a null type; a name with no matching ModuleType constant makes
      // Enum.valueOf throw IllegalArgumentException.
      moduleType$Contest$$3 = ((string$Contest$$0 == null)?null:Enum.valueOf(Module.ModuleType.class, string$Contest$$0));
      module$Contest$$0 .type = moduleType$Contest$$3;
      Boolean hidePriceIfZero$Contest$$0;
      if (parcel$Contest$$1 .readInt() < 0) {
        hidePriceIfZero$Contest$$0 = null;
      } else {
        hidePriceIfZero$Contest$$0 = parcel$Contest$$1 .readInt() == 1;
      }
      InjectionUtil.setField(Module.class, module$Contest$$0, "hidePriceIfZero", hidePriceIfZero$Contest$$0);
      module$Contest$$0 .param1 = parcel$Contest$$1 .readString();
      InjectionUtil.setField(Module.class, module$Contest$$0, "identityProviderId", parcel$Contest$$1 .readInt());
      module$Contest$$0 .name = parcel$Contest$$1 .readString();
      LoginSettings loginSettings$Contest$$0;
      loginSettings$Contest$$0 = LoginSettings$$Parcelable.read(parcel$Contest$$1, identity$Contest$$2);
      InjectionUtil.setField(Module.class, module$Contest$$0, "loginSettings", loginSettings$Contest$$0);
      Long id$Contest$$3;
      if (parcel$Contest$$1 .readInt() < 0) {
        id$Contest$$3 = null;
      } else {
        id$Contest$$3 = parcel$Contest$$1 .readLong();
      }
      module$Contest$$0 .id = id$Contest$$3;
      // The finished module is also recorded under the parcel's key, so later back-references in
      // this pass find it.
      identity$Contest$$2 .put(id$Contest$$2, module$Contest$$0);
    }
    return module$Contest$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so the contents flags are zero.
    return 0;
  }

}
