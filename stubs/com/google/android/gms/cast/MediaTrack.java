// Stand-in for com.google.android.gms.cast.MediaTrack (play-services-cast, not served here): a text, audio or video
// track of cast media, as MediaTrackCreator builds it from its fields 2-9.
package com.google.android.gms.cast;

public class MediaTrack {

    final long id;
    final int type;
    final String contentId;
    final String contentType;
    final String name;
    final String language;
    final int subtype;
    final String customData;

    MediaTrack(long id, int type, String contentId, String contentType, String name, String language, int subtype,
               String customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.customData = customData;
    }
}
