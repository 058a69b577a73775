/*
 * Builds a LegendScheduleItem with a site, leaders, a category, enum values and a start date,
 * wraps it with Parceler, writes it to a Parcel and reads it back. The test expects every value to
 * survive, along with the site's reference back to the same item. A second test builds several
 * Legend model classes from JSON that lacks fields and expects them to construct, with null for
 * the absent values.
 */
package com.albelix.legend.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.albelix.legend.LegendActivityScheduleDetails;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.InjectionUtil;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegendScheduleItemTest {

    @Test
    public void scheduleItemWithSiteLeadersAndEnumsSurvivesParcel() throws Exception {
        LegendScheduleItem item = new LegendScheduleItem();
        item.title = "Aqua";
        item.bookingStatus = LegendItemStatus.ON_WAITING_LIST;
        item.waitListProcessMethod = LegendWaitListProcessMethod.AUTOMATIC;
        item.remainingWaitingListCapacity = 4;
        item.timeZone = TimeZone.getTimeZone("Europe/Dublin");
        Site site = new Site(new JSONObject("{\"identifier\":\"s1\",\"name\":\"Pool\",\"timeZone\":\"Europe/Dublin\"}"));
        // The item joins the site's activity list and the site is then set on the item, which
        // forms a reference cycle that the round trip has to restore.
        site.activities.add(item);
        // The private fields are written through InjectionUtil, so the round trip also covers
        // values that have no public setter in this test.
        InjectionUtil.setField(LegendScheduleItem.class, item, "site", site);
        InjectionUtil.setField(LegendScheduleItem.class, item, "leaders", Arrays.asList(
                new LegendLeader(new JSONObject("{\"identifier\":\"l1\",\"name\":\"Ann\"}"))));
        InjectionUtil.setField(LegendScheduleItem.class, item, "category",
                new LegendCategory(new JSONObject("{\"identifier\":\"c1\",\"name\":\"Swim\"}")));
        InjectionUtil.setField(LegendScheduleItem.class, item, "bookableItemType",
                LegendActivityScheduleDetails.BookableItemType.SESSION);
        InjectionUtil.setField(LegendScheduleItem.class, item, "startTime", new Date(1765443600000L));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(item), 0);
        parcel.setDataPosition(0);
        LegendScheduleItem back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals("Aqua", back.title);
        assertEquals(LegendItemStatus.ON_WAITING_LIST, back.bookingStatus);
        assertEquals(LegendWaitListProcessMethod.AUTOMATIC, back.waitListProcessMethod);
        assertEquals(Integer.valueOf(4), back.remainingWaitingListCapacity);
        // maximumWaitingListCapacity was never set, so it must still be null after the round trip
        // and not become 0.
        assertNull(back.maximumWaitingListCapacity);
        Site backSite = InjectionUtil.getField(Site.class, LegendScheduleItem.class, back, "site");
        assertEquals("Pool", backSite.name);
        assertEquals("s1", backSite.getId());
        // assertSame: the site read back must hold the unwrapped item itself, so the cycle comes
        // back as a reference and not as a second copy.
        assertSame(back, backSite.activities.get(0));
        // GenericType keeps the List<LegendLeader> element type for the reflective read.
        List<LegendLeader> leaders = InjectionUtil.getField(new InjectionUtil.GenericType<List<LegendLeader>>(), LegendScheduleItem.class, back, "leaders");
        assertEquals("Ann", leaders.get(0).getName());
        assertEquals("Swim", InjectionUtil.getField(LegendCategory.class, LegendScheduleItem.class, back, "category").getName());
        assertEquals(LegendActivityScheduleDetails.BookableItemType.SESSION, InjectionUtil.getField(
                LegendActivityScheduleDetails.BookableItemType.class, LegendScheduleItem.class, back, "bookableItemType"));
        // The Date must come back equal to the same millisecond value that was set.
        assertEquals(new Date(1765443600000L), InjectionUtil.getField(Date.class, LegendScheduleItem.class, back, "startTime"));
    }

    @Test
    public void answersMissingAFieldStillRead() throws Exception {
        // A slot with only an identifier and a duration still constructs, and its missing start
        // time reads as null.
        ActivitySlot slot = new ActivitySlot(new JSONObject("{\"identifier\":\"a1\",\"duration\":\"PT45M\"}"));
        assertEquals("a1", slot.getId());
        assertNull(slot.getStartTime());

        // A debt with only a balance still yields a price to display.
        assertNotNull(new LegendDebt(new JSONObject("{\"identifier\":\"d1\",\"balance\":12.5}")).getPriceToDisplay());
        // An order item with no price fields gives null for its original price instead of
        // throwing.
        assertNull(new OrderItem(new JSONObject("{\"identifier\":\"o1\"}")).getOriginalPriceToDisplay());
    }
}
