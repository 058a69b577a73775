/*
 * Holds one video stream's metadata and builds it from a JSON object. The data covers URLs, text,
 * ingest encoding settings, preview window, comment and reaction options, planned start, status
 * and tags. The JSON constructor reads each key in its own try block, so a missing or malformed
 * key leaves that field at its declared default while parsing continues. Small helpers derive
 * display strings: the viewer count with a k/M/B suffix, the planned start as text, and the
 * duration joined with the subtitle. The @Parcel annotation lets Stream$$Parcelable copy every
 * field into a Parcel, and that class builds instances through the no-argument constructor.
 */
package com.albelix.videoPlayer;

import com.albelix.shopFront.modal.TagColorMode;
import com.albelix.shopFront.modal.TagGroupListItem;
import com.albelix.shopFront.modal.TagGroupSection;
import com.albelix.shopFront.modal.TagStyle;
import com.albelix.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * With FIELD serialization, the Parcelable companion reads and writes the fields themselves,
 * naming private ones as strings for reflection, so renaming a field must be carried into that
 * class.
 */
@org.parceler.Parcel(org.parceler.Parcel.Serialization.FIELD)
public class Stream {
    private String id;
    private String videoUrl;
    private String previewVideoUrl;
    private String posterImage;
    private String title;
    private String description;
    private String subTitle;
    private String name;
    private String ingestURL;
    /**
     * Ingest defaults (1200 kbps video, 128 kbps audio, 1280x720 at 25 fps) stay in effect for any
     * value that the JSON's ingestSettings does not supply.
     */
    private int kbpsVideo = 1200;
    private int kbpsAudio = 128;
    private int width = 1280;
    private int height = 720;
    private int frameRate = 25;
    private int viewersCount = 0;
    private Date plannedStart;
    private String licence;
    /**
     * These Booleans are nullable, but the declared defaults and the JSON constructor only ever
     * set true or false; the parcel format still reserves a null marker for them.
     */
    private Boolean previewEnabled = false;
    private Boolean previewIsBillable = false;
    private Boolean commentsEnabled = false;
    private Boolean reactionsEnabled = false;
    /**
     * Filled only when reactionsEnabled is true at parse time, and each StreamReaction's id is its
     * index in the JSON array.
     */
    public ArrayList<StreamReaction> reactions = new ArrayList<>();
    private VideoStreamType type = VideoStreamType.VOD;
    private VideoStreamStatus status = VideoStreamStatus.NONE;
    /**
     * Default comment extension, which is also the fallback passed to optInt when commentConfig
     * omits the key.
     */
    private int commentsEndTimeExtension = 600;
    public Boolean havePreviewTime = true;
    /**
     * Preview window bounds taken from previewConfig; optInt gives 0 for a missing bound.
     */
    public int prevStartTime = 0;
    public int prevEndTime = 0;
    /**
     * Combined tag list: entries from tags come first, then entries from sharedTags.
     */
    public ArrayList<TagGroupListItem> items = new ArrayList<>();
    /**
     * Display text such as "01:02:05" built by convertSecondsToHMmSs; it stays null when the JSON
     * has no usable duration.
     */
    public String duration;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIngestURL(String ingestURL){this.ingestURL = ingestURL;}

    public String getIngestURL(){return ingestURL;}

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    public Boolean getPreviewEnabled() {
        return previewEnabled;
    }

