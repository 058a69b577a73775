// Stand-in for com.google.android.gms.cast.MediaQueueItem (play-services-cast, not served here): one item of a cast
// queue, as MediaQueueItemCreator builds it from its fields 2-9.
package com.google.android.gms.cast;

public class MediaQueueItem {

    final MediaInfo media;
    final int itemId;
    final boolean autoplay;
    final double startTime;
    final double playbackDuration;
    final double preloadTime;
    final long[] activeTrackIds;
    final String customData;

    MediaQueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                   double preloadTime, long[] activeTrackIds, String customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }
}
