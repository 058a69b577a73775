/*
 * Parceler wrapper that flattens a HomeTileLabel into an Android Parcel and rebuilds it. An
 * IdentityCollection tracks instances, so an object already written is sent only as its integer
 * key. write and read must handle the fields in exactly the same order and types, since a Parcel
 * carries no field names.
 */
package com.albelix.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTileLabel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.albelix.home.HomeTileLabel> {

	private com.albelix.home.HomeTileLabel homeTileLabel;

	public HomeTileLabel$$Parcelable(com.albelix.home.HomeTileLabel homeTileLabel) {
		this.homeTileLabel = homeTileLabel;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(homeTileLabel, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(com.albelix.home.HomeTileLabel homeTileLabel, Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
		// getKey returns -1 for an instance not yet written in this pass.
		int identityKey = identity.getKey(homeTileLabel);
		if (identityKey != -1) {
			// A repeat instance is written as its key alone; read resolves it back to the object
			// it already built.
			parcel.writeInt(identityKey);
		} else {
			// A new key is written first, then the fields in this fixed order, which read mirrors
			// line for line.
			parcel.writeInt(identity.put(homeTileLabel));
			parcel.writeInt(homeTileLabel.getBgColor());
			parcel.writeInt(homeTileLabel.getTextAlign());
			// The boolean travels as 1 or 0; read treats only 1 as true.
			parcel.writeInt(homeTileLabel.isShow() ? 1 : 0);
			parcel.writeFloat(homeTileLabel.getFontSize());
			parcel.writeString(homeTileLabel.getText());
			parcel.writeFloat(homeTileLabel.getBgColorAlpha());
			parcel.writeInt(homeTileLabel.getTextColor());
			parcel.writeString(homeTileLabel.getFont());
			parcel.writeInt(homeTileLabel.getHeight());
		}
	}

	@Override
	public int describeContents() {
		// No special contents such as file descriptors are reported.
		return 0;
	}

	@Override
	public com.albelix.home.HomeTileLabel getParcel() {
		return homeTileLabel;
	}

	/**
	 * Android needs this static CREATOR to unparcel the wrapper; each call starts a fresh identity
	 * collection.
	 */
	public static final Parcelable.Creator<com.albelix.home.HomeTileLabel$$Parcelable> CREATOR = new Parcelable.Creator<com.albelix.home.HomeTileLabel$$Parcelable>() {

		@Override
		public com.albelix.home.HomeTileLabel$$Parcelable createFromParcel(Parcel parcel) {
			return new com.albelix.home.HomeTileLabel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public com.albelix.home.HomeTileLabel$$Parcelable[] newArray(int size) {
			return new com.albelix.home.HomeTileLabel$$Parcelable[size];
		}

	};

	public static com.albelix.home.HomeTileLabel read(Parcel parcel, org.parceler.IdentityCollection identity) {
		// The first int is always the identity key written by write.
		int parcelIdentity = parcel.readInt();
		if (identity.containsKey(parcelIdentity)) {
			// A key that is reserved but not yet filled means the object is still being built, so
			// the reference would loop.
			if (identity.isReserved(parcelIdentity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.albelix.home.HomeTileLabel) identity.get(parcelIdentity);
		}

		// The slot is reserved before the fields are read so a self-reference during the read can
		// be detected.
		int reservation = identity.reserve();
		com.albelix.home.HomeTileLabel homeTileLabel = new com.albelix.home.HomeTileLabel();
		identity.put(reservation, homeTileLabel);
		homeTileLabel.setBgColor(parcel.readInt());
		homeTileLabel.setTextAlign(parcel.readInt());
		homeTileLabel.setShow(parcel.readInt() == 1);
		homeTileLabel.setFontSize(parcel.readFloat());
		homeTileLabel.setText(parcel.readString());
		homeTileLabel.setBgColorAlpha(parcel.readFloat());
		homeTileLabel.setTextColor(parcel.readInt());
		homeTileLabel.setFont(parcel.readString());
		homeTileLabel.setHeight(parcel.readInt());
		// Registered under the parcel's key so later back-references in the same parcel return
		// this instance.
		identity.put(parcelIdentity, homeTileLabel);
		return homeTileLabel;
	}

}
