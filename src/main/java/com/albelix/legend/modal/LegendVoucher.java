/*
 * Voucher model parsed from JSON with an identifier, a name, remaining uses and an expiry date.
 * The expiry is shown as a date only, in the time zone given at construction. Missing keys leave
 * their fields null.
 */
package com.albelix.legend.modal;

import de.appsonair.android.utils.DateTimeUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendVoucher {
    private String id;
    private String name;
    private Date expiryDate;
    /**
     * Kept only by the no-argument constructor; the JSON constructor always replaces it with its
     * argument, even a null one.
     */
    private TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
    private Integer remainingUses;
    private LegendOffer price;

    /**
     * OrderItem.getSelectedVoucher returns the first voucher in its list with this flag set.
     */
    public boolean selected;

    LegendVoucher(){ }

    LegendVoucher(JSONObject jsonObject , TimeZone timeZone){
        this.timeZone = timeZone;
        try {
            this.id = jsonObject.getString("identifier");
        } catch (JSONException ignore) {

        }
        try {
            this.remainingUses = jsonObject.getInt("remainingUses");
        } catch (JSONException ignore) {

        }
        try {
            this.name = jsonObject.getString("name");
        } catch (JSONException ignore) {

        }
        try {
            String expirydate = jsonObject.getString("expiryDate");
              if (expirydate != null) {
                  SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                   try {
                     this.expiryDate = simpleDateFormat.parse(expirydate);
                   } catch (ParseException e) {
                     e.printStackTrace();
                   }
              }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    public String getDateAndTimeToDisplay(){
        try {
            // Day, abbreviated month and four-digit year, with no time part; null comes back if
            // formatting throws.
            DateFormat dateFormat =new SimpleDateFormat("d MMM yyyy");
            return DateTimeUtil
                    .getTimeZoneAdjustedDateString(dateFormat,getTimeZone() , getExpiryDate());
        }catch (Exception e){
            return null;
        }
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public Integer getRemainingUses() {
        return remainingUses;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
