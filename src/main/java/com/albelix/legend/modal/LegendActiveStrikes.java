/*
 * Holds a record read from a JSON object: its start and end dates, process and source names, the
 * source identifier and the source's scheduled time. It also has helpers to format a date for
 * section grouping or for display in a given time zone. Each field is parsed in its own try block,
 * so a missing key or a date that does not match the pattern leaves just that field null.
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

public class LegendActiveStrikes {

    public Date startDate;
    public Date endDate;
    public String sourceName;
    public String process;
    public String sourceIdentifier;
    public Date sourceScheduledDateTime;

    public LegendActiveStrikes(){

    }

    /**
     * All three dates use the same pattern, ending in a numeric zone offset, with a new
     * SimpleDateFormat created for each.
     */
    public LegendActiveStrikes(JSONObject json) {
            try {
                String dateString = json.getString("startDate");
                if(dateString !=null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    this.startDate = sdf.parse(dateString);
                }

            }
            catch (JSONException | ParseException ignored) {
            }

            try {
                String dateString = json.getString("endDate");
                if(dateString !=null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    this.endDate = sdf.parse(dateString);
                }

            }
            catch (JSONException | ParseException ignored) {
            }

            try {
                setProcess(json.getString("process"));
            }
            catch (JSONException ignored) {
            }

            try {
                setSourceName(json.getString("sourceName"));
            }
            catch (JSONException ignored) {
            }

            try {
                setSourceIdentifier(json.getString("sourceIdentifier"));
            }
            catch (JSONException ignored) {
            }

        try {
            String dateString = json.getString("sourceScheduledDateTime");
            if(dateString !=null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                this.sourceScheduledDateTime = sdf.parse(dateString);
            }

        }
        catch (JSONException | ParseException ignored) {
        }

    }

    public Date getStartDate() {
        return startDate;
    }
    public Date getEndDate() {
        return endDate;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setSourceIdentifier(String sourceIdentifier) {
        this.sourceIdentifier = sourceIdentifier;
    }

    /**
     * Returns null for a null date; otherwise day-month-two-digit-year in the given zone, so one
     * instant can map to different section keys in different zones.
     */
    public String getDateForSection( Date date , TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        String  pattern = "dd-MM-yy";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(timeZone);
        return format.format(date);
    }


    public String getDateAndTimeToDisplay( Date date , TimeZone timeZone){

        // Asks for a medium date and a short time in the default locale; any exception while
        // formatting is swallowed and null is returned.
        try {
            return DateTimeUtil.getTimeZoneAdjustedDateString(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.SHORT), timeZone, date);
        } catch (Exception e) {
        }
        return null;

    }

}
