/*
 * Models one entry of a playlist row, built from widget JSON, from filter-result JSON, or by
 * copying another item. Every key is parsed in its own try block, so a missing or wrongly typed
 * key only leaves that field at its default. Durations arrive in milliseconds and are shown as
 * mm:ss or hh:mm:ss through convertSecondsToHMmSs. The widget constructor also reads live state,
 * schedule, info and preview settings that the other two paths leave at their defaults.
 */
package com.albelix.shopFront.modal;

import com.albelix.utils.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayListItem {
  public String streamId;
  public Boolean isLive = false;
  public String title;
  public String subTitle;
  public String image;
  public String duration;
  public String url;
  public PlayListBadge badge;
  public String clientActionText;
  private Date plannedStart;
  private String info;
  private String previewVideoUrl;
  private Boolean previewEnabled = false;
  private Boolean previewIsBillable = false;
  /**
   * No constructor or method of this class changes it from true.
   */
  public Boolean havePreviewTime = true;
  /**
   * Preview window bounds taken from previewConfig startTime and endTime; they are 0 when the
   * object or key is absent.
   */
  public int prevStartTime = 0;
  public int prevEndTime = 0;

  public PlayListItem() {}

  public PlayListItem(JSONObject widgetObj) {
    try {
      streamId = widgetObj.getString("streamId");
    } catch (JSONException e) {
    }

    try {
      title = widgetObj.getString("title");
    } catch (JSONException e) {
    }

    try {
      subTitle = widgetObj.getString("subTitle");
    } catch (JSONException e) {
    }

    try {
      image = widgetObj.getJSONObject("image").getString("high");
    } catch (JSONException e) {
    }

    // Falls back to thumbnail.high only when image.high gave nothing.
    if (image == null) {
      try {
        image = widgetObj.getJSONObject("thumbnail").getString("high");
      } catch (JSONException e) {
      }
    }

    try {
      // The value is treated as milliseconds and truncated to whole seconds; for example, 125999
      // becomes 125 and then "02:05".
      duration = convertSecondsToHMmSs(widgetObj.getInt("duration") / 1000);
    } catch (JSONException e) {
    }

    try {
      url = widgetObj.getString("url");
    } catch (JSONException e) {
    }

    try {
      JSONObject badgeObj = widgetObj.getJSONObject("badge");
      badge = new PlayListBadge(badgeObj);
    } catch (JSONException e) {
    }

    try {
      isLive = widgetObj.getBoolean("isLive");
    } catch (JSONException e) {
    }

    try {
      clientActionText = widgetObj.getString("clientActionText");
    } catch (JSONException e) {
    }

    try {
      // getString throws when the key is absent, so items without a schedule log a stack trace
      // here and keep plannedStart null.
      String plannedStartString = widgetObj.getString("plannedStart");
      if (plannedStartString != null) {
        plannedStart = DateUtils.getDateFromISO8601_SSS_String(plannedStartString);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      info = widgetObj.getString("info");
    } catch (JSONException e) {
    }

    try {
      // Without previewConfig the JSONException leaves preview off, the URL null and both times 0;
      // inside it, optBoolean and optInt default to false and 0.
      JSONObject previewJson = widgetObj.getJSONObject("previewConfig");
      if (previewJson != null) {
        try {
          setPreviewVideoUrl(previewJson.getString("hlsUrl"));
        } catch (Exception e) {
        }
        setPreviewEnabled(previewJson.optBoolean("enabled"));
        setPreviewIsBillable(previewJson.optBoolean("isBillable"));

        prevStartTime = previewJson.optInt("startTime");
        prevEndTime = previewJson.optInt("endTime");
      }

    } catch (JSONException ignored) {
    }
  }

  /**
   * Filter results use a different set of image keys: image first, then posterImage, and never
   * thumbnail. Live state, action text, schedule and preview fields are not read.
   */
  public static PlayListItem fromFilterResults(JSONObject widgetObj) {
    PlayListItem playListItem = new PlayListItem();
    try {
      playListItem.streamId = widgetObj.getString("streamId");
    } catch (JSONException e) {
    }

    try {
      playListItem.title = widgetObj.getString("title");
    } catch (JSONException e) {
    }

    try {
      playListItem.subTitle = widgetObj.getString("subTitle");
    } catch (JSONException e) {
    }

    try {
      JSONObject orderImageObject = null;
      if (widgetObj.has("image")) {
        orderImageObject = widgetObj.getJSONObject("image");
      }

      if (orderImageObject == null && widgetObj.has("posterImage")) {
        orderImageObject = widgetObj.getJSONObject("posterImage");
      }

      if (orderImageObject != null) {
        playListItem.image = orderImageObject.getString("high");
      }
    } catch (JSONException ignored) {
    }

    try {
      playListItem.duration = convertSecondsToHMmSs(widgetObj.getInt("duration") / 1000);
    } catch (JSONException ignored) {
    }

    try {
      playListItem.url = widgetObj.getString("url");
    } catch (JSONException ignored) {
    }

    try {
      JSONObject badgeObj = widgetObj.getJSONObject("badge");
      playListItem.badge = new PlayListBadge(badgeObj);
    } catch (JSONException e) {
    }

    return playListItem;
  }

  /**
   * Copies only the display fields. The badge is shared by reference, and isLive,
   * clientActionText, schedule and preview data are left at their defaults.
   */
  public PlayListItem copy() {
    PlayListItem itemCopy = new PlayListItem();
    itemCopy.streamId = this.streamId;
    itemCopy.title = this.title;
    itemCopy.subTitle = this.subTitle;
    itemCopy.image = this.image;

    itemCopy.duration = this.duration;
    itemCopy.url = this.url;

    itemCopy.badge = this.badge;

    return itemCopy;
  }

  /**
   * Example: 3725 gives h 1, m 2, s 5 and returns "01:02:05"; 125 gives h 0 and returns "02:05".
   */
  public static String convertSecondsToHMmSs(long seconds) {
    long s = seconds % 60;
    long m = (seconds / 60) % 60;
    long h = seconds / (60 * 60);
    if (h == 0) return String.format("%02d:%02d", m, s);
    else return String.format("%02d:%02d:%02d", h, m, s);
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

  public void setPlannedStart(Date plannedStart) {
    this.plannedStart = plannedStart;
  }

  public Date getPlannedStart() {
    return plannedStart;
  }
}
