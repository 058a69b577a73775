/*
 * One bookable GS time slot together with the display and booking state the app keeps for it. Only
 * start, end and free spaces come from the JSON constructor. Every other property is set
 * afterwards through its setter. Parceler's bean mode parcels the slot through its getter and
 * setter pairs, so each property needs both, with matching names and types.
 */
package com.albelix.gsActivity.entity;

import com.albelix.gsClass.modal.GSScheduleItem;

import java.util.Currency;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class GSSlot {

    /**
     * The show flags start false and decide which booking actions the slot offers.
     */
    private boolean showBook;
    private GSScheduleItem activity;
    private boolean showCancel;
    private String statusTitle;
    private boolean showPay;
    private boolean paymentRequired;
    /**
     * Boxed so that null means the JSON had no "spaces" value, which is different from 0 free
     * spaces.
     */
    private Integer slotsAvailable;
    /**
     * Boxed: null means no price has been set.
     */
    private Float price;
    private GsActivityBookingStatus bookingStatus;
    /**
     * Boxed seconds: null when "sUTC" is missing. The length of a slot is endTime minus startTime,
     * so 1800 means 30 minutes.
     */
    private Long startTime;
    private Currency currency;
    private TimeZone siteTimezone;
    private boolean attended;
    private String displayText;
    private String bookableItemId;
    private String statusDesc;
    private String priceToDisplay;
    private String amPm;
    /**
     * The int ids default to 0 until set, and the boolean flags default to false.
     */
    private int bookingRef;
    private int slotsTotal;
    private int bookingId;
    private String bookingStatusText;
    /**
     * The item this slot belongs to. That item's slots map holds this slot in turn.
     */
    private BookableItem bookableItem;
    private Long endTime;
    private String priceDesc;

    /**
     * Left empty for Parceler, which builds the slot and then fills it through the setters.
     */
    public GSSlot() {

    }

    public GSSlot(JSONObject json) {

        // start and end come as UTC seconds
        try {
            // getLong autoboxes into the Long setter. A missing or non-numeric "sUTC" throws, so
            // the start stays null.
            this.setStartTime(json.getLong("sUTC"));
        } catch (JSONException e) {
        }

        try {
            this.setEndTime(json.getLong("eUTC"));
        } catch (JSONException e) {
        }

        // a slot without free spaces carries no "spaces"
        try {
            // isNull is true both for a missing key and for a JSON null, so getInt only runs on a
            // present value. A non-numeric one throws and leaves slotsAvailable null.
            if (!json.isNull("spaces")) {
                this.setSlotsAvailable(json.getInt("spaces"));
            }
        } catch (JSONException e) {
        }
    }

    public boolean isShowBook() {
        return showBook;
    }

    public void setShowBook(boolean showBook) {
        this.showBook = showBook;
    }

    public GSScheduleItem getActivity() {
        return activity;
    }

    public void setActivity(GSScheduleItem activity) {
        this.activity = activity;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public boolean isShowPay() {
        return showPay;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    public boolean isPaymentRequired() {
        return paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    public Integer getSlotsAvailable() {
        return slotsAvailable;
    }

    public void setSlotsAvailable(Integer slotsAvailable) {
        this.slotsAvailable = slotsAvailable;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public GsActivityBookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(GsActivityBookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public TimeZone getSiteTimezone() {
        return siteTimezone;
    }

    public void setSiteTimezone(TimeZone siteTimezone) {
        this.siteTimezone = siteTimezone;
    }

    public boolean isAttended() {
        return attended;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getBookableItemId() {
        return bookableItemId;
    }

    public void setBookableItemId(String bookableItemId) {
        this.bookableItemId = bookableItemId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getPriceToDisplay() {
        return priceToDisplay;
    }

    public void setPriceToDisplay(String priceToDisplay) {
        this.priceToDisplay = priceToDisplay;
    }

    public String getAmPm() {
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public int getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(int bookingRef) {
        this.bookingRef = bookingRef;
    }

    public int getSlotsTotal() {
        return slotsTotal;
    }

    public void setSlotsTotal(int slotsTotal) {
        this.slotsTotal = slotsTotal;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingStatusText() {
        return bookingStatusText;
    }

    public void setBookingStatusText(String bookingStatusText) {
        this.bookingStatusText = bookingStatusText;
    }

    public BookableItem getBookableItem() {
        return bookableItem;
    }

    public void setBookableItem(BookableItem bookableItem) {
        this.bookableItem = bookableItem;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * AVAILABLE, BOOKED or FULL, as stored in bookingStatus.
     */
    public enum GsActivityBookingStatus {
        AVAILABLE,
        BOOKED,
        FULL
    }
}
