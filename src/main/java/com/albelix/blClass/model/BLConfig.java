/*
 * Holds the user's BL booking access as one shared instance: user id, whether booking is allowed,
 * the club ids the user may use, strike counts and a ban date. readFromJson fills it from the User
 * object of an auth or profile response and stores the time of that read, in seconds, in the app's
 * private preferences. isExpiredConfig compares the current time with that stamp and reports
 * expiry after ten minutes. clearInstance drops both the instance and the stamp, so the next check
 * reports expiry. isAllowedForBookingWithClub combines the allowed flag with club membership.
 */
package com.albelix.blClass.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLConfig {

    /**
     * Created lazily by getInstance and dropped by clearInstance or reset.
     */
    private static BLConfig instance;
    /**
     * Preference key holding the time of the last read, in seconds since the epoch.
     */
    private static final String blConfigLastSyncKey = "BLCONFIG_IS_LAST_SYNC_KEY";

    private Integer userId;
    private ArrayList<Integer> accessToClubIds;
    private String strikes;
    private String blockOnStrikeCount;
    /**
     * Parsed from yyyy-MM-dd in the device time zone; stays null until a value parses.
     */
    private Date   bannedUntil;
    /**
     * False until an AccessStatus with Allowed has been read.
     */
    private boolean allowed;

    static public  BLConfig getInstance() {
        if( instance == null ) {
            instance = new BLConfig();
        }

        return  instance;
    }

    static public  void clearInstance() {
        instance = null;

        // Same preference file that readFromJson writes and isExpiredConfig reads; once the key is
        // removed the stamp reads as 0 there.
        SharedPreferences.Editor edit = App.instance().getSharedPreferences("com.myfitapp.config", Context.MODE_PRIVATE).edit();
        edit.remove(blConfigLastSyncKey);
        // commit writes synchronously, so the stamp is gone before this method returns.
        edit.commit();
    }

    public BLConfig() {
        // Starts empty so isAllowedClub answers false before any read.
        this.accessToClubIds = new ArrayList<>();
    }

    /**
     * Each field is read in its own try block, so a missing or malformed field keeps its old value
     * while the other fields still load.
     */
    public void readFromJson(JSONObject json) {
        if( json != null ) {

            JSONObject user = null;

            try {
                // Without a User object nothing is read and the sync stamp is not updated.
                user = json.getJSONObject("User");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            try {
                // The stamp is written only after UserId parses; if UserId is missing the previous
                // stamp stays.
                this.setUserId(user.getInt("UserId"));

                // save sync time
                SharedPreferences sharedPref = App.instance().getSharedPreferences("com.myfitapp.config", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPref.edit();
                // Seconds, the unit isExpiredConfig compares against.
                edit.putLong(blConfigLastSyncKey, System.currentTimeMillis() / 1000L);
                edit.commit();

            } catch (JSONException e) {}

            try {
                // A missing AccessStatus throws and leaves allowed and the club list as they were.
                JSONObject accessStatus = user.getJSONObject("AccessStatus");

                if( accessStatus != null ) {
                    this.setAllowed(accessStatus.getBoolean("Allowed"));

                    JSONArray clubIds = accessStatus.getJSONArray("AccessToClubIds");

                    if( clubIds != null ) {
                        // The list is cleared only once the array is found; an element that is not
                        // a number throws midway and keeps the ids read so far, so [3, "x", 5]
                        // leaves just 3.
                        this.accessToClubIds.clear();
                        int len = clubIds.length();

                        for(int i = 0; i < len; i++) {
                            int clubId = clubIds.getInt(i);
                            this.accessToClubIds.add(clubId);
                        }
                    }
                }

            } catch (JSONException e) { }

            try {
                this.setStrikes(user.getString("Strikes"));
            } catch (JSONException e) {}

            try {
                this.setBlockOnStrikeCount(user.getString("BlockOnStrikeCount"));
            } catch (JSONException e) {}

            try {
                String dateString = user.getString("BannedUntil");
                // parse reads only the leading yyyy-MM-dd part, so a value with a time after the
                // date still parses; a value that does not start with a date is logged and the old
                // ban date kept.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    this.setBannedUntil(df.parse(dateString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {}
        }

    }

    public void reset() {
        // Drops the shared instance like clearInstance but leaves the stored sync stamp.
        this.instance = null;
    }

    public String getStrikes() {
        return strikes;
    }

    public void setStrikes(String strikes) {
        this.strikes = strikes;
    }

    public Date getBannedUntil() {
        return bannedUntil;
    }

    public void setBannedUntil(Date bannedUntil) {
        this.bannedUntil = bannedUntil;
    }

    public String getBlockOnStrikeCount() {
        return blockOnStrikeCount;
    }

    public void setBlockOnStrikeCount(String blockOnStrikeCount) {
        this.blockOnStrikeCount = blockOnStrikeCount;
    }

    public ArrayList<Integer> getAccessToClubIds() {
        return accessToClubIds;
    }

    public void setAccessToClubIds(ArrayList<Integer> accessToClubIds) {
        this.accessToClubIds = accessToClubIds;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public boolean isExpiredConfig() {
        SharedPreferences pref = App.instance().getSharedPreferences("com.myfitapp.config", Context.MODE_PRIVATE);
        // A missing stamp reads as 0, so diff is the full epoch time and the config counts as
        // expired.
        Long lastSync = Long.valueOf(pref.getLong(blConfigLastSyncKey,0));
        long current  = System.currentTimeMillis()/1000;

        // Example: stamp 1000 and now 1601 give 601, which is expired; now 1600 gives 600, which
        // is still valid.
        long diff = current - lastSync;

        // allow 10 minutes - 10 *60 = 600 seconds
        if (diff > 600) { return true; }
        return false;
    }

    public String getStatusText() {
        // Text is built only when the ban date, strikes and block count are all set; otherwise
        // null is returned.
        if( this.getBannedUntil() != null && this.getStrikes() != null && this.getBlockOnStrikeCount() != null ) {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            // The format string gets strikes, block count and the medium-style local date, in that
            // order.
            return String.format(App.instance().getString(R.string.bl_banned_until_text), this.getStrikes(), this.getBlockOnStrikeCount(), dateFormat.format(this.getBannedUntil()));

        }

        return null;
    }

    public boolean isAllowedClub(int clubId) {

        // contains boxes clubId to an Integer, which is compared by value with the stored ids.
        if( this.accessToClubIds.contains(clubId) ) {
            return true;
        }

        return false;
    }

    public boolean isAllowedForBookingWithClub(int clubId) {

        // Both the global allowed flag and membership of the club are required.
        if( this.allowed == true && this.isAllowedClub(clubId)) {
            return true;
        }

        return false;
    }
}
