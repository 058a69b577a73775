/*
 * The kind of video stream a player gets: VOD or LIVE.
 */
package com.albelix.videoPlayer;

public enum VideoStreamType {
    VOD,
    LIVE
}
