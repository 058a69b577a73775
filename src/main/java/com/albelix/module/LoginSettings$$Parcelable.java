/*
 * Writes a LoginSettings to an Android Parcel and reads it back, as a Parceler ParcelWrapper.
 * write puts an identity int, then the login text, then the button list, each button written by
 * LoginViewButton$$Parcelable with the same IdentityCollection; read consumes these in that order.
 * A null button list and an empty one stay distinct across the round trip.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.albelix.login.LoginViewButton;
import com.albelix.login.LoginViewButton$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginSettings$$Parcelable
    implements Parcelable, ParcelWrapper<LoginSettings>
{

    private LoginSettings loginSettings$$0;
    /**
     * Each createFromParcel begins a fresh IdentityCollection, matching the fresh one
     * writeToParcel creates.
     */
    public static final android.os.Parcelable.Creator<LoginSettings$$Parcelable> CREATOR = new Creator<LoginSettings$$Parcelable>() {

            public LoginSettings$$Parcelable createFromParcel(Parcel parcel)
            {
                return new LoginSettings$$Parcelable(LoginSettings$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public LoginSettings$$Parcelable[] newArray(int i)
            {
                return new LoginSettings$$Parcelable[i];
            }
    }
;

    public LoginSettings$$Parcelable(LoginSettings settings)
    {
        loginSettings$$0 = settings;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(loginSettings$$0, parcel, i, new IdentityCollection());
    }

    public static void write(LoginSettings settings, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(settings);
        // Settings already written earlier in this parcel produce only their key, so a shared
        // instance is written in full once.
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(settings));
            parcel.writeString(InjectionUtil.getField(String.class, LoginSettings.class, settings, "loginText"));
            // The list is written as its size followed by the buttons, or as -1 when null; two
            // buttons give the int 2 and then two button records, and an empty list gives just 0.
            if(settings.buttons == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(settings.buttons.size());
                for(LoginViewButton button : settings.buttons)
                    LoginViewButton$$Parcelable.write(button, parcel, i, identityCollection);

            }
        }
    }

    public LoginSettings getParcel()
    {
        return loginSettings$$0;
    }

    public static LoginSettings read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoginSettings) identityCollection.get(identity);
        }
        // Registered before the buttons are read, so a button that refers back to these settings
        // resolves to this instance.
        int reservation = identityCollection.reserve();
        LoginSettings settings = new LoginSettings();
        identityCollection.put(reservation, settings);
        InjectionUtil.setField(LoginSettings.class, settings, "loginText", parcel.readString());
        int size = parcel.readInt();
        ArrayList<LoginViewButton> list;
        // A negative size restores null rather than an empty list, keeping the difference write
        // recorded.
        if(size < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList<>(size);
            for(int index = 0; index < size; index++)
                list.add(LoginViewButton$$Parcelable.read(parcel, identityCollection));
        }
        settings.buttons = list;
        identityCollection.put(identity, settings);
        return settings;
    }

}
