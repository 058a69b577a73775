/*
 * Wraps a VideoContent so Android can pass it through a Parcel using the Parceler library. write
 * flattens the nine private string fields, after an identity integer, and read rebuilds them in
 * the same order, setting each field by name through InjectionUtil. IdentityCollection maps each
 * instance to an integer within one parcel, so an instance met again is written as its id only and
 * read back as the same object. writeToParcel and CREATOR each start with a new
 * IdentityCollection, so ids are scoped to a single top-level write or read.
 */
package com.albelix.mfClass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoContent$$Parcelable
        implements Parcelable, ParcelWrapper<com.albelix.mfClass.model.VideoContent> {

    /**
     * The wrapped instance; getParcel hands it back unchanged.
     */
    private com.albelix.mfClass.model.VideoContent videoContent$$0;

    public VideoContent$$Parcelable(com.albelix.mfClass.model.VideoContent videoContent$$0) {
        this.videoContent$$0 = videoContent$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh identity map per top-level write means ids restart for every parcel, matching
        // the fresh map that createFromParcel gives to read.
        write(videoContent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.albelix.mfClass.model.VideoContent videoContent$$2, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        // getKey yields -1 when this instance has not yet been written into the current parcel.
        int identity$$1 = identityMap$$1.getKey(videoContent$$2);
        if (identity$$1 != -1) {
            // Repeat instance: only its id is written, and read resolves it from the map instead
            // of reading fields.
            parcel$$1.writeInt(identity$$1);
        } else {
            // put assigns a new id, written ahead of the fields so read sees the id first; the
            // nine writeString calls below must stay in exactly the order read uses, or every
            // later field shifts into the wrong slot.
            parcel$$1.writeInt(identityMap$$1.put(videoContent$$2));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "linkLabel"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "videoType"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "webUrl"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "appUrlAndroid"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "playStoreURL"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "contentId"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "id"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "webUrlOpenType"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, com.albelix.mfClass.model.VideoContent.class, videoContent$$2, "message"));
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and ints, no file descriptors.
        return 0;
    }

    @Override
    public com.albelix.mfClass.model.VideoContent getParcel() {
        return videoContent$$0;
    }

    public static com.albelix.mfClass.model.VideoContent read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // The identity int always comes first, whether for a new instance or a repeat.
        int identity$$2 = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            // A reserved id belongs to an instance whose construction has not finished, so meeting
            // it again is a loop that cannot be resolved.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.albelix.mfClass.model.VideoContent) identityMap$$2.get(identity$$2);
        }
        // The key is reserved and the empty instance stored before any field is read, so a nested
        // reference to it during reading would resolve to this object.
        int key$$2 = identityMap$$2.reserve();
        com.albelix.mfClass.model.VideoContent videoContent$$1 = new com.albelix.mfClass.model.VideoContent();
        identityMap$$2.put(key$$2, videoContent$$1);
        // Reads consume strings in the same order write produced them: linkLabel, videoType,
        // webUrl, appUrlAndroid, playStoreURL, contentId, id, webUrlOpenType, message.
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "linkLabel", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "videoType", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "webUrl", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "appUrlAndroid", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "playStoreURL", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "contentId", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "id", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "webUrlOpenType", parcel$$2.readString());
        InjectionUtil.setField(com.albelix.mfClass.model.VideoContent.class, videoContent$$1, "message", parcel$$2.readString());
        // Registers the finished instance under the id read from the parcel, so a later repeat of
        // that id returns this object.
        identityMap$$2.put(identity$$2, videoContent$$1);
        return videoContent$$1;
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the wrapper.
     */
    public static final Parcelable.Creator<VideoContent$$Parcelable> CREATOR = new Creator$$3();

    private static class Creator$$3 implements Parcelable.Creator<VideoContent$$Parcelable> {
        @Override
        public VideoContent$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel gets a new identity map, mirroring writeToParcel.
            return new VideoContent$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public VideoContent$$Parcelable[] newArray(int size) {
            return new VideoContent$$Parcelable[size];
        }

    }
}
