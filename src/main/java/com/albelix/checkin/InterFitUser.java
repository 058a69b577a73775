/*
 * Holds an InterFit member's identity and auth token, with one lazily created shared instance
 * returned by instance(). Setting the member id or the token also writes it to preferences.
 * Reading one that is unset loads it back from preferences, so a fresh instance still has the
 * credentials saved by earlier sessions. logout drops the shared instance and removes both stored
 * values. The JSON constructor reads each field on its own, so a missing key only leaves that
 * field at its default.
 */
package com.albelix.checkin;

import android.text.format.DateFormat;

import com.albelix.myfitapplib.App;
import com.albelix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InterFitUser {
    public static final String INTER_FIT_TOKEN_KEY = "INTER_FIT_TOKEN_KEY";
    public static final String INTER_FIT_MEMBER_ID_KEY = "INTER_FIT_MEMBER_ID_KEY";
    private int memberId;
    private String firstName;
    private String lastName;
    private String authToken;
    private Date dateOfBirth;
    private String entryPassCode;
    private Date entryPassValidUntil;
    private static InterFitUser instance;

    /**
     * Created on first call. After logout the next call builds a new, empty object.
     */
    public static InterFitUser instance() {
        if (instance == null) {
            instance = new InterFitUser();
        }
        return instance;
    }

    public InterFitUser() {
    }

    /**
     * Because setMemberId and setAuthToken write through, parsing a response also replaces the
     * stored credentials.
     */
    public InterFitUser(JSONObject jsonObject) {

        try {
            setMemberId(jsonObject.getInt("memberId"));
        } catch (JSONException e) {
        }

        try {
            setAuthToken(jsonObject.getString("authToken"));
        } catch (JSONException e) {
        }
        try {
            setFirstName(jsonObject.getString("fistname"));
        } catch (JSONException e) {
        }
        try {
            setLastName(jsonObject.getString("lastname"));
        } catch (JSONException e) {
        }
        try {
            String birthDay = jsonObject.getString("birthday");
            // The birthday must match this pattern, for example "1990-05-17T00:00:00.000+0200". An
            // unparseable value is ignored and leaves dateOfBirth null.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            try {
                Date date = fmt.parse(birthDay);
                setDateOfBirth(date);
            } catch (ParseException e) {
            }

        } catch (JSONException e) {
        }


    }

    /**
     * An id of 0 counts as unset and triggers a read from preferences, so a real id of 0 cannot be
     * told apart from a missing one.
     */
    public int getMemberId() {
        if (memberId == 0) {
            memberId = Utils.getIntPref(INTER_FIT_MEMBER_ID_KEY, App.instance());
        }
        return memberId;
    }

    public void setMemberId(int memberId) {
        Utils.putPref(INTER_FIT_MEMBER_ID_KEY, memberId, App.instance());
        this.memberId = memberId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Same lazy fallback for a null token: it is read from preferences and then kept in the field.
     */
    public String getAuthToken() {
        if (authToken == null) {
            authToken = Utils.getPref(INTER_FIT_TOKEN_KEY, App.instance());
        }
        return authToken;
    }

    public void setAuthToken(String authToken) {
        Utils.putPref(INTER_FIT_TOKEN_KEY, authToken, App.instance());
        this.authToken = authToken;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEntryPassCode() {
        return entryPassCode;
    }

    public void setEntryPassCode(String entryPassCode) {
        this.entryPassCode = entryPassCode;
    }

    public Date getEntryPassValidUntil() {
        return entryPassValidUntil;
    }

    public void setEntryPassValidUntil(Date entryPassValidUntil) {
        this.entryPassValidUntil = entryPassValidUntil;
    }

    /**
     * Without a last name only the first name is returned, which may itself be null. Otherwise the
     * two are joined by one space, so "Ana" and "Lee" give "Ana Lee".
     */
    public String getFullName() {
        if (this.lastName == null) {
            return firstName;
        }
        try {
            return String.format("%s %s", this.firstName, this.lastName);
        } catch (NullPointerException e) {
            return null;
        }


    }

    /**
     * Clearing the preferences as well as the instance means the next instance() cannot reload the
     * old token or member id.
     */
    public static void logout() {
        instance = null;
        Utils.removePref(INTER_FIT_TOKEN_KEY, App.instance());
        Utils.removePref(INTER_FIT_MEMBER_ID_KEY, App.instance());
    }

    /**
     * Formats the date in the device's long date style. A null dateOfBirth makes format throw
     * NullPointerException, which is caught, and the method returns null.
     */
    public String getBirthDayToDisplay() {
        try {
            java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(App.instance());
            return dateFormat.format(dateOfBirth);
        } catch (NullPointerException e) {
        }
        return null;

    }

}
