/*
 * Holds an event's start and end times, details flag, time zone and reservation. They are filled
 * from JSON by readIO and carried through its Parcel wrapper, which reads and writes these fields
 * directly. Each JSON key is read in its own try block, so a missing or mistyped key leaves only
 * that field at its previous value while the rest still load.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFMetaItems implements JSONReadable {
    /**
     * Defaults to false and keeps that value when the JSON lacks the key. The parcel wrapper can
     * still carry a null value through.
     */
    public Boolean eventDetailsAvailable = false;
    private String endDate, startDate;
    private MFReservation reservation;
private TimeZone timeZone;



    public MFMetaItems() {

    }


    public MFMetaItems(JSONObject json) throws IOException, JSONException {

        readIO(json);


    }


    /**
     * Reads start and end time, event details flag, timezone and reservation from the given JSON.
     *
     * @param in JSON object holding the meta values
     * @throws IOException   in case of json error
     * @throws JSONException in case of error in reading json values
     */


    @Override
    public void readIO(JSONObject in) throws IOException, JSONException {
        try {
            startDate = in.getString("startTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }



        try {
            eventDetailsAvailable = in.getBoolean("eventDetailsAvailable");
        } catch (Exception e){
            e.printStackTrace();
        }


        try {
            endDate = in.getString("endTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try
        {
            // A missing key throws and is silently ignored, leaving timeZone null. An unrecognised
            // zone ID yields GMT from TimeZone.getTimeZone.
            setTimeZone(in.getString( "timezone"));
        }
        catch (Exception e){

        }


        try {
            JSONObject reservationJSON = in.getJSONObject("reservation");


            if (reservationJSON != null) {
                // A JSONException from parsing the nested reservation is caught below, leaving the
                // reservation field unchanged.
                MFReservation reservation = new MFReservation(reservationJSON);
                this.reservation = reservation;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone=TimeZone.getTimeZone(timeZone);
    }
    public TimeZone getTimeZone()
    {
        return this.timeZone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public MFReservation getReservation() {
        return reservation;
    }

    public void setReservation(MFReservation reservation) {
        this.reservation = reservation;
    }


}
