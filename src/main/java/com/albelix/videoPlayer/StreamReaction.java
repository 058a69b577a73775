/*
 * Holds one reaction type for a stream, with its key, image URL and count parsed from JSON, plus a
 * slot for a loaded drawable. It is Serializable so that a Stream's reactions list can travel
 * through Parcel.writeSerializable.
 */
package com.albelix.videoPlayer;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import org.json.JSONObject;

public class StreamReaction implements Serializable {
    public int id;
    private String imageUrl;
    private String key;
    private int count;

    /**
     * Marked transient, so serialization skips it and a deserialized reaction has null here until
     * it is set again.
     */
    public transient Drawable reactionDrawable;

    public StreamReaction(){

    }

    /**
     * Reads each key separately; a missing or mistyped key leaves count at 0 or the string field
     * null.
     */
    public StreamReaction(JSONObject reaction){

        try{
            setCount(reaction.getInt("count"));
        }
        catch (Exception ex){

        }

        try{
            setImageUrl(reaction.getString("url"));
        }
        catch (Exception ex){

        }

        try{
            setKey(reaction.getString("key"));
        }
        catch (Exception ex){

        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }
}
