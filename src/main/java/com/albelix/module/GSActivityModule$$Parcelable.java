/*
 * Wraps a GSActivityModule so it can travel in an Android Parcel, using the Parceler runtime's
 * IdentityCollection to keep shared objects shared. writeToParcel starts a fresh identity map and
 * calls the static write. The write emits an identity key and then, the first time it meets an
 * instance, every field in a fixed sequence. The CREATOR's createFromParcel calls the static read,
 * which consumes that same sequence in the same order. Nested Template and LoginSettings values go
 * through their own wrappers with the same identity map, so key numbering stays consistent across
 * the whole object graph.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.Template$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// @formatter:off
public class GSActivityModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.GSActivityModule>
{

  /**
   * The wrapped module; getParcel hands it back unchanged and writeToParcel serializes it.
   */
  private com.albelix.module.GSActivityModule gSActivityModule$$0;

  public GSActivityModule$$Parcelable(com.albelix.module.GSActivityModule 
          gSActivityModule)
  {
    gSActivityModule$$0 = gSActivityModule;
  }

  @Override public void writeToParcel(Parcel parcel, int flags)
  {
    // A new IdentityCollection per top-level write means identity keys only deduplicate references
    // within this one parcel operation.
    write(gSActivityModule$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.albelix.module.GSActivityModule
          gSActivityModule, Parcel parcel, int flags, IdentityCollection
          identityCollection)
  {
    // getKey returns -1 for an instance not yet written; any other value means this object was
    // already emitted earlier in the same graph, so only its key is written and read returns the
    // earlier instance.
    int key = identityCollection.getKey(gSActivityModule);
    if (key != -1)
    {
      parcel.writeInt(key);
    }
    else
    {
      // put assigns the next key and records the instance before its fields are written, so a
      // nested object that refers back to this module writes just the key instead of recursing.
      parcel.writeInt(identityCollection.put(gSActivityModule));
      // Enums go out by name() and come back through valueOf, with a null string for a null field;
      // renaming a constant makes valueOf throw IllegalArgumentException on read.
      if (gSActivityModule.defaultGrouping == null)
      {
        parcel.writeString(null);
      }
      else
      {
        parcel.writeString(gSActivityModule.defaultGrouping.name());
      }
      if (gSActivityModule.expandMode == null)
      {
        parcel.writeString(null);
      }
      else
      {
        parcel.writeString(gSActivityModule.expandMode.name());
      }
      // Lists use a count prefix: null writes -1 and nothing else, an empty list writes 0, and
      // ["a", "b"] writes 2, "a", "b"; read treats any negative count as null.
      if (gSActivityModule.activityBlacklist == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.activityBlacklist.size());
        for (java.lang.String value : gSActivityModule.activityBlacklist)
        {
          parcel.writeString(value);
        }
      }
      if (gSActivityModule.activityTabs == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.activityTabs.size());
        for (java.lang.String value : gSActivityModule.activityTabs)
        {
          parcel.writeString(value);
        }
      }
      if (gSActivityModule.tabDefault == null)
      {
        parcel.writeString(null);
      }
      else
      {
        // name() is used rather than toString, so FAVORITES is written as "FAVORITES", not its
        // label "FAVS", matching Tab.valueOf on the read side.
        parcel.writeString(gSActivityModule.tabDefault.name());
      }
      if (gSActivityModule.activityTypeFilters == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.activityTypeFilters.size());
        for (java.lang.String value : gSActivityModule.activityTypeFilters)
        {
          parcel.writeString(value);
        }
      }
      if (gSActivityModule.defaultFilteredSites == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.defaultFilteredSites.size());
        for (java.lang.String value : gSActivityModule.defaultFilteredSites)
        {
          parcel.writeString(value);
        }
      }
      if (gSActivityModule.activitySiteFilters == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.activitySiteFilters.size());
        for (java.lang.String value : gSActivityModule.activitySiteFilters)
        {
          parcel.writeString(value);
        }
      }
      if (gSActivityModule.activityList == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(gSActivityModule.activityList.size());
        for (java.lang.String value : gSActivityModule.activityList)
        {
          parcel.writeString(value);
        }
      }
      // These Boolean fields are looked up on Module by field name through InjectionUtil, so
      // renaming them in Module breaks this at runtime rather than at compile time; null writes
      // -1, true writes 1 then 1, false writes 1 then 0.
      if (InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "showActivityDensity") == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "showActivityDensity")).booleanValue()) ? 1 : 0));
      }
      if (InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "licenceCheckEnabled") == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "licenceCheckEnabled")).booleanValue()) ? 1 : 0));
      }
      // clubId uses the same presence flag: null is -1, otherwise 1 followed by the int value.
      if (gSActivityModule.clubId == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(gSActivityModule.clubId);
      }
      // writeString carries null itself, so helpUrl needs no separate flag.
      parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, Module.class, gSActivityModule, "helpUrl")));
      // Passing the same identityCollection lets a template shared with another part of the graph
      // be written once and referenced by key afterwards.
      Template$$Parcelable.write(gSActivityModule.facebookTemplate, parcel, flags, identityCollection);
      // modulePartOfApp is a primitive boolean, so it has no null marker: 1 for true, 0 for false.
      parcel.writeInt(((gSActivityModule.modulePartOfApp) ? 1 : 0));
      if (gSActivityModule.type == null)
      {
        parcel.writeString(null);
      }
      else
      {
        parcel.writeString(gSActivityModule.type.name());
      }
      if (InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "hidePriceIfZero") == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, Module.class, gSActivityModule, "hidePriceIfZero")).booleanValue()) ? 1 : 0));
      }
      parcel.writeString(gSActivityModule.param1);
      // identityProviderId is fetched as a primitive int (Integer.TYPE) and written without a null
      // marker.
      parcel.writeInt(((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, Module.class, gSActivityModule, "identityProviderId")).intValue());
      parcel.writeString(gSActivityModule.name);
      LoginSettings$$Parcelable.write(((LoginSettings) InjectionUtil.getField(LoginSettings.class, Module.class, gSActivityModule, "loginSettings")), parcel, flags, identityCollection);
      // id is flagged like clubId but its value is widened to a long, and read restores it with
      // readLong.
      if (gSActivityModule.id == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeLong(((long) gSActivityModule.id));
      }
    }
  }

  /**
   * Returns the wrapped instance, either the one passed to the constructor or the one built by
   * CREATOR.
   */
  @Override public com.albelix.module.GSActivityModule getParcel()
  {
    return gSActivityModule$$0;
  }

  /**
   * Rebuilds a module from the parcel; every read here must stay in the exact order of the writes
   * in write, because the parcel has no field names and one shifted read misaligns all later
   * fields.
   */
  public static com.albelix.module.GSActivityModule read(Parcel parcel, 
          IdentityCollection identityCollection)
  {
    int key = parcel.readInt();
    // A key already in the map means the writer emitted only a reference, so the previously built
    // instance is returned; a reserved but not yet filled slot means construction is still in
    // progress for that key, which is reported as a loop.
    if (identityCollection.containsKey(key))
    {
      if (identityCollection.isReserved(key))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.albelix.module.GSActivityModule) identityCollection.get(key);
    }
    // The instance is created with the no-argument constructor and stored under a fresh
    // reservation before any field is read, so back-references met while reading nested templates
    // or login settings resolve to this same object.
    int reservation = identityCollection.reserve();
    com.albelix.module.GSActivityModule gSActivityModule = new com.albelix.module.GSActivityModule();
    identityCollection.put(reservation, gSActivityModule);
    java.lang.String defaultGroupingName = parcel.readString();
    gSActivityModule.defaultGrouping = ((defaultGroupingName == null) ? null : 
            com.albelix.module.GSActivityModule.ListGrouping.valueOf(defaultGroupingName));
    java.lang.String expandModeName = parcel.readString();
    gSActivityModule.expandMode = ((expandModeName == null) ? null : 
            com.albelix.module.GSActivityModule.ExpandMode.valueOf(expandModeName));
    // A negative count restores null; otherwise the ArrayList is presized to the count and filled
    // in the order written, e.g. 2, "a", "b" becomes ["a", "b"].
    int blacklistCount = parcel.readInt();
    java.util.ArrayList blacklist;
    if (blacklistCount < 0)
    {
      blacklist = null;
    }
    else
    {
      blacklist = new java.util.ArrayList(blacklistCount);
      for (int index = 0; index < blacklistCount; index++)
      {
        java.lang.String value = parcel.readString();
        blacklist.add(value);
      }
    }
    gSActivityModule.activityBlacklist = blacklist;
    int tabsCount = parcel.readInt();
    java.util.ArrayList tabs;
    if (tabsCount < 0)
    {
      tabs = null;
    }
    else
    {
      tabs = new java.util.ArrayList(tabsCount);
      for (int index = 0; index < tabsCount; index++)
      {
        java.lang.String value = parcel.readString();
        tabs.add(value);
      }
    }
    gSActivityModule.activityTabs = tabs;
    java.lang.String tabDefaultName = parcel.readString();
    gSActivityModule.tabDefault = ((tabDefaultName == null) ? null : 
            com.albelix.module.GSActivityModule.Tab.valueOf(tabDefaultName));
    int typeFiltersCount = parcel.readInt();
    java.util.ArrayList typeFilters;
    if (typeFiltersCount < 0)
    {
      typeFilters = null;
    }
    else
    {
      typeFilters = new java.util.ArrayList(typeFiltersCount);
      for (int index = 0; index < typeFiltersCount; index++)
      {
        java.lang.String value = parcel.readString();
        typeFilters.add(value);
      }
    }
    gSActivityModule.activityTypeFilters = typeFilters;
    int defaultSitesCount = parcel.readInt();
    java.util.ArrayList defaultSites;
    if (defaultSitesCount < 0)
    {
      defaultSites = null;
    }
    else
    {
      defaultSites = new java.util.ArrayList(defaultSitesCount);
      for (int index = 0; index < defaultSitesCount; index++)
      {
        java.lang.String value = parcel.readString();
        defaultSites.add(value);
      }
    }
    gSActivityModule.defaultFilteredSites = defaultSites;
    int siteFiltersCount = parcel.readInt();
    java.util.ArrayList siteFilters;
    if (siteFiltersCount < 0)
    {
      siteFilters = null;
    }
    else
    {
      siteFilters = new java.util.ArrayList(siteFiltersCount);
      for (int index = 0; index < siteFiltersCount; index++)
      {
        java.lang.String value = parcel.readString();
        siteFilters.add(value);
      }
    }
    gSActivityModule.activitySiteFilters = siteFilters;
    int activityListCount = parcel.readInt();
    java.util.ArrayList activityList;
    if (activityListCount < 0)
    {
      activityList = null;
    }
    else
    {
      activityList = new java.util.ArrayList(activityListCount);
      for (int index = 0; index < activityListCount; index++)
      {
        java.lang.String value = parcel.readString();
        activityList.add(value);
      }
    }
    gSActivityModule.activityList = activityList;
    // The first int is the presence flag written by write; only when it is not negative is a
    // second int read, where 1 means true and anything else false.
    Object showActivityDensity;
    if (parcel.readInt() < 0)
    {
      showActivityDensity = null;
    }
    else
    {
      showActivityDensity = ((parcel.readInt() == 1) ? true : false);
    }
    InjectionUtil.setField(Module.class, gSActivityModule, "showActivityDensity", showActivityDensity);
    Object licenceCheckEnabled;
    if (parcel.readInt() < 0)
    {
      licenceCheckEnabled = null;
    }
    else
    {
      licenceCheckEnabled = ((parcel.readInt() == 1) ? true : false);
    }
    InjectionUtil.setField(Module.class, gSActivityModule, "licenceCheckEnabled", licenceCheckEnabled);
    // The flag and value are two separate readInt calls evaluated left to right, matching the -1
    // or 1-then-value layout from write.
    gSActivityModule.clubId = ((parcel.readInt() < 0) ? null : parcel.readInt());
    InjectionUtil.setField(Module.class, gSActivityModule, "helpUrl", parcel.readString());
    // Reads the nested template with the shared identity map, so it may come back as an instance
    // already built earlier in this parcel.
    gSActivityModule.facebookTemplate = Template$$Parcelable.read(parcel, identityCollection);
    gSActivityModule.modulePartOfApp = parcel.readInt()==1;
    java.lang.String typeName = parcel.readString();
    gSActivityModule.type = ((typeName == null) ? null : 
            Module.ModuleType.valueOf(typeName));
    Object hidePriceIfZero;
    if (parcel.readInt() < 0)
    {
      hidePriceIfZero = null;
    }
    else
    {
      hidePriceIfZero = ((parcel.readInt() == 1) ? true : false);
    }
    InjectionUtil.setField(Module.class, gSActivityModule, "hidePriceIfZero", hidePriceIfZero);
    gSActivityModule.param1 = parcel.readString();
    // The int is boxed when passed to setField, which stores it into the primitive field
    // identityProviderId on Module.
    InjectionUtil.setField(Module.class, gSActivityModule, "identityProviderId", parcel.readInt());
    gSActivityModule.name = parcel.readString();
    InjectionUtil.setField(Module.class, gSActivityModule, "loginSettings", LoginSettings$$Parcelable.read(parcel, identityCollection));
    gSActivityModule.id = ((parcel.readInt() < 0) ? null : parcel.readLong());
    // Records the finished instance under the key read at the start, so later references to that
    // key in the same parcel return it.
    identityCollection.put(key, gSActivityModule);
    return gSActivityModule;
  }

  @Override public int describeContents()
  {
    // 0 signals that the parcel contents hold no special objects such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<com.albelix.module.GSActivityModule$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.module.GSActivityModule$$Parcelable>()
  {


    @Override public com.albelix.module.GSActivityModule$$Parcelable 
            createFromParcel(Parcel parcel)
    {
      // Each unparcel starts with an empty identity map, mirroring writeToParcel.
      return new com.albelix.module.GSActivityModule$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public com.albelix.module.GSActivityModule$$Parcelable[] 
            newArray(int size)
    {
      // Required by the Parcelable.Creator contract for arrays of wrappers; elements start out
      // null.
      return new com.albelix.module.GSActivityModule$$Parcelable[size];
    }
  } ;
}
