/*
 * Converts a Stream to and from an Android Parcel so it can be passed between components, using
 * the Parceler runtime. The wrapper holds one Stream. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods, which walk every
 * Stream field in one fixed order. Private fields go through InjectionUtil reflection and public
 * ones are accessed directly. Nested TagGroupListItem values go through their own companion class
 * and share the same identity map. Any change to the field sequence in write must be mirrored
 * exactly in read, or every later value is read from the wrong position.
 */
package com.albelix.videoPlayer;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single Stream so Android sees a Parcelable, while callers get the Stream back through
 * getParcel.
 */
public class Stream$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.videoPlayer.Stream>
{

    /**
     * The Stream passed to the constructor, or the one rebuilt by read when the framework calls
     * createFromParcel; writeToParcel serializes it and getParcel returns it.
     */
    private com.albelix.videoPlayer.Stream stream$$0;
    /**
     * Android looks up this static field to rebuild the wrapper from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public final static Parcelable.Creator<com.albelix.videoPlayer.Stream$$Parcelable> CREATOR = new Creator<com.albelix.videoPlayer.Stream$$Parcelable>() {


        public com.albelix.videoPlayer.Stream$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new IdentityCollection per top-level read limits shared references to this one
            // parcel, matching the fresh collection that writeToParcel uses when writing.
            return new com.albelix.videoPlayer.Stream$$Parcelable(com.albelix.videoPlayer.Stream$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.albelix.videoPlayer.Stream$$Parcelable[] newArray(int size) {
            // Only sizes the array; its elements stay null until the framework fills them.
            return new com.albelix.videoPlayer.Stream$$Parcelable[size] ;
        }

    }
    ;

    public Stream$$Parcelable(com.albelix.videoPlayer.Stream stream$$2) {
        stream$$0 = stream$$2;
    }

    public int describeContents() {
        // Returns no flags, because nothing written by this class is a file descriptor.
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts an empty identity map, so back-references are only resolved
        // within this one parcel.
        write(stream$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Appends one Stream to the parcel. It first writes an identity key. If this exact object was
     * already written with the same identity map, only that existing key goes out and the method
     * returns, so a repeated reference is stored once. Otherwise it registers the object, writes
     * the new key, and then writes each field in the order that read consumes them.
     */
    public static void write(com.albelix.videoPlayer.Stream stream$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A result of -1 means the object has not been written yet with this map.
        int identity$$0 = identityMap$$0 .getKey(stream$$1);
        if (
            identity$$0 != -1
        ) {
            parcel$$1 .writeInt(identity$$0);
            return ;
        }
        // put registers the object and returns its new key, which is written so that read can file
        // the rebuilt object under the same key.
        parcel$$1 .writeInt(identityMap$$0 .put(stream$$1));
        // Nullable Boolean encoding: -1 for null, otherwise 1 followed by 1 for true or 0 for
        // false. For example, FALSE becomes the two ints 1, 0, and null becomes the single int -1.
        if (
            (java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "commentsEnabled"
            )
            == null
        ) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(
                ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "commentsEnabled"
                ))
                ?1 :0
            );
        }
         if (
            (java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "reactionsEnabled"
            )
            == null
        ) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(
                ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "reactionsEnabled"
                ))
                ?1 :0
            );
        }
         // writeString carries null itself, so string fields need no separate null marker.
         parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "description"
            )
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "title"
            )
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "posterImage"
            )
        );
        // plannedStart goes through Java serialization, so read gets back a Date object from
        // readSerializable.
        parcel$$1 .writeSerializable(
            (java.util.Date) InjectionUtil.getField(java.util.Date.class, com.albelix.videoPlayer.Stream.class, stream$$1, "plannedStart"
            )
        );
        // Enums are stored by constant name, or as null. Read turns the name back with
        // Enum.valueOf, which throws for a name that no longer matches, so renaming a
        // VideoStreamType constant breaks parcels written with the old name.
        parcel$$1 .writeString((((com.albelix.videoPlayer.VideoStreamType) InjectionUtil.getField(com.albelix.videoPlayer.VideoStreamType.class, com.albelix.videoPlayer.Stream.class, stream$$1, "type"))== null)?null:((com.albelix.videoPlayer.VideoStreamType) InjectionUtil.getField(com.albelix.videoPlayer.VideoStreamType.class, com.albelix.videoPlayer.Stream.class, stream$$1, "type")).name());
        // duration is a public field, so it is read directly instead of through InjectionUtil.
        parcel$$1 .writeString(stream$$1 .duration);
        // Primitive int fields are fetched with Integer.TYPE and unboxed; they can never be null,
        // so no marker precedes them.
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "frameRate"
            ))
        );
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "kbpsAudio"
            ))
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "subTitle"
            )
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "videoUrl"
            )
        );
        // prevStartTime is public and accessed directly; the int cast leaves the value unchanged.
        parcel$$1 .writeInt(
            ((int) stream$$1 .prevStartTime
            )
        );
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "viewersCount"
            ))
        );
        // Uses the same -1 or 1-then-value encoding as commentsEnabled.
        if (
            (java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "previewIsBillable"
            )
            == null
        ) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(
                ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "previewIsBillable"
                ))
                ?1 :0
            );
        }
         parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "id"
            )
        );
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "height"
            ))
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "licence"
            )
        );
        parcel$$1 .writeInt(
            ((int) stream$$1 .prevEndTime
            )
        );
        if (
            (java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "previewEnabled"
            )
            == null
        ) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(
                ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, com.albelix.videoPlayer.Stream.class, stream$$1, "previewEnabled"
                ))
                ?1 :0
            );
        }
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "commentsEndTimeExtension"
            ))
        );
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "kbpsVideo"
            ))
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "ingestURL"
            )
        );
        // havePreviewTime is public but is still a nullable Boolean, so it keeps the -1 or
        // 1-then-value encoding.
        if (stream$$1 .havePreviewTime == null) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(
                ((java.lang.Boolean) stream$$1 .havePreviewTime
                )?1 :0
            );
        }
         parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "name"
            )
        );
        parcel$$1 .writeInt(
            ((java.lang.Integer) InjectionUtil.getField(java.lang.Integer.TYPE, com.albelix.videoPlayer.Stream.class, stream$$1, "width"
            ))
        );
        // The whole reactions list goes through Java serialization, which works because
        // StreamReaction is Serializable. Its transient drawable is not carried and comes back
        // null.
        parcel$$1 .writeSerializable(
            (java.util.ArrayList) stream$$1 .reactions
        );
        parcel$$1 .writeString(
            (java.lang.String) InjectionUtil.getField(java.lang.String.class, com.albelix.videoPlayer.Stream.class, stream$$1, "previewVideoUrl"
            )
        );
        // Item list encoding: -1 for a null list, otherwise its size followed by each item. For
        // example, two tags write 2 and then two TagGroupListItem records. All items share
        // identityMap, so an item object referenced twice is written in full only once.
        if (stream$$1 .items == null) {
            parcel$$1 .writeInt(-1);
        }
         else {
            parcel$$1 .writeInt(stream$$1 .items .size());
            for (com.albelix.shopFront.modal.TagGroupListItem tagGroupListItem : stream$$1 .items) {
                com.albelix.shopFront.modal.TagGroupListItem$$Parcelable.write(tagGroupListItem, parcel$$1, flags$$0, identityMap$$0);
            }
        }
        // status uses the same name-or-null encoding as type, and it is the last value written,
        // matching the last value read.
        parcel$$1 .writeString((((com.albelix.videoPlayer.VideoStreamStatus) InjectionUtil.getField(com.albelix.videoPlayer.VideoStreamStatus.class, com.albelix.videoPlayer.Stream.class, stream$$1, "status"))== null)?null:((com.albelix.videoPlayer.VideoStreamStatus) InjectionUtil.getField(com.albelix.videoPlayer.VideoStreamStatus.class, com.albelix.videoPlayer.Stream.class, stream$$1, "status")).name());
    }

    /**
     * Returns the wrapped Stream; after createFromParcel this is the rebuilt copy.
     */
    public com.albelix.videoPlayer.Stream getParcel() {
        return stream$$0;
    }

    /**
     * Rebuilds a Stream from the parcel's current position and consumes exactly what write
     * produced for it. The leading int is either a key already seen in this parcel, in which case
     * the object built earlier is returned, or a new key followed by the object's fields.
     */
    public static com.albelix.videoPlayer.Stream read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        com.albelix.shopFront.modal.TagGroupListItem tagGroupListItem$$0;
        int int$$0 = parcel$$2 .readInt();
        if (
            identityMap$$1 .containsKey(int$$0)
        ) {
            // Following the exception message, a key that is still only reserved signals an
            // instance loop, and reading stops with ParcelerRuntimeException instead of returning
            // a half-built object.
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.videoPlayer.Stream) identityMap$$1 .get(int$$0));
        }
        // Reserves a slot and stores the new, empty Stream in it before any field is read. Every
        // default set by the no-argument constructor is then overwritten by the values read below.
        int int$$1 = identityMap$$1 .reserve();
        com.albelix.videoPlayer.Stream stream$$3 = new com.albelix.videoPlayer.Stream();
        identityMap$$1 .put(int$$1, stream$$3);
        // The second readInt runs only when the first int is not negative, which keeps the read
        // position in step with write's -1 or 1-then-value encoding. Any stored value other than 1
        // yields false.
        java.lang.Boolean commentsEnabled$$0 = (parcel$$2 .readInt()< 0)?null:((java.lang.Boolean)(parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "commentsEnabled", commentsEnabled$$0);
        java.lang.Boolean reactionsEnabled$$0 = (parcel$$2 .readInt()< 0)?null:((java.lang.Boolean)(parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "reactionsEnabled", reactionsEnabled$$0);
        java.lang.String description$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "description", description$$0);
        java.lang.String title$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "title", title$$0);
        java.lang.String posterImage$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "posterImage", posterImage$$0);
        java.util.Date plannedStart$$0 = ((java.util.Date)(parcel$$2 .readSerializable()));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "plannedStart", plannedStart$$0);
        java.lang.String type$$0 = parcel$$2 .readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no current
        // constant.
        com.albelix.videoPlayer.VideoStreamType videoStreamType = ((type$$0 == null)?null:java.lang.Enum.valueOf(com.albelix.videoPlayer.VideoStreamType.class, type$$0));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "type", videoStreamType);
        stream$$3 .duration = parcel$$2 .readString();
        int int$$2 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "frameRate", int$$2);
        int int$$3 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "kbpsAudio", int$$3);
        java.lang.String subTitle$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "subTitle", subTitle$$0);
        java.lang.String videoUrl$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "videoUrl", videoUrl$$0);
        // prevStartTime is public, so it is assigned directly rather than through InjectionUtil.
        stream$$3 .prevStartTime = (int)parcel$$2 .readInt();
        int int$$4 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "viewersCount", int$$4);
        java.lang.Boolean previewIsBillable$$0 = (parcel$$2 .readInt()< 0)?null:((java.lang.Boolean)(parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "previewIsBillable", previewIsBillable$$0);
        java.lang.String id$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "id", id$$0);
        int int$$5 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "height", int$$5);
        java.lang.String licence$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "licence", licence$$0);
        stream$$3 .prevEndTime = (int)parcel$$2 .readInt();
        java.lang.Boolean previewEnabled$$0 = (parcel$$2 .readInt()< 0)?null:((java.lang.Boolean)(parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "previewEnabled", previewEnabled$$0);
        int int$$6 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "commentsEndTimeExtension", int$$6);
        int int$$7 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "kbpsVideo", int$$7);
        java.lang.String ingestURL$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "ingestURL", ingestURL$$0);
        // havePreviewTime is assigned directly but uses the same nullable Boolean encoding as the
        // other flags.
        stream$$3 .havePreviewTime = ((parcel$$2 .readInt()< 0)?null:((java.lang.Boolean)(parcel$$2 .readInt() == 1)));
        java.lang.String name$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "name", name$$0);
        int int$$8 = parcel$$2 .readInt();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "width", int$$8);
        // The list comes back as a deserialized copy rather than the original object, and any
        // reaction drawables in it are null.
        java.util.ArrayList reactions$$0 = ((java.util.ArrayList)(parcel$$2 .readSerializable()));
        stream$$3 .reactions = reactions$$0;
        java.lang.String previewVideoUrl$$0 = parcel$$2 .readString();
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "previewVideoUrl", previewVideoUrl$$0);
        // A negative count means the list was null; otherwise exactly that many item records
        // follow.
        int int$$9 = parcel$$2 .readInt();
        java.util.ArrayList items$$0;
        if (int$$9 < 0 ) {
            items$$0 = null;
        }
         else {
            // Pre-sized to the count. Each item is read with the same identityMap, so an item
            // written as a back-reference resolves to the object read earlier.
            items$$0 = new java.util.ArrayList(int$$9);
            for (int int$$10 = 0; int$$10 < int$$9; int$$10++) {
                com.albelix.shopFront.modal.TagGroupListItem tagGroupListItem$$1 = com.albelix.shopFront.modal.TagGroupListItem$$Parcelable.read(parcel$$2, identityMap$$1);
                tagGroupListItem$$0 = tagGroupListItem$$1;
                items$$0 .add(tagGroupListItem$$0);
            }
        }
        stream$$3 .items = items$$0;
        java.lang.String status$$0 = parcel$$2 .readString();
        com.albelix.videoPlayer.VideoStreamStatus videoStreamStatus = ((status$$0 == null)?null:java.lang.Enum.valueOf(com.albelix.videoPlayer.VideoStreamStatus.class, status$$0));
        InjectionUtil.setField(com.albelix.videoPlayer.Stream.class, stream$$3, "status", videoStreamStatus);
        // Files the finished Stream under the key read at the start, so later back-references to
        // that key in the same parcel return this instance.
        identityMap$$1 .put(int$$0, stream$$3);
        return stream$$3;
    }

}
