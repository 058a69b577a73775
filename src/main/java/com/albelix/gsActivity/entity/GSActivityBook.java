/*
 * Holds the outcome of booking an activity: a booking reference, whether payment is required, the
 * success title and description, and the raw success JSON. The title and description setters
 * replace null or one-character text with default string resources. Nothing here parses JSON.
 * Callers fill each field through its setter.
 */
package com.albelix.gsActivity.entity;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONObject;

public class GSActivityBook {

    /**
     * Boxed Integer, so it stays null until a reference is set.
     */
    private Integer bookingRef;
    private boolean paymentRequired;
    private String successTitle;
    private String successDescription;
    
    /**
     * Kept whole so callers can read reply fields not copied into this object.
     */
    private JSONObject successResponseObject;

    public GSActivityBook() {
    }

    public Integer getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(Integer bookingRef) {
        this.bookingRef = bookingRef;
    }

    public boolean isPaymentRequired() {
        return paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
        // A title like "A" is replaced by the default booking title, while "OK" is kept.
        if (successTitle == null || successTitle.length() < 2) {
            this.successTitle = App.instance().getResources().getString(R.string.gs_activity_success_title_book);
        } 
    }

    public String getSuccessDescription() {
        return successDescription;
    }

    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
        // The same two-character rule as the title, falling back to the default booking
        // description.
        if (successDescription == null || successDescription.length() < 2) {
           this.successDescription = App.instance().getResources().getString(R.string.gs_activity_success_description_book);
        }
    }

    public void setSuccessResponseObject(JSONObject successObject) {
        this.successResponseObject = successObject;
    }
    
    /**
     * Returns null until setSuccessResponseObject has been called.
     */
    public JSONObject getSuccessResponseObject() {
        return successResponseObject;
    }
    
    
}
