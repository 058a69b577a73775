/*
 * Models a bookable time slot built from a server JSON object and formats its start time and free
 * places for display. Each JSON field is read in its own try block, so a missing or malformed
 * value leaves only that field unset. endTime is derived from startTime plus a duration. The
 * display helpers use the site's time zone, so site must be set first, and the JSON constructor
 * does not set it.
 */
package com.albelix.legend.modal;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ActivitySlot {

    private LegendOffer offer;
    private Site site;
    private int maximumUses;
    private Date startTime;

    private String id;

    private Date  endTime;
    private int remainingUses;

    public ActivitySlot() {  }

    public ActivitySlot(JSONObject json) {
        try {
            setId(json.getString("identifier"));
        } catch (JSONException ignored) {
        }

        try {
            setRemainingUses(json.getInt("remainingUses"));
        } catch (JSONException ignored) {
        }

        // A startDate that does not match the pattern leaves startTime null, and with it endTime.
        try {
            String dateString = json.getString("startDate");
            if(dateString !=null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                this.startTime = sdf.parse(dateString);
            }

        }
        catch (JSONException | ParseException ignored) {
        }

        try {
            String duration = json.getString("duration");
            // The duration is applied only on API level O or above and only when startTime parsed.
            // A duration that parses to 5400 seconds puts endTime 90 minutes after startTime, with
            // the seconds narrowed to int. In every other case endTime falls back to startTime.
            if(duration !=null && startTime != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                long seconds = Utils.parseDuration(duration);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startTime);
                calendar.add(Calendar.SECOND, (int) seconds);

                this.endTime =  calendar.getTime();

            }

        }
        catch (JSONException ignored) {
        }if(endTime == null)
             this.endTime = startTime;

        try {
            // Only the first entry of the "offer" array becomes the slot's offer; an empty array
            // leaves offer null.
            JSONArray entitlementArray = json.getJSONArray("offer");
            if (entitlementArray.length() > 0) {
                JSONObject entitlementJson = entitlementArray.getJSONObject(0);
                LegendOffer offer = new LegendOffer(entitlementJson);
                setOffer(offer);
            }
        } catch (JSONException e) {
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getMaximumUses() {
        return maximumUses;
    }

    public void setMaximumUses(int maximumUses) {
        this.maximumUses = maximumUses;
    }

    public int getRemainingUses() {
        return remainingUses;
    }

    public void setRemainingUses(int remainingUses) {
        this.remainingUses = remainingUses;
    }

    public LegendOffer getOffer() {
        return offer;
    }

    public void setOffer(LegendOffer offer) {
        this.offer = offer;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * Day key as year-month-day in the site's zone, so slots starting on the same local day share
     * a key.
     */
    public String getSectionKey() {
        String  pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(site.getTimeZone());
        return format.format(startTime);
    }


    public String getTimeToDisplay(){
        // Follows the device's 24-hour setting: a 14:05 start shows as "14:05", or in an English
        // locale as "02:05 PM".
        String pattern = DateFormat.is24HourFormat(App.instance()) ?  "HH:mm" : "hh:mm a";

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(site.getTimeZone());
        return format.format(startTime);

    }

    public String getAvailabilityString(Context context) {
        // One remaining place uses the singular string and two or more the plural one, with the
        // count filled in; zero or a negative count yields an empty string.
        if (remainingUses > 0) {
            return (remainingUses == 1 ? String.format(context.getString(R.string.legend_slot_available_space), remainingUses) : String.format(context.getString(R.string.legend_slot_available_spaces), remainingUses));
        } else {
            return "";
        }
    }




}
