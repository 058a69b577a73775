/*
 * Holds the settings of an activity module on top of the fields Module provides: six string lists,
 * a default tab, a grouping and an expand mode. The JSON constructor runs readIO, which lets
 * Module read its part first and then fills these fields. Where a key is missing or malformed,
 * readIO falls back to a default or leaves the list untouched. The enums convert between their
 * constants and text labels, and the @Parcel annotation lets Parceler move instances through the
 * wrapper that writes these fields to an Android Parcel.
 */
package com.albelix.module;

import com.albelix.gsClass.modal.GSLoginSettings;
import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class GSActivityModule extends Module implements JSONReadable {

    /**
     * The lists start empty and readIO appends to them, so a second readIO call on the same object
     * adds the same entries again.
     */
    public List<String> activityTabs = new ArrayList<String>();
    public List<String> activitySiteFilters = new ArrayList<String>();
    public List<String> activityTypeFilters = new ArrayList<String>();
    public List<String> defaultFilteredSites = new ArrayList<String>();
    public List<String> activityBlacklist = new ArrayList<String>();
    public List<String> activityList = new ArrayList<String>();
    public Tab tabDefault;
    public ListGrouping defaultGrouping;
    public ExpandMode expandMode;

    /**
     * Used by the parcel reader, which creates the instance empty and then assigns every field.
     */
    public GSActivityModule() {
    }

    public GSActivityModule (JSONObject jsonObject) throws IOException, JSONException {
        super();
        // readIO is final, so the constructor always runs this class's parsing and cannot reach a
        // subclass override.
        readIO(jsonObject);
    }

    @Override
    public final void readIO (JSONObject jsonObject) throws IOException, JSONException {
        // Module's own fields are read first; an exception from it stops this method before any of
        // the fields below are set.
        super.readIO(jsonObject);

        try {
            // valueOf is case-sensitive, so "TYPES" gives TYPES, while "types" or any other
            // unknown text throws and falls back to SITES, as does a missing key.
            String defaultGrouping = jsonObject.optString("defaultGrouping", "SITES");
            this.defaultGrouping = ListGrouping.valueOf(defaultGrouping);
        } catch (IllegalArgumentException e) {
            this.defaultGrouping = ListGrouping.SITES;
        }

        try {
            // Login settings go into the GSLoginSettings singleton, not into this object; a
            // missing or non-object "loginSettings" is ignored.
            JSONObject loginSettingsBase = jsonObject.getJSONObject("loginSettings");
            GSLoginSettings.getInstance().readFromJson(loginSettingsBase);
        } catch (JSONException exception) {
        }

        try {
            // optJSONArray returns null for a missing or non-array "tabs", and the resulting
            // failure on length() is caught, leaving activityTabs as it was.
            JSONArray activityTabs = jsonObject.optJSONArray("tabs");
            int maxActivityTabs = activityTabs.length();
            // If reading an element fails partway, the entries added before it remain in the list.
            for (int index = 0; index < maxActivityTabs; index++) {
                String activityTabString = activityTabs.getString(index);
                if (activityTabString != null) {
                    this.activityTabs.add(activityTabString);
                }
            }
        } catch (Exception exception) {
        }

        try {
            // Each of these blocks looks up "activityScope" again; without it, or without the
            // inner array, that list keeps its previous contents.
            JSONArray activityTypeFilters = jsonObject.getJSONObject("activityScope").getJSONArray("typeFilter");
            int maxActivityTypeFilters = activityTypeFilters.length();
            for (int index = 0; index < maxActivityTypeFilters; index++) {
                String activityTypeFilterString = activityTypeFilters.getString(index);
                if (activityTypeFilterString != null) {
                    this.activityTypeFilters.add(activityTypeFilterString);
                }
            }
        } catch (Exception exception) {
        }

        try {
            JSONArray activitySiteFilters = jsonObject.getJSONObject("activityScope").getJSONArray("siteFilter");
            int maxActivitySiteFilters = activitySiteFilters.length();
            for (int index = 0; index < maxActivitySiteFilters; index++) {
                String activitySiteFilterString = activitySiteFilters.getString(index);
                if (activitySiteFilterString != null) {
                    this.activitySiteFilters.add(activitySiteFilterString);
                }
            }
        } catch (Exception exception) {
        }

        try {
            JSONArray defaultFilteredSites = jsonObject.getJSONObject("activityScope").getJSONArray("siteDefaultFilter");
            int maxDefaultFilteredSites = defaultFilteredSites.length();
            for (int index = 0; index < maxDefaultFilteredSites; index++) {
                String defaultFilteredSitesStrings = defaultFilteredSites.getString(index);
                if (defaultFilteredSitesStrings != null) {
                    this.defaultFilteredSites.add(defaultFilteredSitesStrings);
                }
            }
        } catch (Exception exception) {
        }

        try {
            JSONArray activityBlacklist = jsonObject.getJSONObject("activityScope").getJSONArray("activityBlacklist");
            int maxActivityBlacklist = activityBlacklist.length();
            for (int index = 0; index < maxActivityBlacklist; index++) {
                String activityBlacklistStrings = activityBlacklist.getString(index);
                if (activityBlacklistStrings != null) {
                    this.activityBlacklist.add(activityBlacklistStrings);
                }
            }
        } catch (Exception exception) {
        }

        try {
            JSONArray activityList = jsonObject.getJSONObject("activityScope").getJSONArray("activityList");
            int maxActivityList = activityList.length();
            for (int index = 0; index < maxActivityList; index++) {
                String activityListStrings = activityList.getString(index);
                if (activityListStrings != null) {
                    this.activityList.add(activityListStrings);
                }
            }
        } catch (Exception exception) {
        }

        // The key here is lowercase "tabdefault"; a missing key yields "DISCOVERY".
        String tabDefault = jsonObject.optString("tabdefault", Tab.DISCOVERY.name());
        // fromString matches the label, not the constant name, ignoring case: "favs" gives
        // FAVORITES, but "FAVORITES" or any unknown text gives null rather than DISCOVERY.
        this.tabDefault = Tab.fromString(tabDefault);

        try {
            String expandMode = jsonObject.optString("expandMode", ExpandMode.EXPAND_ALL.name());
            // Same pattern as defaultGrouping: a missing key or an unknown or wrongly cased name
            // ends as EXPAND_ALL.
            this.expandMode = ExpandMode.valueOf(expandMode);
        } catch (IllegalArgumentException e) {
            this.expandMode = ExpandMode.EXPAND_ALL;
        }
    }

    public ListGrouping getDefaultGrouping() {
        return defaultGrouping;
    }

    public void setDefaultGrouping(ListGrouping defaultGrouping) {
        this.defaultGrouping = defaultGrouping;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made by the caller show up
     * here.
     */
    public List<String> getActivityTabs() {
        return activityTabs;
    }

    /**
     * The setters accept any value, including null, which the parcel wrapper then writes as a -1
     * count.
     */
    public void setActivityTabs(List<String> activityTabs) {
        this.activityTabs = activityTabs;
    }

    public Tab getTabDefault() {
        return tabDefault;
    }

    public void setTabDefault(Tab tabDefault) {
        this.tabDefault = tabDefault;
    }

    public List<String> getActivitySiteFilters() {
        return activitySiteFilters;
    }

    public void setActivitySiteFilters(List<String> activitySiteFilters) {
        this.activitySiteFilters = activitySiteFilters;
    }

    public List<String> getActivityTypeFilters() {
        return activityTypeFilters;
    }

    public void setActivityTypeFilters(List<String> activityTypeFilters) {
        this.activityTypeFilters = activityTypeFilters;
    }

    public List<String> getDefaultFilteredSites() {
        return defaultFilteredSites;
    }

    public void setDefaultFilteredSites(List<String> defaultFilteredSites) {
        this.defaultFilteredSites = defaultFilteredSites;
    }

    public List<String> getActivityBlacklist() {
        return activityBlacklist;
    }

    public void setActivityBlacklist(List<String> activityBlacklist) {
        this.activityBlacklist = activityBlacklist;
    }

    public List<String> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<String> activityList) {
        this.activityList = activityList;
    }

    public ExpandMode getExpandMode() {
        return expandMode;
    }

    public void setExpandMode(ExpandMode expandMode) {
        this.expandMode = expandMode;
    }

    /**
     * The label of each constant equals its name, so toString and name() give the same text.
     */
    public enum ListGrouping {
        SITES("SITES"),
        TYPES("TYPES");

        private String text;

        ListGrouping(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    public enum Tab {
        /**
         * Labels differ from constant names here: through toString, FAVORITES shows as "FAVS" and
         * MY_BOOKINGS as "MYBOOKINGS", while name() and valueOf use the constant names.
         */
        DISCOVERY("DISCOVERY"), FAVORITES("FAVS"), MY_BOOKINGS("MYBOOKINGS");

        private final String name;

        Tab(String s) {
            name = s;
        }

        /**
         * Linear, case-insensitive search over the labels; returns null for null input or no
         * match.
         */
        public static Tab fromString(String text) {
            if (text != null) {
                for (Tab tab : Tab.values()) {
                    if (text.equalsIgnoreCase(tab.name)) {
                        return tab;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Labels equal the constant names, so the parcel's name()/valueOf round trip and toString
     * agree.
     */
    public enum ExpandMode {
        EXPAND_ALL("EXPAND_ALL"),
        COLLAPSE_ALL("COLLAPSE_ALL"),
        NONE("NONE");

        private final String text;

        ExpandMode(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }
}
