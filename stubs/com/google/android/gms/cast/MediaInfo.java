// Stand-in for com.google.android.gms.cast.MediaInfo (play-services-cast, not served here): the media a cast queue
// item plays. Only what MediaQueueItemCreator needs: a Parcelable with its CREATOR (here: the content id).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            return new MediaInfo(parcel.readString());
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    final String contentId;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare string, unlike the library's safe-parcel layout.
        parcel.writeString(contentId);
    }
}
