/*
 * Data holder for one bookable entry in a legend schedule: booking flags and status, waiting-list
 * counts and capacities, times, leaders, facilities, offers, site and category. It is annotated
 * for Parceler. The empty constructor leaves every field at its Java default of false, 0 or null
 * until something sets it.
 */
package com.albelix.legend.modal;

import com.albelix.legend.LegendActivityScheduleDetails;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.parceler.Parcel;

@Parcel
public class LegendScheduleItem {

    public boolean showBook, didUpdateActivity, showCancel, showPay, siteAllowsSelfRegistration, showRemoveFromWaitList,
            reqPay, showAddToWaitingList, showCheckout;
    public String description, title, imageURL, id, resourceName, activeOrderIdentifier;
    /**
     * Boxed Integers can be null, so these capacities can be absent, unlike the int counts below
     * that default to 0.
     */
    public Integer remainingWaitingListCapacity, maximumWaitingListCapacity, classRemainingAttendeeCapacity;
    public int maximumAttendeeCapacity, waitListCount, waitListPos;
    public LegendItemStatus bookingStatus;
    public TimeZone timeZone;
    public LegendWaitListProcessMethod waitListProcessMethod;

    private LegendActivity activity;
    private LegendFacility selectedFacility, facility;
    private List<LegendLeader> leaders;
    private int myBookingId, bookingRef;
    private ActivitySlot slot;
    private LegendActivityType type;
    private String reservationId, statusDesc, cancelMessage, searchIndex, priceDescription, statusText;
    private List<LegendFacility> availableFacilities;
    private LegendActivityScheduleDetails.BookableItemType bookableItemType;
    private Date startTime, endTime;
    private List<LegendOffer> offers;
    private Site site;
    private LegendCategory category;

    public LegendScheduleItem() {
    }
}
