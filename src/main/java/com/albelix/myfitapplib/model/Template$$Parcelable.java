/*
 * Writes a Template's name and type into a Parcel and reads them back. An IdentityCollection makes
 * a template met more than once in one parcel get written once and restored as a single shared
 * instance.
 */
package com.albelix.myfitapplib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Template$$Parcelable
    implements Parcelable, ParcelWrapper<Template>
{

    private Template template$$0;
    public static final Parcelable.Creator<Template$$Parcelable> CREATOR = new Parcelable.Creator<Template$$Parcelable>() {


        public Template$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Template$$Parcelable(Template$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Template$$Parcelable[] newArray(int size) {
            return new Template$$Parcelable[size] ;
        }

    }
    ;

    public Template$$Parcelable(Template template$$2) {
        template$$0 = template$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(template$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Template template$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 marks a first sighting, so a new key is written followed by name and type; otherwise
        // only the earlier key is written.
        int key$$0 = identityMap$$0 .getKey(template$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(template$$1));
            parcel$$1 .writeString(template$$1 .name);
            parcel$$1 .writeString(template$$1 .type);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Template getParcel() {
        return template$$0;
    }

    public static Template read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$4 .readInt();
        // A known key returns the shared instance; a key that is still only reserved throws,
        // because that object is mid-construction.
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Template) identityMap$$1 .get(int$$0));
        }
        // The empty instance is registered under a reserved key, filled, and then registered under
        // the writer's key.
        int key$$1 = identityMap$$1 .reserve();
        Template template$$3 = new Template();
        identityMap$$1 .put(key$$1, template$$3);
        // The strings must be read in the order written: name, then type.
        template$$3 .name = parcel$$4 .readString();
        template$$3 .type = parcel$$4 .readString();
        identityMap$$1 .put(int$$0, template$$3);
        return template$$3;
    }

}
