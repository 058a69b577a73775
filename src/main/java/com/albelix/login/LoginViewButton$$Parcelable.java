/*
 * Lets a LoginViewButton travel inside an Android Parcel by writing and reading its private label,
 * type and url fields through InjectionUtil reflection. The CREATOR, writeToParcel and the static
 * write/read pair share an IdentityCollection, so an instance that appears twice in one parcel is
 * written once and then referred to by its integer key. Fields must be read back in exactly the
 * order they were written: label, type name, url.
 */
package com.albelix.login;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginViewButton$$Parcelable
    implements Parcelable, ParcelWrapper<LoginViewButton>
{

    /**
     * Wrapped instance. It is set by the constructor or by CREATOR after a read, and returned by
     * getParcel.
     */
    private LoginViewButton loginViewButton;
    public final static Creator<LoginViewButton$$Parcelable> CREATOR = new Creator<LoginViewButton$$Parcelable>() {


        public LoginViewButton$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh identity map, so keys are only meaningful
            // within one parcel.
            return new LoginViewButton$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoginViewButton$$Parcelable[] newArray(int size) {
            return new LoginViewButton$$Parcelable[size] ;
        }

    } ;

    public LoginViewButton$$Parcelable(LoginViewButton button) {
        loginViewButton = button;
    }

    public void writeToParcel(Parcel out, int flags) {
        write(loginViewButton, out, flags, new IdentityCollection());
    }

    public static void write(LoginViewButton button, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this button has not been written yet in this parcel. Any other key
        // means only that key is written, and read will look it up instead of rebuilding the
        // object.
        int key = identityMap .getKey(button);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // The newly assigned key comes first so that read can register the object under the
            // same id before reading its fields.
            parcel .writeInt(identityMap .put(button));
            parcel .writeString(((String) InjectionUtil.getField(String.class, LoginViewButton.class, button, "label")));
            LoginModal.LoginButtonType type = ((LoginModal.LoginButtonType) InjectionUtil.getField(LoginModal.LoginButtonType.class, LoginViewButton.class, button, "type"));
            // The enum is stored by name, and null is kept as null. For example, REGISTER is
            // written as the string "REGISTER".
            parcel .writeString((type == null ? null : type .name()));
            parcel .writeString(((String) InjectionUtil.getField(String.class, LoginViewButton.class, button, "url")));
        }
    }

    public LoginViewButton getParcel() {
        return loginViewButton;
    }

    public static LoginViewButton read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            // A reserved id means the object with this id is still being built further up the call
            // chain, so returning it would hand back a half-filled instance.
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LoginViewButton) identityMap .get(id));
        } else {
            // A slot is reserved before the fields are read, so a nested reference to this same id
            // during the read is caught by the loop check above.
            int reservedId = identityMap .reserve();
            LoginViewButton button = new LoginViewButton();
            identityMap .put(reservedId, button);
            InjectionUtil.setField(LoginViewButton.class, button, "label", parcel .readString());
            String string = parcel .readString();
            // An enum name that LoginButtonType does not define makes Enum.valueOf throw
            // IllegalArgumentException.
            LoginModal.LoginButtonType type = string == null ? null : ((LoginModal.LoginButtonType) Enum.valueOf(LoginModal.LoginButtonType.class, string));
            InjectionUtil.setField(LoginViewButton.class, button, "type", type);
            InjectionUtil.setField(LoginViewButton.class, button, "url", parcel .readString());
            // The object is registered under the id read from the parcel, so later references to
            // that id resolve to this same object.
            identityMap .put(id, button);
            return button;
        }
    }

    public int describeContents() {
        return  0;
    }

}
