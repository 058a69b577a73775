/*
 * Describes one tag parsed from JSON: identifiers, text fields, timestamps kept as raw strings, a
 * thumbnail image, and its videos. The videos become PlayListItem entries through
 * PlayListSection.playListFrom. Every key is optional, and a missing string key leaves its field
 * null.
 */
package com.albelix.shopFront.modal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagInfo {
    public String accountId,tagGroupId, name, id, updatedAt, createdAt, title, subTitle, description, image;
    /**
     * When "videos" is absent, items stays this empty list.
     */
    public ArrayList<PlayListItem> items = new ArrayList<PlayListItem>();
    public TagInfo(){
        //empty constructor
    }

    public TagInfo(JSONObject jsonObject) {
        try {
            this.accountId = jsonObject.getString("accountId");
        } catch (JSONException e) {
        }
        try {
            this.tagGroupId = jsonObject.getString("tagGroupId");
        } catch (JSONException e) {
        }
        try {
            this.name = jsonObject.getString("name");
        } catch (JSONException e) {
        }
        try {
            this.id = jsonObject.getString("id");
        } catch (JSONException e) {
        }
        try {
            this.title = jsonObject.getString("title");
        } catch (JSONException e) {
        }
        try {
            this.subTitle = jsonObject.getString("subTitle");
        } catch (JSONException e) {
        }
        try {
            this.description = jsonObject.getString("description");
        } catch (JSONException e) {
        }
        try {
            this.createdAt = jsonObject.getString("createdAt");
        } catch (JSONException e) {
        }
        try {
            this.updatedAt = jsonObject.getString("updatedAt");
        } catch (JSONException e) {
        }
        // Only the "high" entry of the thumbnail object is kept. If "thumbnail" exists without
        // "high", image stays null.
        try {
            JSONObject thumbnail = jsonObject.getJSONObject("thumbnail");
            this.image = thumbnail.getString("high");
        } catch (JSONException e) {
        }
        // A failure here is printed, while failures on the other keys are ignored silently.
        try {
            JSONArray videos = jsonObject.getJSONArray("videos");
            this.items = PlayListSection.playListFrom(videos);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
