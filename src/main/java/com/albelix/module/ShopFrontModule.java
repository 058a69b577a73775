/*
 * A Module subtype describing a shop front: an id, a URL, whether discovery is on and which tab
 * opens first. The optional keys are read from JSON after the shared Module fields, and the class
 * is marked @Parcel for its wrapper. Tab maps display strings back to constants, and
 * getActivityTabs lists both tabs.
 */
package com.albelix.module;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ShopFrontModule extends Module {


    /**
     * Each constant holds a string equal to its own name, and toString returns it. fromString
     * matches case-insensitively, so "list" gives LIST, and it returns null for null or unmatched
     * text.
     */
    public enum Tab {
        DISCOVERY("DISCOVERY"),
        LIST("LIST");
        private final String name;

        private Tab(String s) {
            name = s;
        }

        public static Tab fromString(String text) {
            if (text != null) {
                for (Tab b : Tab.values()) {
                    if (text.equalsIgnoreCase(b.name)) {
                        return b;
                    }
                }
            }
            return null;
        }

        public String toString() {
            return this.name;
        }
    }

    public String url;
    public String shopFrontId;

    /**
     * Stays false when the JSON has no readable "discoveryEnabled".
     */
    public boolean discoveryEnabled = false;

    public ShopFrontModule(){

    }

    /**
     * Passes the module type on to Module; the other fields keep their defaults.
     */
    public ShopFrontModule(ModuleType moduleType) {
        super(moduleType);
    }

    public ShopFrontModule(JSONObject jsonObject) throws IOException, JSONException {

        readIO(jsonObject);

    }

    public Tab tabDefault;

    /**
     * Each key is optional: a missing or mistyped "shopfrontId" or "discoveryEnabled" leaves the
     * current value. The url field is not read here and keeps whatever it held.
     */
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {

        super.readIO(jsonObject);

        if (jsonObject != null) {


            try {
                this.setShopFrontId(jsonObject.getString("shopfrontId"));

            } catch (JSONException e) {

            }

            try {
                this.setDiscoveryEnabled(jsonObject.getBoolean("discoveryEnabled"));
            } catch (JSONException e) {

            }
        }

        // An absent "tabdefault" falls back to "LIST", which gives Tab.LIST. Unmatched text gives
        // null rather than a default.
        tabDefault = Tab.fromString(jsonObject.optString("tabdefault", Tab.LIST.toString()));


    }


    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setShopFrontId(String shopFrontId) {
        this.shopFrontId = shopFrontId;
    }

    public String getShopFrontId() {
        return shopFrontId;
    }

    public void setDiscoveryEnabled(boolean discoveryEnabled) {
        this.discoveryEnabled = discoveryEnabled;
    }

    public boolean isDiscoveryEnabled() {
        return discoveryEnabled;
    }

    /**
     * Builds a new list on each call, with LIST before DISCOVERY, no matter what discoveryEnabled
     * or tabDefault hold.
     */
    public List<String> getActivityTabs() {
        List<String> tabsList = new ArrayList<String>();
        tabsList.add(Tab.LIST.toString());
        tabsList.add(Tab.DISCOVERY.toString());
        return tabsList;
    }

    public Tab getTabDefault() {
        return tabDefault;
    }

    public void setTabDefault(Tab tabDefault) {
        this.tabDefault = tabDefault;
    }

}
