/*
 * Flattens an Event into an Android Parcel and rebuilds it, so that Parceler's ParcelWrapper can
 * carry an Event in Intent extras. write and read must handle the same fields in the same order,
 * because the Parcel holds only values and no names. One IdentityCollection is shared across a
 * whole write pass or read pass and gives each object an integer key. An object met a second time
 * is therefore written once and later referenced by its key, and the nested category uses the same
 * collection. CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package com.albelix.eventTypeList;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Event$$Parcelable implements Parcelable, ParcelWrapper<Event>
{
    private Event event;
    public static final Creator<Event$$Parcelable> CREATOR;
    
    public Event$$Parcelable(final Event event) {
        this.event = event;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        write(this.event, parcel, n, new IdentityCollection());
    }
    
    /**
     * A key other than -1 means this event was already written in this pass, so only its key goes
     * out; otherwise the new key is written first, followed by every field.
     */
    public static void write(final Event event, final Parcel parcel, final int n, final IdentityCollection identityCollection) {
        final int key = identityCollection.getKey(event);
        if (key != -1) {
            parcel.writeInt(key);
        }
        else {
            parcel.writeInt(identityCollection.put(event));
            parcel.writeString(event.longDescription);
            parcel.writeString(event.image);
            parcel.writeString(event.defaultCssUrl);
            parcel.writeString(event.color);
            parcel.writeString(event.eventSource);
            parcel.writeString(event.eventTypeDetailUrl);
            // Each nullable Boolean takes one or two ints: -1 alone for null, or 1 followed by 1
            // or 0 for true or false, so false becomes the pair 1, 0.
            if (event.isShowFavourite == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt(event.isShowFavourite ? 1 : 0);
            }
            if (event.featuredImageAuto == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt(event.featuredImageAuto ? 1 : 0);
            }
            parcel.writeString(event.shortDescription);
            parcel.writeString(event.cssBaseUrl);
            parcel.writeString(event.eventTypeUrl);
            parcel.writeString(event.name);
            parcel.writeString(event.id);
            final EventTypeCategory category = event.category;
            // The category gets the same IdentityCollection, so objects shared between events and
            // categories stay deduplicated.
            EventTypeCategory$$Parcelable.write(category, parcel, n, identityCollection);
        }
    }
    
    public Event getParcel() {
        return this.event;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public static Event read(final Parcel parcel, final IdentityCollection identityCollection) {
        final int int1 = parcel.readInt();
        // An unknown key means the full field list follows. The slot is reserved and the empty
        // event stored before any field is read, so nested reads can see it. The final put under
        // the written key makes later references resolve to this same instance.
        if (!identityCollection.containsKey(int1)) {
            final int reserve = identityCollection.reserve();
            final Event event = new Event();
            identityCollection.put(reserve, event);
            event.longDescription = parcel.readString();
            event.image = parcel.readString();
            event.defaultCssUrl = parcel.readString();
            event.color = parcel.readString();
            event.eventSource = parcel.readString();
            event.eventTypeDetailUrl = parcel.readString();
            // The second readInt runs only when the marker is not negative, which mirrors the
            // one-or-two-int layout that write produces.
            event.isShowFavourite = ((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
            event.featuredImageAuto = ((parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1));
            event.shortDescription = parcel.readString();
            event.cssBaseUrl = parcel.readString();
            event.eventTypeUrl = parcel.readString();
            event.name = parcel.readString();
            event.id = parcel.readString();
            event.category = EventTypeCategory$$Parcelable.read(parcel, identityCollection);
            identityCollection.put(int1, event);
            return event;
        }
        // A key that is known but only reserved points to an object that is still being built and
        // cannot be returned, so reading stops here.
        if (identityCollection.isReserved(int1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (Event)identityCollection.get(int1);
    }
    
    static {
        CREATOR = new Creator<Event$$Parcelable>() {
            public Event$$Parcelable createFromParcel(final Parcel parcel) {
                return new Event$$Parcelable(read(parcel, new IdentityCollection()));
            }
            
            public Event$$Parcelable[] newArray(final int n) {
                return new Event$$Parcelable[n];
            }
        };
    }
}
