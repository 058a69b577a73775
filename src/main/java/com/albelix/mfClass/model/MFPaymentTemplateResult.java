/*
 * Holds one payment expression, a regex string and its type, read from a JSON object.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFPaymentTemplateResult implements JSONReadable {

    public MFPaymentTemplateResult()
    {

    }

    public  MFPaymentTemplateResult(JSONObject json) throws IOException, JSONException {

        readIO(json);


    }

    public String regex;

    public String type;

    @Override
    public void readIO(JSONObject in) throws IOException, JSONException {

        try {

            // optString returns an empty string for a missing key, so type and regex become ""
            // rather than null after readIO.
            type = in.optString("type");

        } catch (Exception e) {

        }
        try {

            regex = in.optString("expression");
        } catch (Exception e) {

        }

    }
}
