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

    public BLScheduleItem() {
    }

    public BLScheduleItem(JSONObject json) throws IOException, JSONException {
        id = json.optString("id", null);
        activityId = json.optString("activityId", null);
        title = json.optString("title", null);
        description = json.optString("description", null);
        shortDescription = json.optString("shortDescription", null);
        summary = json.optString("summary", null);
        imageURL = json.optString("imageURL", null);
        resourceName = json.optString("resourceName", null);
        bookedResourceName = json.optString("bookedResourceName", null);
        reservationId = json.optString("reservationId", null);
        bookingId = json.optString("bookingId", null);
        timeSlotId = json.optString("timeSlotId", null);
        statusText = json.optString("statusText", null);
        statusDesc = json.optString("statusDesc", null);
        priceToDisplay = json.optString("priceToDisplay", null);
        priceDescription = json.optString("priceDescription", null);
        priceRange = json.optString("priceRange", null);

        try {
            duration = json.getInt("duration");
        } catch (JSONException e) {
        }

        slotsBooked = json.optInt("slotsBooked");
        slotsAvailable = json.optInt("slotsAvailable");
        slotsTotal = json.optInt("slotsTotal");
        waitListCount = json.optInt("waitListCount");
        waitListPos = json.optInt("waitListPos");
        bookingRef = json.optInt("bookingRef");

        showBook = json.optBoolean("showBook");
        showCancel = json.optBoolean("showCancel");
        showPay = json.optBoolean("showPay");
        reqPay = json.optBoolean("reqPay");
        waitingListEnabled = json.optBoolean("waitingListEnabled");

        try {
            bookingStatus = BLSessionStatusType.getFromString(json.getString("bookingStatus"));
        } catch (JSONException e) {
        }

        try {
            slot = new BLSlot(json.getJSONObject("slot"));
        } catch (JSONException e) {
        }

        try {
            site = new BLSite(json.getJSONObject("site"));
        } catch (JSONException e) {
        }

        try {
            type = new ActivityType(json.getJSONObject("type"));
        } catch (JSONException e) {
        }

        try {
            JSONArray itemsJson = json.getJSONArray("bookableItems");
            bookableItems = new ArrayList<BookableItem>();
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject itemJson = itemsJson.getJSONObject(i);
                BookableItem item = new BookableItem();
                item.setId(itemJson.getString("id"));
                item.setName(itemJson.optString("n"));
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
