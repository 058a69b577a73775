/*
 * Holds one event type for the event list and detail screens. It is built either from one JSON
 * object of the API's data array or, starting empty, by Parceler when rebuilt from a Parcel. The
 * JSON constructor reads each key in its own try block, so a missing or mistyped key leaves only
 * that field at its default and never stops construction. The stylesheet fields are not in the
 * per-item JSON; the request sets them afterwards, and getCssPath joins them.
 */
package com.albelix.eventTypeList;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * FIELD serialization makes Parceler read and write the fields directly, which is why
 * Event$$Parcelable accesses them by name and why the no-argument constructor must stay.
 */
@Parcel(Parcel.Serialization.FIELD)
public class Event {

    /**
     * Intent extra key under which the detail screen looks for a wrapped Event.
     */
    public static final String PARCEL_KEY = "News_PARCEL_KEY";

    protected String id;
    protected String name;
    protected String shortDescription;
    protected String image;


    protected String longDescription;
    protected String color;
    protected String eventSource;
    /**
     * This field has no default and nothing in the JSON constructor sets it, so it stays null
     * unless Parceler restores a value.
     */
    Boolean featuredImageAuto;

    /**
     * Defaults to false, so an absent JSON key yields false rather than null.
     */
    protected Boolean isShowFavourite = false;

    protected String eventTypeDetailUrl;
    /**
     * Starts as an empty string, so getEventTypeUrl returns "" rather than null when the JSON has
     * no links.events.href.
     */
    protected String eventTypeUrl = "";

    protected EventTypeCategory category;


    protected String defaultCssUrl;
    protected String cssBaseUrl;

    public Event() {
    }

    public Event(JSONObject jsonObject) {

        try {
            setId(jsonObject.getString("id"));
        } catch (Exception e) {
        }

        try {
            // org.json's getJSONObject throws when the key is absent or is not an object, so a
            // missing "links" or "events" ends in the catch and leaves eventTypeUrl at "".
            JSONObject linksObject = jsonObject.getJSONObject("links");
            if (linksObject != null) {
                JSONObject eventTypeUrlObj = linksObject.getJSONObject("events");
                if (eventTypeUrlObj != null) {
                    setEventTypeUrl(eventTypeUrlObj.getString("href"));
                }
            }
        } catch (Exception e) {
        }




        try {
            // The detail URL comes from the nested object's href, so a JSON shape of self
            // containing href fills eventTypeDetailUrl.
            JSONObject selfObj = jsonObject.getJSONObject("self");
            if (selfObj != null) {
                setEventTypeDetailUrl(selfObj.getString("href"));
            }
        } catch (Exception e) {
        }


        try {
            Boolean isShowFav = jsonObject.getBoolean("isShowFavourite");
            if(isShowFav != null){
                setShowFavourite(isShowFav);
            }
        } catch (Exception e) {
        }

        try {
            setName(jsonObject.getString("name"));
        } catch (Exception e) {
        }
        try {
            setShortDescription(jsonObject.getString("shortDescription"));
        } catch (Exception e) {
        }
        try {
            setImage(jsonObject.getString("image"));
        } catch (Exception e) {
        }
        try {
            setLongDescription(jsonObject.getString("longDescription"));
        } catch (Exception e) {
        }

        try {
            setEventSource(jsonObject.getString("eventSource"));
        } catch (Exception e){
        }

        try {
            setColor(jsonObject.getString("color"));
        } catch (Exception e){
        }

        // Unlike the other keys, a failure while building the category is printed as a stack
        // trace; the category then stays null.
        try {
            JSONObject groupJson = jsonObject.getJSONObject("category");
            if(groupJson != null) {
                category = new EventTypeCategory(groupJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Preferences.getActiveHost(App.instance());

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public EventTypeCategory getCategory() {
        return category;
    }

    public void setCategory(EventTypeCategory category) {
        this.category = category;
    }

    public Boolean getShowFavourite() {
        return isShowFavourite;
    }

    public void setShowFavourite(Boolean showFavourite) {
        isShowFavourite = showFavourite;
    }

    public String getEventTypeUrl() {
        return eventTypeUrl;
    }

    public void setEventTypeDetailUrl(String eventTypeDetailUrl) {
        this.eventTypeDetailUrl = eventTypeDetailUrl;
    }

    public String getEventTypeDetailUrl() {
        return eventTypeDetailUrl;
    }

    public void setEventTypeUrl(String eventTypeUrl) {
        this.eventTypeUrl = eventTypeUrl;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    /**
     * Backed by cssBaseUrl, which the list request fills from config.baseUrl.
     */
    public String getEventBaseUrl() {
        return cssBaseUrl;
    }

    public void setEventBaseUrl(String eventBaseUrl) {
        this.cssBaseUrl = eventBaseUrl;
    }

    public String getDefaultCssUrl() {
        return defaultCssUrl;
    }

    public void setDefaultCssUrl(String defaultCssUrl) {
        this.defaultCssUrl = defaultCssUrl;
    }


    /**
     * Returns null when no default stylesheet is set; otherwise the base URL is put in front, so
     * base "/static/" with default "main.css" gives "/static/main.css".
     */
    public String getCssPath() {
        String path = null;
        if (getDefaultCssUrl() != null) {
            path = String.format("%s%s", getEventBaseUrl(), getDefaultCssUrl());
        }
        return path;
    }
}
