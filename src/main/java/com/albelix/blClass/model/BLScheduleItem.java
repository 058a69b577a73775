/*
 * Turns one BL schedule entry, a JSON object with capitalised keys, into a parcelable session
 * model. Most fields are public for direct reads; of the private ones, only slot, type and
 * bookable items have getters.
 */
package com.albelix.blClass.model;

import com.albelix.gsActivity.entity.ActivityType;
import com.albelix.gsActivity.entity.BookableItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class BLScheduleItem {

    public boolean showBook, showCancel, waitingListEnabled, showPay, reqPay;
    public String description, title, imageURL, id, bookedResourceName, shortDescription;
    public Integer duration;
    public int slotsBooked, slotsAvailable, waitListCount, waitListPos, slotsTotal;
    public BLSessionStatusType bookingStatus;
    public BLSite site;

    private BLSlot slot;
    private ActivityType type;
    private String activityId, reservationId, summary, statusDesc, priceToDisplay, searchIndex, resourceName,
            priceDescription, bookingId, timeSlotId, statusText, priceRange;
    private int bookingRef;
    private List<BookableItem> bookableItems;

    /**
     * Used by Parceler, which needs a no-argument constructor.
     */
    public BLScheduleItem() {
    }

    public BLScheduleItem(JSONObject json) throws IOException, JSONException {
        // optString with a null fallback leaves absent text keys null rather than empty.
        id = json.optString("Id", null);
        activityId = json.optString("ActivityId", null);
        title = json.optString("Name", null);
        description = json.optString("Description", null);
        shortDescription = json.optString("ShortDescription", null);
        summary = json.optString("Summary", null);
        imageURL = json.optString("ImageUrl", null);
        resourceName = json.optString("ResourceName", null);
        bookedResourceName = json.optString("BookedResourceName", null);
        reservationId = json.optString("ReservationId", null);
        bookingId = json.optString("BookingId", null);
        timeSlotId = json.optString("TimeSlotId", null);
        statusText = json.optString("StatusText", null);
        statusDesc = json.optString("StatusDescription", null);
        priceToDisplay = json.optString("PriceToDisplay", null);
        priceDescription = json.optString("PriceDescription", null);
        priceRange = json.optString("PriceRange", null);

        try {
            // Read with getInt so that a missing Duration stays null, unlike the counts below,
            // which become 0 when absent.
            duration = json.getInt("Duration");
        } catch (JSONException e) {
        }

        slotsBooked = json.optInt("SlotsBooked");
        slotsAvailable = json.optInt("SlotsAvailable");
        slotsTotal = json.optInt("SlotsTotal");
        waitListCount = json.optInt("WaitingListCount");
        waitListPos = json.optInt("WaitingListPosition");
        bookingRef = json.optInt("BookingRef");

        // Missing flags read as false.
        showBook = json.optBoolean("ShowBook");
        showCancel = json.optBoolean("ShowCancel");
        showPay = json.optBoolean("ShowPay");
        reqPay = json.optBoolean("PaymentRequired");
        waitingListEnabled = json.optBoolean("WaitingListEnabled");

        try {
            // bookingStatus stays null only when BookingStatus is missing; a present string is
            // passed to getFromString as it is.
            bookingStatus = BLSessionStatusType.getFromString(json.getString("BookingStatus"));
        } catch (JSONException e) {
        }

        // Built from the whole entry rather than a nested object, so a slot object is created for
        // every item.
        slot = new BLSlot(json);

        try {
            // site and type stay null when their objects are missing.
            site = new BLSite(json.getJSONObject("Site"));
        } catch (JSONException e) {
        }

        try {
            JSONObject typeJson = json.getJSONObject("ActivityType");
            type = new ActivityType();
            // A missing Id or Name of the type becomes an empty string.
            type.setId(typeJson.optString("Id"));
            type.setName(typeJson.optString("Name"));
        } catch (JSONException e) {
        }

        try {
            JSONArray itemsJson = json.getJSONArray("BookableItems");
            // The list exists only when BookableItems does: an absent key gives null, and [] gives
            // an empty list.
            bookableItems = new ArrayList<BookableItem>();
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject itemJson = itemsJson.getJSONObject(i);
                BookableItem item = new BookableItem();
                // An item without Id ends the loop but keeps the items added before it:
                // [{"Id":"a"},{"Name":"x"},{"Id":"c"}] keeps only the first.
                item.setId(itemJson.getString("Id"));
                item.setName(itemJson.optString("Name"));
                bookableItems.add(item);
            }
        } catch (JSONException e) {
        }
    }

    public BLSlot getSlot() {
        return slot;
    }

    public ActivityType getType() {
        return type;
    }

    public List<BookableItem> getBookableItems() {
        return bookableItems;
    }
}
