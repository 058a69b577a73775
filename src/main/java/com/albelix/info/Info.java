/*
 * Holds one info article or header entry and fills it from a JSON object. The JSON constructor
 * reads each key in its own try block, so a missing or mistyped key leaves that field null without
 * stopping the rest, and relative image paths are made absolute with the active host. Instances
 * are carried between components through the Parcelable wrapper, which copies the fields directly.
 * infoBaseUrl and defaultCssUrl combine into a stylesheet path through getCssPath.
 */
package com.albelix.info;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * FIELD serialization makes Parceler copy these fields directly, bypassing the getters and
 * setters.
 */
@Parcel(Parcel.Serialization.FIELD)
public class Info {
    public final static String PARCEL_KEY = "Info_PARCEL_KEY";
    /**
     * Boxed types let each field stay null when its key is absent; the parcel wrapper writes that
     * null as an explicit marker.
     */
    protected Long id;

    protected Boolean isHeader;

    protected Boolean featuredImageAuto;

    protected String title;

    protected String shortDesc;

    protected String imageUrl;

    protected String body;

    protected String shareBody;

    protected String shareSubject;

    protected String url;

    protected String thumbImageUrl;

    protected String infoBaseUrl;

    protected String defaultCssUrl;

    public Info() {
    }

    /**
     * isHeader comes from the caller, not the JSON, so it is never null for objects built here.
     */
    public Info(JSONObject json, boolean isHeader) {
        this.setIsHeader(isHeader);
        try {
            // Any failure, including a missing key, leaves id null.
            setId(json.getLong("id"));
        } catch (Exception e) {

        }
        try {
            setTitle(json.getString("title"));
        } catch (Exception e) {

        }
        try {
            // The JSON key is baseUrl; InfoArticleRequest may replace this value from the response
            // config.
            setInfoBaseUrl(json.getString("baseUrl"));
        } catch (Exception e) {
        }

        try {
            setTitle(json.getString("title"));
        } catch (Exception e) {
        }

        try {
            setShortDesc(json.getString("shortDesc"));
        } catch (Exception e) {
        }

        try {
            // The article text is read from the content key into body.
            setBody(json.getString("content"));
        } catch (Exception e) {
        }


        try {
            setUrl(json.getString("url"));
        } catch (Exception e) {
        }

        String host = Preferences.getActiveHost(App.instance());
        try {
            // An explicit JSON null is checked first so that it leaves the field unset.
            String imageURL = json.isNull("featuredImg") ? null : json.getString("featuredImg");
            if (imageURL != null) {
                if (!imageURL.contains("http://") && !imageURL.contains("https://"))
                    this.setImageUrl(host + imageURL);
                else
                    this.setImageUrl(imageURL);
            }
        } catch (Exception e) {
        }

        try {
            String imageURL = json.isNull("featuredImgTmbUrl") ? null : json.getString("featuredImgTmbUrl");
            if (imageURL != null) {
                if (!imageURL.contains("http://") && !imageURL.contains("https://"))
                    this.setThumbImageUrl(host + imageURL);
                else this.setThumbImageUrl(imageURL);
            }
        } catch (Exception e) {

        }

        try {
            setFeaturedImageAuto(json.getBoolean("featuredImgAuto"));
        } catch (Exception e) {
        }

        try {
            // Only the first entry with type 1 is used. If it has a body but no subject, the body
            // is kept, the exception ends the loop, and the subject stays null; an entry without a
            // type also ends the scan.
            JSONArray shareJsonArray = json.getJSONArray("sharing");
            for (int i = 0; i < shareJsonArray.length(); i++) {
                JSONObject shareJson = shareJsonArray.getJSONObject(i);
                int type = shareJson.getInt("type");
                if (type == 1) {
                    setShareBody(shareJson.getString("body"));
                    setShareSubject(shareJson.getString("subject"));
                    break;
                }
            }
        } catch (Exception e) {
        }


    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public Boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    public Boolean getFeaturedImageAuto() {
        return featuredImageAuto;
    }

    public void setFeaturedImageAuto(Boolean featuredImageAuto) {
        this.featuredImageAuto = featuredImageAuto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getShareBody() {
        return shareBody;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    public String getInfoBaseUrl() {
        return infoBaseUrl;
    }

    public void setInfoBaseUrl(String infoBaseUrl) {
        this.infoBaseUrl = infoBaseUrl;
    }

    public String getDefaultCssUrl() {
        return defaultCssUrl;
    }

    public void setDefaultCssUrl(String defaultCssUrl) {
        this.defaultCssUrl = defaultCssUrl;
    }

    public String getShareSubject() {
        return shareSubject;
    }

    public void setShareSubject(String shareSubject) {
        this.shareSubject = shareSubject;
    }

    /**
     * Joins base and CSS path, so base B and /style.css give B/style.css; returns null when no CSS
     * path was set.
     */
    public String getCssPath() {
        if(getDefaultCssUrl()!=null)
        return String.format("%s%s", getInfoBaseUrl(), getDefaultCssUrl());
        return null;
    }
}
