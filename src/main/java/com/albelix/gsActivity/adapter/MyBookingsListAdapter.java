package com.albelix.gsActivity.adapter;

import com.albelix.gsClass.modal.GSScheduleItem;

import java.util.ArrayList;

/*
 * the GS "my bookings" list; only its data, read by ActivityBookingsSerializer, is used in this library
 */
public class MyBookingsListAdapter {

    public static class BookingsData {
        public ArrayList<GSScheduleItem> bookings = new ArrayList<>();
    }
}
