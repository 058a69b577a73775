/*
 * Builds a user's strike and ban status from a JSON object. Each key is read in its own try block,
 * so a missing or mistyped key leaves only that field null and the rest still load. The two ban
 * dates are kept both as the raw string and as a parsed Date. Strike entries are wrapped as
 * LegendActiveStrikes in array order, and getDateAndTimeToDisplay formats any Date for a
 * caller-chosen time zone.
 */
package com.albelix.legend.modal;

import de.appsonair.android.utils.DateTimeUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegendStrikes {
    /**
     * Initialised empty so that a response without activeStrikes still yields an empty list rather
     * than null.
     */
    public ArrayList<LegendActiveStrikes> activeStrikes = new ArrayList<>();
     public Boolean  strikesEnabled , currentlyBanned;
     public Integer activeStrikesCount , strikesLeftToBan;
     public String userMessage;
     public Boolean lateCancellationApplied;
     public Date  banStartDate ,banEndDate;
     public String banStartDateString;
     public String banEndDateString;

    public LegendStrikes() {}

     public LegendStrikes(JSONObject jsonObject){
        try {
           this.strikesEnabled = jsonObject.getBoolean("strikesEnabled");
        } catch (JSONException ignore) {
        }
         try {
             this.userMessage = jsonObject.getString("userMessage");
         } catch (JSONException ignore) {
         }
         try {
               this.lateCancellationApplied = jsonObject.getBoolean("lateCancellationApplied");
         } catch (JSONException ignore) {
         }

         try {
             this.setActiveStrikesCount(jsonObject.getInt("activeStrikesCount"));
         } catch (JSONException ignore) {
         }
         try {
             this.setStrikesLeftToBan(jsonObject.getInt("strikesLeftToBan"));
         } catch (JSONException ignore) {
         }
         try {
             this.currentlyBanned = jsonObject.getBoolean("currentlyBanned");
         } catch (JSONException ignore) {
         }
         try {
            // The pattern's Z expects a numeric offset such as +0100 after the seconds; text that
            // does not match raises ParseException and the Date stays null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
             String  banStartDateString = jsonObject.getString("banStartDate");
               if (banStartDateString != null) {
                   // The raw string is stored before parsing, so on a ParseException
                   // banStartDateString is set while banStartDate stays null.
                   this.banStartDateString = banStartDateString;
                   this.banStartDate = simpleDateFormat.parse(banStartDateString);
               }

        } catch (JSONException | ParseException ignore ) {
         }

         try {
             SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
             String banEndDateString =jsonObject.getString("banEndDate");
             if (banEndDateString != null) {
                   // Same order as the start date: a string that will not parse still leaves
                   // banEndDateString filled.
                   this.banEndDateString =banEndDateString;
                 this.banEndDate = simpleDateFormat.parse(banEndDateString);
             }
         } catch (JSONException | ParseException ignore) {
         }


         try {
           // A non-object element throws and ends the loop; strikes already added stay in the
           // list, and later ones are dropped.
           JSONArray list = jsonObject.getJSONArray("activeStrikes");
           for(int x = 0; x < list.length(); x++) {
               JSONObject dictionary = list.getJSONObject(x);
               LegendActiveStrikes  legendActiveStrikes = new LegendActiveStrikes(dictionary);
               activeStrikes.add(legendActiveStrikes);
           }
         } catch (JSONException ignore) {
         }
    }

    public Integer getActiveStrikesCount() {
        return activeStrikesCount;
    }

    public Integer getStrikesLeftToBan() {
        return strikesLeftToBan;
    }


    public void setActiveStrikesCount(Integer activeStrikesCount) {
        this.activeStrikesCount = activeStrikesCount;
    }

    public void setStrikesLeftToBan(Integer strikesLeftToBan) {
        this.strikesLeftToBan = strikesLeftToBan;
    }

    public String getUserMessage() {
        return userMessage;
    }

    /**
     * Uses medium date and short time in the default locale, converted to the given zone; any
     * exception, including from the helper, gives null instead of propagating.
     */
    public String getDateAndTimeToDisplay(Date date , TimeZone timeZone){
        try {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM , DateFormat.SHORT);
            return DateTimeUtil
                    .getTimeZoneAdjustedDateString(dateFormat,timeZone , date);
        }catch (Exception e){
            return null;
        }
    }



}
