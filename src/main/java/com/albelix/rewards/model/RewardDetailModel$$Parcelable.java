/*
 * Converts a RewardDetailModel to and from an Android Parcel for the Parceler library, wrapping
 * one instance so it can go wherever a Parcelable is expected. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read methods, which nested
 * writers and readers can call with a shared collection. Each object is written as an identity int
 * and then, the first time only, its fields in a fixed order, and read must consume exactly that
 * order. Private fields are reached by name through InjectionUtil, and the nested Outcome is
 * delegated to Outcome$$Parcelable.
 */
package com.albelix.rewards.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RewardDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<RewardDetailModel>
{

    /**
     * The wrapped model, set by the constructor and handed back by getParcel.
     */
    private RewardDetailModel rewardDetailModel$$0;
    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel reads a
     * fresh model with its own identity map and wraps it.
     */
    public final static Creator<RewardDetailModel$$Parcelable> CREATOR = new Creator<RewardDetailModel$$Parcelable>() {


        public RewardDetailModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RewardDetailModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public RewardDetailModel$$Parcelable[] newArray(int size) {
            return new RewardDetailModel$$Parcelable[size] ;
        }

    }
    ;

    public RewardDetailModel$$Parcelable(RewardDetailModel rewardDetailModel$$3) {
        rewardDetailModel$$0 = rewardDetailModel$$3;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write makes identity numbering start over for
        // each parcel.
        write(rewardDetailModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RewardDetailModel rewardDetailModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written through this collection; a repeated
        // reference writes only its existing key, so the reader returns the same object and
        // reference cycles end instead of recursing.
        int identity = identityMap .getKey(rewardDetailModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // put assigns the instance a new key, written ahead of the fields so read can register
            // the instance under it.
            parcel$$1 .writeInt(identityMap .put(rewardDetailModel$$1));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "defaultCssUrl")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "description")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "cssBaseUrl")));
            // Booleans travel as ints 1 or 0; read turns them back with ==1, so any other int
            // becomes false.
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, RewardDetailModel.class, rewardDetailModel$$1, "isActive"))? ((int) 1):((int) 0));
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, RewardDetailModel.class, rewardDetailModel$$1, "redeemable"))? ((int) 1):((int) 0));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "accountId")));
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, RewardDetailModel.class, rewardDetailModel$$1, "isDeleted"))? ((int) 1):((int) 0));
            // walletBalance is an int field, so it is written raw, with no 1/0 mapping.
            parcel$$1 .writeInt(((int) InjectionUtil.getField(int.class, RewardDetailModel.class, rewardDetailModel$$1, "walletBalance")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "imageUrl")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "name")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "id")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "eligibilePoints")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "programId")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, RewardDetailModel.class, rewardDetailModel$$1, "longDesc")));
            // The Outcome shares flags and identityMap, so an Outcome already written earlier in
            // the same parcel is written as just its key.
            Outcome$$Parcelable.write(((Outcome) InjectionUtil.getField(Outcome.class, RewardDetailModel.class, rewardDetailModel$$1, "outcome")), parcel$$1, flags, identityMap);
        }
    }

    public RewardDetailModel getParcel() {
        return rewardDetailModel$$0;
    }

    /**
     * Mirrors write step for step: the fields are read in the same order they were written, so
     * reordering or adding a field on only one side shifts every later value into the wrong field.
     */
    public static RewardDetailModel read(Parcel parcel$$3, IdentityCollection identityMap) {
        int identity = parcel$$3 .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved key belongs to an instance registered but not yet built, so reaching it
            // again means a loop that cannot be resolved, and deserialization stops with an
            // exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Identity already seen: the same instance is returned, so shared references stay
            // shared after unparcelling.
            return ((RewardDetailModel) identityMap .get(identity));
        } else {
            // The empty model is created and stored under a reserved key before any field is read,
            // so a reference back to it met while reading the nested Outcome resolves to this
            // instance.
            int key = identityMap .reserve();
            RewardDetailModel rewardDetailModel$$2 = new RewardDetailModel();
            identityMap .put(key, rewardDetailModel$$2);
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "defaultCssUrl", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "description", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "cssBaseUrl", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "isActive", (parcel$$3 .readInt()==1));
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "redeemable", (parcel$$3 .readInt()==1));
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "accountId", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "isDeleted", (parcel$$3 .readInt()==1));
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "walletBalance", parcel$$3 .readInt());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "imageUrl", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "name", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "id", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "eligibilePoints", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "programId", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "longDesc", parcel$$3 .readString());
            InjectionUtil.setField(RewardDetailModel.class, rewardDetailModel$$2, "outcome", Outcome$$Parcelable.read(parcel$$3, identityMap));
            // Also stored under the identity number read from the parcel, which later references
            // to this model in the same parcel carry.
            identityMap.put(identity, rewardDetailModel$$2);
            return rewardDetailModel$$2;
        }
    }

    /**
     * 0 tells Android the contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
