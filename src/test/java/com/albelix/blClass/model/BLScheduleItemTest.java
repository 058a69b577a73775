/*
 * Builds a BLScheduleItem from one class JSON object, writes it through a Parceler wrapper into an
 * Android Parcel and reads it back, then checks the fields on the copy. The JSON mapping and the
 * parcel round trip are covered together.
 */
package com.albelix.blClass.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BLScheduleItemTest {

    @Test
    public void singleClassDataParsesAndSurvivesParcel() throws Exception {
        BLScheduleItem item = new BLScheduleItem(new JSONObject("{\"Id\":\"c9\",\"Name\":\"Pilates\",\"Duration\":45,"
                + "\"SlotsAvailable\":3,\"BookingRef\":77,\"BookingStatus\":\"BookedOnWaitingList\",\"WaitingListPosition\":2,"
                + "\"ActivityType\":{\"Id\":\"t1\",\"Name\":\"Mind & Body\"},"
                + "\"StartTime\":\"2030-01-13T08:00:00Z\",\"EndTime\":\"2030-01-13T08:45:00Z\","
                + "\"Site\":{\"Id\":\"l1\",\"Name\":\"City\",\"TimeZone\":\"Europe/London\"},"
                + "\"BookableItems\":[{\"Id\":\"b1\",\"Name\":\"Mat 1\"},{\"Id\":\"b2\",\"Name\":\"Mat 2\"}]}"));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(item), 0);
        // The read position must be rewound to zero, or readParcelable would start after the
        // written data.
        parcel.setDataPosition(0);
        BLScheduleItem back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals("Pilates", back.title);
        assertEquals(Integer.valueOf(45), back.duration);
        // The BookingStatus string BookedOnWaitingList maps to the BOOKED_WAITLIST value.
        assertEquals(BLSessionStatusType.BOOKED_WAITLIST, back.bookingStatus);
        assertEquals(2, back.waitListPos);
        assertEquals("Mind & Body", back.getType().getName());
        assertEquals(1894521600000L, back.getSlot().getStartTime().getTime());
        // End minus start must be 45 minutes, 45 × 60 × 1000 = 2,700,000 ms, the same as Duration.
        assertEquals(45 * 60 * 1000L, back.getSlot().getEndTime().getTime() - back.getSlot().getStartTime().getTime());
        assertEquals("Europe/London", back.site.getTimeZone().getID());
        assertEquals(2, back.getBookableItems().size());
        assertEquals("b2", back.getBookableItems().get(1).getId());
        assertEquals("Mat 2", back.getBookableItems().get(1).getName());
        // The JSON has no short description, so the field stays null after parsing and the parcel
        // trip.
        assertNull(back.shortDescription);
    }
}
