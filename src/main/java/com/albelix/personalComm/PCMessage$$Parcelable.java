/*
 * Copies a PCMessage into an Android Parcel and rebuilds it, wrapping the message as a Parceler
 * ParcelWrapper that Android can pass as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * each open a new IdentityCollection and hand off to the static write and read methods. Those two
 * methods must visit the fields in exactly the same order with the same encoding. Each message
 * starts with an int identity key: a message already written in the same pass is sent as that key
 * alone, and read then returns the instance it already built. Nullable Booleans use an int marker,
 * and Dates use Java serialization.
 */
package com.albelix.personalComm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PCMessage$$Parcelable
    implements Parcelable, ParcelWrapper<PCMessage>
{

    /**
     * The wrapped message: writeToParcel sends it and getParcel returns it.
     */
    private PCMessage pcMessage;
    public static final Creator<PCMessage$$Parcelable> CREATOR = new Creator<PCMessage$$Parcelable>() {


        public PCMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own IdentityCollection, so identity keys from
            // separate parcels never resolve to each other's instances.
            return new PCMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PCMessage$$Parcelable[] newArray(int size) {
            return new PCMessage$$Parcelable[size] ;
        }

    }
    ;

    public PCMessage$$Parcelable(PCMessage message) {
        pcMessage = message ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pcMessage, parcel, flags, new IdentityCollection());
    }

    public static void write(PCMessage message, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this message has not yet been written in this pass. Otherwise only
        // its key is written, and read returns the matching instance.
        int identity = identityMap.getKey(message);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The newly assigned key is written before the fields, so read learns the identity
            // first and can register the rebuilt instance under it.
            parcel .writeInt(identityMap.put(message));
            // The field order from here on is the wire format, and read consumes exactly this
            // sequence. Adding, removing or moving a field means changing both methods together,
            // or every later field is misread.
            parcel .writeString(message.realmGet$readTimeString());
            parcel .writeString(message.realmGet$campaignIdString());
            parcel .writeString(message.realmGet$createdTimeString());
            parcel .writeString(message.realmGet$conversationId_userId());
            parcel .writeString(message.realmGet$messageParts());
            parcel .writeString(message.realmGet$conversationId());
            parcel .writeString(message.realmGet$receivedTimeString());
            parcel .writeString(message.realmGet$extCampaignIdString());
            parcel .writeSerializable(message.realmGet$readTime());
            // A nullable Boolean is written as a single -1 for null, or as 1 followed by 1 or 0.
            // For example, false becomes the two ints 1, 0 and null becomes just -1.
            if (message.realmGet$sendNotification() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(message .realmGet$sendNotification() ? 1 : 0);
            }
            if (message.realmGet$syncReadTime() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(message .realmGet$syncReadTime() ? 1 : 0);
            }
            parcel .writeString(message.realmGet$extMessageIdString());
            if (message.realmGet$syncReceivedTime() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(message .realmGet$syncReceivedTime() ? 1 : 0);
            }
            parcel .writeString(message.realmGet$notification());
            parcel .writeSerializable(message.realmGet$receivedTime());
            parcel .writeSerializable(message.realmGet$createdTime());
            parcel .writeString(message.realmGet$from());
            parcel .writeString(message.realmGet$id());
            parcel .writeString(message.realmGet$to());
            parcel .writeString(message.realmGet$typename());
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return  0;
    }

    public PCMessage getParcel() {
        return pcMessage;
    }

    public static PCMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // The identity was already seen in this read pass. A reserved entry means the message is
        // still being built, so the pass stops with an error; otherwise the already built instance
        // is shared.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PCMessage) identityMap.get(identity));
        }
        // The empty message is registered under a reserved key before any field is read.
        int key = identityMap.reserve();
        PCMessage message = new PCMessage();
        identityMap.put(key, message);
        message .realmSet$readTimeString(parcel .readString());
        message .realmSet$campaignIdString(parcel .readString());
        message .realmSet$createdTimeString(parcel .readString());
        message .realmSet$conversationId_userId(parcel .readString());
        message .realmSet$messageParts(parcel .readString());
        message .realmSet$conversationId(parcel .readString());
        message .realmSet$receivedTimeString(parcel .readString());
        message .realmSet$extCampaignIdString(parcel .readString());
        message .realmSet$readTime(((Date) parcel .readSerializable()));
        // The first int is the null marker, and the second int is read only when the marker is not
        // negative, which matches write's layout. For example, ints 1, 1 give true, while -1 gives
        // null and the next int belongs to the following field.
        message .realmSet$sendNotification(
	        (parcel .readInt() < 0)
	            ? null
	            : parcel .readInt() == 1 ? true : false
        );
        message .realmSet$syncReadTime(
	        (parcel .readInt() < 0)
	            ? null
	            : parcel .readInt() == 1 ? true : false
        );
        message .realmSet$extMessageIdString(parcel .readString());
        message .realmSet$syncReceivedTime(
	        (parcel .readInt() < 0)
	            ? null
	            : parcel .readInt() == 1 ? true : false
        );
        message .realmSet$notification(parcel .readString());
        message .realmSet$receivedTime(((Date) parcel .readSerializable()));
        message .realmSet$createdTime(((Date) parcel .readSerializable()));
        message .realmSet$from(parcel .readString());
        message .realmSet$id(parcel .readString());
        message .realmSet$to(parcel .readString());
        message .realmSet$typename(parcel .readString());
        PCMessage result = message;
        // The finished message is stored under the identity read from the parcel, so later
        // references to that identity in the same pass return this object.
        identityMap.put(identity, result);
        return result;
    }

}
