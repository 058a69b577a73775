/*
 * Parceler wrapper that moves a ModelHomeScreen through an Android Parcel by writing and reading
 * its bean properties in a fixed order. An IdentityCollection, fresh for each writeToParcel or
 * createFromParcel call, numbers each instance. An object met again is therefore written as just
 * its key and read back as the same object. write and read must list the eight properties in the
 * same order.
 */
package com.albelix.myfitapplib.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.myfitapplib.model.gs.GSConfig;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModelHomeScreen$$Parcelable
    implements Parcelable, ParcelWrapper<ModelHomeScreen>
{

    private ModelHomeScreen modelHomeScreen$$0;
    public final static Parcelable.Creator<ModelHomeScreen$$Parcelable> CREATOR = new Parcelable.Creator<ModelHomeScreen$$Parcelable>() {


        @Override
        public ModelHomeScreen$$Parcelable createFromParcel(Parcel parcel) {
            return new ModelHomeScreen$$Parcelable(ModelHomeScreen$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ModelHomeScreen$$Parcelable[] newArray(int size) {
            return new ModelHomeScreen$$Parcelable[size] ;
        }

    }
    ;

    public ModelHomeScreen$$Parcelable(ModelHomeScreen modelHomeScreen$$2) {
        modelHomeScreen$$0 = modelHomeScreen$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(modelHomeScreen$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ModelHomeScreen modelHomeScreen$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet seen; for a seen one only its key is written
        // and its fields are not repeated.
        int key = identityMap.getKey(modelHomeScreen$$1);
        if (key!= -1) {
            parcel.writeInt(key);
        } else {
            // The key comes first and then the fields; read consumes the key before deciding
            // whether fields follow.
            parcel.writeInt(identityMap.put(modelHomeScreen$$1));
            parcel.writeInt(modelHomeScreen$$1.getClubBgColor());
            // GSConfig and the Bitmap go through writeParcelable, which records their class so
            // that readParcelable can rebuild them.
            parcel.writeParcelable(((Parcelable) modelHomeScreen$$1.getGsConfig()), flags);
            parcel.writeString(modelHomeScreen$$1.getClubName());
            parcel.writeInt(modelHomeScreen$$1.getVisibleContentHeight());
            parcel.writeInt(modelHomeScreen$$1.getClubId());
            parcel.writeString(modelHomeScreen$$1.getClubBgImageMode());
            parcel.writeString(modelHomeScreen$$1.getClubBgImage());
            parcel.writeParcelable(((Parcelable) modelHomeScreen$$1.getClubBgImageImg()), flags);
        }
    }

    public ModelHomeScreen getParcel() {
        return modelHomeScreen$$0;
    }

    public static ModelHomeScreen read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key means the instance was already read earlier in this parcel. If that key is
        // still reserved, its reading hasn't finished, so the data points back into an object
        // still being built and reading stops with an exception.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ModelHomeScreen) identityMap.get(key));
        } else {
            // The new instance is registered under a reserved key before its fields are read, and
            // at the end under the key from the parcel, so later references to that key return
            // this object.
            int key2 = identityMap.reserve();
            ModelHomeScreen modelHomeScreen$$2 = new ModelHomeScreen();
            identityMap.put(key2, modelHomeScreen$$2);
            modelHomeScreen$$2.setClubBgColor(parcel.readInt());
            // Nested parcelables are loaded with this class's class loader.
            modelHomeScreen$$2.setGsConfig(((GSConfig) parcel.readParcelable((ModelHomeScreen$$Parcelable.class.getClassLoader()))));
            modelHomeScreen$$2.setClubName(parcel.readString());
            modelHomeScreen$$2.setVisibleContentHeight(parcel.readInt());
            modelHomeScreen$$2.setClubId(parcel.readInt());
            modelHomeScreen$$2.setClubBgImageMode(parcel.readString());
            modelHomeScreen$$2.setClubBgImage(parcel.readString());
            modelHomeScreen$$2.setClubBgImageImg(((Bitmap) parcel.readParcelable((ModelHomeScreen$$Parcelable.class.getClassLoader()))));
            identityMap.put(key, modelHomeScreen$$2);
            return modelHomeScreen$$2;
        }
    }

}
