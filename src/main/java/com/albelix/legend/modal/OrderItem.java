/*
 * Parses one order line from JSON: its id, quantity, amount as a LegendOffer, the ordered item's
 * details and start time, the vouchers usable to pay for it and the payments recorded on it.
 * Vouchers receive this item's time zone, so their expiry and the start time are shown in the same
 * zone. Price getters format amounts in the device locale with the offer's currency. Voucher
 * selection is read back by scanning the flags on the shared voucher list.
 */
package com.albelix.legend.modal;

import de.appsonair.android.utils.DateTimeUtil;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItem {
    /**
     * orderQuantity is kept as the JSON string, not as a number.
     */
    private String name ,itemType ,itemId ,id ,orderQuantity, reservationId ;
    private LegendOffer price;
    private Date startTime;
    /**
     * Never reassigned in this class, so every voucher and date display here uses Europe/London.
     */
    private TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
    private ArrayList<LegendVoucher> vouchers = new ArrayList<>();
    private ArrayList<LegendPayment> payments = new ArrayList<>();


    public OrderItem(JSONObject jsonObject){
        try {
            this.id = jsonObject.getString("identifier");

        } catch (JSONException ignore) {

        }
        try {
            this.orderQuantity = jsonObject.getString("orderQuantity");
        } catch (JSONException ignore) {
        }

        try {
            JSONObject amountObject = jsonObject.getJSONObject("amount");
            this.price = new LegendOffer(amountObject);
        } catch (JSONException ignore) {

        }
        // reservationId has its own try, but name, itemType, identifier and startDate share this
        // one; the first missing key stops the rest, so a missing itemType leaves itemId and
        // startTime null while name is set.
        try {
           JSONObject orderedItem = jsonObject.getJSONObject("orderedItem");
            if(orderedItem != null){
                try {
                    this.reservationId = orderedItem.getString("reservationIdentifier");
                } catch (JSONException ignore) {
                }
                this.name = orderedItem.getString("name");
                this.itemType = orderedItem.getString("itemType");
                this.itemId = orderedItem.getString("identifier");
                String startTime = orderedItem.getString("startDate");
                if (startTime != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    try {
                        this.startTime = simpleDateFormat.parse(startTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException ignore) {
        }
        try {
            JSONArray paymentAvailable = jsonObject.getJSONArray("paymentAvailable");
            if (paymentAvailable.length() > 0) {
                for(int x = 0; x < paymentAvailable.length(); x++) {
                    // A non-object element throws and ends the loop, keeping vouchers added before
                    // it.
                    JSONObject voucher = paymentAvailable.getJSONObject(x);
                    this.vouchers.add(new LegendVoucher(voucher , this.timeZone));
                }
            }
        } catch (JSONException ignore) {
        }
        try {
            JSONArray paymentsArray = jsonObject.getJSONArray("payment");
            if (paymentsArray.length() > 0) {
                for(int x = 0; x < paymentsArray.length(); x++) {
                    // Same rule as vouchers: one bad entry drops it and every payment after it.
                    JSONObject payment = paymentsArray.getJSONObject(x);
                    this.payments.add(new LegendPayment(payment));
                }
            }
        } catch (JSONException ignore) {
        }




    }


    public Date getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }

    public LegendOffer getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderQuantity(){
        return this.orderQuantity;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }


    public String getPriceToDisplay(){
        if (this.price != null){
            // Symbols and digit grouping come from the device locale, while the currency itself
            // comes from the offer.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            numberFormat.setCurrency(this.price.getCurrency());
            return numberFormat.format(this.price.getPrice());
        }else {
            return null;
        }
    }

    /**
     * True only when an original price exists and differs from the current one as a double;
     * original 10.0 with price 8.0 gives true, and no original price gives false.
     */
    public boolean isPricesDifferent(){
        if( price != null && price.getOriginalPrice() !=null && Double.valueOf(price.getPrice()) != null) {
           return price.getOriginalPrice().doubleValue() != price.getPrice();
        }else {
            return false;
        }
    }

    /**
     * Null when there is no amount or no original price, so the result is present exactly when a
     * comparison value was sent.
     */
    public String getOriginalPriceToDisplay(){
        if (this.price != null && this.price.originalPrice != null){
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            numberFormat.setCurrency(this.price.getCurrency());
            return numberFormat.format(this.price.getOriginalPrice());
        }else {
            return null;
        }
    }


    /**
     * Medium date and short time in the item's zone; a null start time or any formatting error
     * gives null.
     */
    public String getDateAndTimeToDisplay(){
        try {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM , DateFormat.SHORT);
            return DateTimeUtil
                    .getTimeZoneAdjustedDateString(dateFormat,getTimeZone() , getStartTime());
        }catch (Exception e){
            return null;
        }
    }


    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }



    /**
     * Returns the first voucher flagged selected, in list order; null when the list is empty or
     * none is flagged.
     */
    public LegendVoucher getSelectedVoucher(){
        LegendVoucher legendVoucher = null;
        for(LegendVoucher voucher : vouchers){
            if (voucher.selected){
                legendVoucher = voucher;
                break;
            }
        }
       return legendVoucher;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this item.
     */
    public ArrayList<LegendPayment> getPayments() {
        return payments;
    }

    public ArrayList<LegendVoucher> getVouchers() {
        return vouchers;
    }
}
