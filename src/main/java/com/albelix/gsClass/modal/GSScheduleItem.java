/*
 * Holds one session or booking, filled from a booking-list element by readFromBookingResponse and
 * ordered by slot start time through compareTo. Only "bookingRef" and the nested "activity" object
 * are required; every other key is optional, and a missing one leaves its field at its default.
 * The site's time zone read from "activity.site" is handed on to the slot, so the site must be
 * parsed before the slot. The class is parcelled field by field, so private fields travel with it
 * as well.
 */
package com.albelix.gsClass.modal;

import com.albelix.gsActivity.entity.ActivitySite;
import com.albelix.gsActivity.entity.ActivityType;
import com.albelix.gsActivity.entity.BookableItem;
import com.albelix.gsActivity.entity.GSSlot;
import com.albelix.myfitapplib.model.gs.GSSessionStatusType;

import java.util.Currency;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class GSScheduleItem implements Comparable<GSScheduleItem> {

    public boolean isIncludedMe;
    public boolean showBook;
    public boolean showCancel;
    public boolean showPay;
    public boolean siteAllowsSelfRegistration;
    public boolean reqPay;
    public String description;
    public String title;
    public String activityId;
    public String imageURL;
    public String id;
    public String activityGroupID;
    public String searchIndex;
    public String resourceName;
    public Integer duration;
    public int slotsAvailable;
    public int waitListCount;
    public int slotsTotal;
    public int waitListPos;
    public int categoryType;
    public GSSessionStatusType bookingStatus;
    public TimeZone timeZone;

    private float selectedLoyaltyValue;
    private float priceToPay;
    private float selectedCashLess;
    private float priceTotalPaid;
    private boolean allowMultiDayView;
    private boolean enableCashlessInInterface;
    private boolean enableLoyaltyInInterface;
    private boolean enableLoyalty;
    private int myBookingId;
    private int selectedLoyalty;
    private int bookingRef;
    private GSSlot slot;
    private ActivityType type;
    private String reservationId;
    private String statusDesc;
    private String priceDescription;
    private String priceStr;
    private String statusText;
    private Currency currency;
    private List<BookableItem> bookableItems;
    private ActivitySite site;
    private GSPayOption payOption;
    private List<AddOnOption> addonOptions;

    public GSScheduleItem() {

    }

    // one element of the booking list: {"bookingRef", "status", "waitListPos", "activity":{..}, "slot":{..}}
    public void readFromBookingResponse(JSONObject booking) throws JSONException {
        // getInt throws when "bookingRef" is missing or not numeric, which ends the read with no
        // other field set; myBookingId copies the same value.
        this.bookingRef = booking.getInt("bookingRef");
        this.myBookingId = this.bookingRef;

        try {
            this.statusText = booking.getString("status");
            // A missing "status" skips both assignments, so statusText and bookingStatus stay
            // null.
            this.bookingStatus = GSSessionStatusType.getFromString(this.statusText);
        } catch (JSONException e) {}

        try {
            this.waitListPos = booking.getInt("waitListPos");
        } catch (JSONException e) {}

        // getJSONObject throws when "activity" is absent, so every field after this point stays
        // unset; optString gives "" for a missing id instead of throwing.
        JSONObject activity = booking.getJSONObject("activity");
        this.id = activity.optString("id");
        this.activityId = this.id;

        try {
            this.title = activity.getString("n");
        } catch (JSONException e) {}

        try {
            this.description = activity.getString("description");
        } catch (JSONException e) {}

        try {
            this.imageURL = activity.getString("imageURL");
        } catch (JSONException e) {}

        try {
            this.resourceName = activity.getString("resourceName");
        } catch (JSONException e) {}

        try {
            this.duration = activity.getInt("duration");
        } catch (JSONException e) {}

        try {
            this.type = new ActivityType(activity.getJSONObject("type"));
        } catch (JSONException e) {}

        try {
            this.site = new ActivitySite(activity.getJSONObject("site"));
            // If "site" is missing, the catch skips this block and timeZone stays null, which the
            // slot below then receives.
            this.timeZone = this.site.getTimeZone();
        } catch (JSONException e) {}

        try {
            // Runs after the site block so the slot gets the site's time zone; the slot also keeps
            // the bookingRef.
            this.slot = new GSSlot(booking.getJSONObject("slot"));
            this.slot.setSiteTimezone(this.timeZone);
            this.slot.setBookingRef(this.bookingRef);
        } catch (JSONException e) {}
    }

    @Override
    public int compareTo(GSScheduleItem other) {
        // Items without a slot sort after those with one, and two such items compare equal.
        // Example: a start of 1000 against a missing slot returns -1, so the timed item comes
        // first.
        Long start = slot == null ? null : slot.getStartTime();
        Long otherStart = other.slot == null ? null : other.slot.getStartTime();
        if (start == null || otherStart == null) {
            return start == null ? (otherStart == null ? 0 : 1) : -1;
        }
        return start.compareTo(otherStart);
    }

    public ActivitySite getSite() {
        return site;
    }

    public GSSlot getSlot() {
        return slot;
    }

    public ActivityType getType() {
        return type;
    }

    public GSSessionStatusType getBookingStatus() {
        return bookingStatus;
    }
}