    public void setPreviewEnabled(Boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public Boolean getPreviewIsBillable() {
        return previewIsBillable;
    }

    public void setPreviewIsBillable(Boolean previewIsBillable) {
        this.previewIsBillable = previewIsBillable;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setViewersCount(int viewersCount) {
        this.viewersCount = viewersCount;
    }

    public int getViewersCount() {
        return viewersCount;
    }

    /**
     * Shortens the count by thousands: valueLen is the digit count minus one, and idx selects the
     * suffix. For example, 1500 gives log10 of about 3.18, so valueLen is 3, idx is 1, and 1500 /
     * 1000 formats as "1.5k". 12345678 gives valueLen 7 and idx 2, producing "12.3M". Values below
     * 1000 print whole with grouping, such as "999".
     */
    public String getFormattedViewersCount() {
        int value = getViewersCount();
        char[] suffix = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long longValue = value;
        // For a count of 0, log10 returns negative infinity and the int cast gives
        // Integer.MIN_VALUE, which takes the valueLen < 3 branch and prints "0".
        int valueLen = (int)Math.floor(Math.log10(longValue));
        int idx = valueLen/3;
        if ((valueLen < 3) || (idx >= suffix.length))
            return new DecimalFormat("#,##0").format(value);
        return new DecimalFormat("#0.0").format(value / Math.pow(10, idx * 3)) + suffix[idx];
    }


    public void setKbpsVideo(int kbpsVideo) {
        this.kbpsVideo = kbpsVideo;
    }

    public int getKbpsVideo() {
        return kbpsVideo;
    }

    public void setKbpsAudio(int kbpsAudio) {
        this.kbpsAudio = kbpsAudio;
    }

    public int getKbpsAudio() {
        return kbpsAudio;
    }

    public void setFrameRate(int framerate) {
        this.frameRate = framerate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setPlannedStart(Date plannedStart) {
        this.plannedStart = plannedStart;
    }

    public Date getPlannedStart() {
        return plannedStart;
    }

    public void setStatus(VideoStreamStatus status) {
        this.status = status;
    }

    public VideoStreamStatus getStatus() {
        return status;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getLicence() {
        return licence;
    }

    public void setType(VideoStreamType type) {
        this.type = type;
    }

    public VideoStreamType getType() {
        return type;
    }

    public void setCommentsEndTimeExtension(int commentsEndTimeExtension) {
        this.commentsEndTimeExtension = commentsEndTimeExtension;
    }

    public int getCommentsEndTimeExtension(){
        return commentsEndTimeExtension;
    }

    public void setCommentsEnabled(Boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    public void setReactionsEnabled(Boolean reactionsEnabled) {
        this.reactionsEnabled = reactionsEnabled;
    }

    public Boolean getCommentsEnabled() {
        return commentsEnabled;
    }

    public Boolean getReactionsEnabled() {
        return reactionsEnabled;
    }

    /**
     * Returns true for every status except DONE and LIVE, including the default NONE.
     */
    public boolean canStart() {
        if (this.status == VideoStreamStatus.DONE || this.status == VideoStreamStatus.LIVE)
            return false;
        return true;
    }

    /**
     * Returns true only when plannedStart is set and lies after the current time.
     */
    public boolean canStartStream() {
        if (plannedStart == null || plannedStart.after(new Date()) == false)
            return false;
        return true;
    }

    /**
     * Requires plannedStart to be set. The pattern gives a short weekday, the full month name and
     * a 12-hour clock with AM/PM, in the device's default locale and time zone.
     */
    public String getPlannedTimeToDisplay() {
        SimpleDateFormat formatter = new SimpleDateFormat("E MMMM dd, yyyy hh:mm a");
        return formatter.format(plannedStart);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, leaving hours out when they are zero.
     * For example, 3725 gives h 1, m 2 and s 5, so "01:02:05", while 125 gives "02:05".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = seconds / (60 * 60);
        if (h == 0) {
            return String.format("%02d:%02d", m, s);
        }
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Used by the Parcelable companion's read, which creates an empty instance and then fills
     * every field.
     */
    public Stream() {

    }
    /**
     * Each key is handled independently. A missing key or one of the wrong type is caught and
     * skipped, so the field keeps its declared default.
     */
    public  Stream(JSONObject vStream) {
        try {
            setId(vStream.getString("id"));
        } catch (Exception ex) {
        }
        try {
            setName(vStream.getString("name"));
        } catch (Exception ex) {
        }
        try {
            // The isNull check skips both a missing key and an explicit JSON null, so the title
            // stays null instead of becoming text.
            if (!vStream.isNull("title")) {
                setTitle(vStream.getString("title"));
            }
        } catch (Exception ex) {
        }
        try {
            if (!vStream.isNull("subTitle")) {
                setSubTitle(vStream.getString("subTitle"));
            }
        } catch (Exception ex) {
        }
        try {
            if (!vStream.isNull("description")) {
                setDescription(vStream.getString("description"));
            }
        } catch (Exception ex) {
        }
        try {
            // duration arrives in milliseconds, and integer division drops the remainder: 3725999
            // becomes 3725 seconds, shown as "01:02:05".
            int durationInSeconds = vStream.getInt("duration")/1000;
            duration =  convertSecondsToHMmSs(durationInSeconds);
        } catch (JSONException e) {
        }
        try {
            if (!vStream.isNull("licence")) {
                setLicence(vStream.getString("licence"));
            }
        } catch (Exception ex) {
        }
        try {
            setIngestURL(vStream.getString("ingestBaseUrl"));
        } catch (Exception ex) {
        }
        try {
            // valueOf needs the exact constant name; an unknown or missing status is caught and
            // the NONE default stays.
            setStatus(VideoStreamStatus.valueOf(vStream.getString("status")));
        } catch (Exception ex) {
        }
        try {
            setType(VideoStreamType.valueOf(vStream.getString("type")));
        } catch (Exception ex) {
        }

        try {
            // Prefers the "high" entry of an object-valued posterImage; if that fails, the next
            // block tries posterImage as a plain string.
            JSONObject posterObj = vStream.getJSONObject("posterImage");
            setPosterImage(posterObj.getString("high"));
        } catch (Exception ex) {

        }
        try {
            if (posterImage == null) { // fall back to a plain string poster image
                setPosterImage(vStream.getString("posterImage"));
            }
        } catch (Exception ex) {
        }

        try {
            setVideoUrl(vStream.getString("hlsUrl"));
        } catch (Exception ex) {
        }
        try {
            setViewersCount(vStream.getInt("viewersCount"));
        } catch (Exception ex) {
        }
        try {
            // getString throws when the key is missing; that exception is caught and printed,
            // leaving plannedStart null.
            String planned = vStream.getString("plannedStart");
            if (planned != null)
                plannedStart = DateUtils.getDateFromISO8601_SSS_String(planned);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject commentJSON = vStream.getJSONObject("commentConfig");
            // optBoolean returns false for a missing or non-boolean key, so comments and reactions
            // stay off unless explicitly true. Without any commentConfig, the false defaults
            // remain.
            setCommentsEnabled(commentJSON.optBoolean("commentsEnabled"));
            setReactionsEnabled(commentJSON.optBoolean("reactionsEnabled"));
            setCommentsEndTimeExtension(commentJSON.optInt("commentsEndTimeExtension", 600));
        } catch (Exception ex) {
        }
        // Reactions are parsed only when enabled, so the list stays empty otherwise. An invalid
        // entry ends the loop, keeping any reactions already added.
        if (reactionsEnabled) {
            try {
                JSONArray r = vStream.getJSONArray("reactions");
                if (r != null) {
                    for (int i = 0; i < r.length(); i++) {
                        JSONObject o = r.getJSONObject(i);
                        StreamReaction reaction = new StreamReaction(o);
                        // The reaction's position in the JSON array becomes its id.
                        reaction.id = i;
                        reactions.add(reaction);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Each ingest value is tried separately, so one bad entry does not discard the others.
            JSONObject ingest = vStream.getJSONObject("ingestSettings");
            if (ingest != null) {
                try {
                    setWidth(ingest.getInt("width"));
                } catch (Exception ex) {
                }
                try {
                    setHeight(ingest.getInt("height"));
                } catch (Exception ex) {
                }
                try {
                    setKbpsVideo(ingest.getInt("kbpsVideo"));
                } catch (Exception ex) {
                }
                try {
                    setKbpsAudio(ingest.getInt("kbpsAudio"));
                } catch (Exception ex) {
                }
                try {
                    setFrameRate(ingest.getInt("frameRate"));
                } catch (Exception ex) {
                }
            }
        } catch (JSONException e) {
        }
        try {
            // This hlsUrl is the one inside previewConfig, separate from the top-level hlsUrl used
            // for videoUrl.
            JSONObject previewOBJ = vStream.getJSONObject("previewConfig");
            if (previewOBJ != null) {
                try {
                    setPreviewVideoUrl(previewOBJ.getString("hlsUrl"));
                } catch (Exception ignored) {
                }
                // optBoolean and optInt fall back to false and 0 for missing keys.
                setPreviewEnabled(previewOBJ.optBoolean("enabled"));
                setPreviewIsBillable(previewOBJ.optBoolean("isBillable"));
                prevStartTime = previewOBJ.optInt("startTime");
                prevEndTime = previewOBJ.optInt("endTime");
            }
        } catch (JSONException e) {

        }

        // Reset before parsing, so items holds only the tags from this JSON.
        items = new ArrayList<>();
        try {
            JSONArray array = vStream.getJSONArray("tags");
            int len = array.length();
            // Tag i gets multiColorList[(i + 1) % colorCount]. With four colours, tags 0 to 4
            // would get colours 1, 2, 3, 0, 1.
            int colorCount = TagGroupSection.multiColorList.length;
            for (int i = 0; i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                int count = i + 1;
                int ind = count % colorCount;
                try {
                    TagGroupListItem item = new TagGroupListItem(object);
                    // Own tags use FILLED mode; the shared tags below use LINK.
                    item.colorMode = TagColorMode.FILLED;
                    item.tagStyle = TagStyle.PLAIN;
                    item.multiColor = TagGroupSection.multiColorList[ind];
                    items.add(item);
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }
        } catch (JSONException e) {
        }

        try {
            JSONArray array = vStream.getJSONArray("sharedTags");
            int len = array.length();
            int colorCount = TagGroupSection.multiColorList.length;
            for (int i = 0; i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                int count = i + 1;
                int ind = count % colorCount;
                try {
                    TagGroupListItem item = new TagGroupListItem(object);
                    // Shared tags are appended after own tags, and their colour numbering starts
                    // again at index 1.
                    item.colorMode = TagColorMode.LINK;
                    item.tagStyle = TagStyle.PLAIN;
                    item.multiColor = TagGroupSection.multiColorList[ind];
                    items.add(item);
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }
        } catch (JSONException e) {
        }

    }

    /**
     * Joins duration and subtitle with " | ": "01:02:05" and "Ep 1" give "01:02:05 | Ep 1". A null
     * or empty subtitle leaves just the duration, and with neither value the result is "".
     */
    public String getSubTextWithDuration() {
        String text = "";
        if (duration != null)
            text = duration;
        if (subTitle != null) {
            if (subTitle.isEmpty() == false) {
                if (text.isEmpty())
                    text = subTitle;
                else
                    text = text + " | " + subTitle;
            }
        }
        return text;
    }
}
