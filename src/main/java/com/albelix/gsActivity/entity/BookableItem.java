package com.albelix.gsActivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BookableItem extends ActivitySection {

    // the slots of one day, keyed by their start as minutes of the day; not parcelled (each slot refers back to its item)
    public HashMap<String,GSSlot> slots = new HashMap<String,GSSlot>();

    public BookableItem() {

    }

    public BookableItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BookableItem> CREATOR = new Parcelable.Creator<BookableItem>() {
        @Override
        public BookableItem createFromParcel(Parcel in) {
            return new BookableItem(in);
        }

        @Override
        public BookableItem[] newArray(int size) {
            return new BookableItem[size];
        }
    };
}
