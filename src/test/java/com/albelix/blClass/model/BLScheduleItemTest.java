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
        BLScheduleItem item = new BLScheduleItem(new JSONObject("{\"id\":\"c9\",\"title\":\"Pilates\",\"duration\":45,"
                + "\"slotsAvailable\":3,\"bookingRef\":77,\"bookingStatus\":\"BookedOnWaitingList\",\"waitListPos\":2,"
                + "\"type\":{\"id\":\"t1\",\"n\":\"Mind & Body\"},"
                + "\"slot\":{\"id\":\"s1\",\"startTime\":\"2026-12-11T09:00:00+0000\",\"endTime\":\"2026-12-11T09:45:00+0000\"},"
                + "\"site\":{\"id\":\"l1\",\"name\":\"City\",\"timeZone\":\"Europe/London\"},"
                + "\"bookableItems\":[{\"id\":\"b1\",\"n\":\"Mat 1\"},{\"id\":\"b2\",\"n\":\"Mat 2\"}]}"));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(item), 0);
        parcel.setDataPosition(0);
        BLScheduleItem back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals("Pilates", back.title);
        assertEquals(Integer.valueOf(45), back.duration);
        assertEquals(BLSessionStatusType.BOOKED_WAITLIST, back.bookingStatus);
        assertEquals(2, back.waitListPos);
        assertEquals("Mind & Body", back.getType().getName());
        assertEquals(45 * 60 * 1000L, back.getSlot().getEndTime().getTime() - back.getSlot().getStartTime().getTime());
        assertEquals("Europe/London", back.site.getTimeZone().getID());
        assertEquals(2, back.getBookableItems().size());
        assertEquals("b2", back.getBookableItems().get(1).getId());
        assertEquals("Mat 2", back.getBookableItems().get(1).getName());
        assertNull(back.shortDescription);
    }
}
