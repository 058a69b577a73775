/*
 * Three states of a video stream: none, live, or done.
 */
package com.albelix.videoPlayer;

public enum VideoStreamStatus {
    NONE,
    LIVE,
    DONE
}
