/*
 * Holds payment template data read from JSON. The sso_template and paymentMeta objects are kept as
 * JSON text and re-parsed on demand by the getters, while paymentExpressions become
 * MFPaymentTemplateResult objects. The parcel wrapper reads and writes the public fields directly,
 * including the success and failure lists that readIO leaves untouched. Each section is read in
 * its own try block, so a missing key only skips that section.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFPaymentTemplate implements JSONReadable {

    public String ssoTemplateString;
    public String paymentMetaString;
    public String paymentTemplateString;

    /**
     * readIO appends to this list, so calling readIO twice on one object adds the expressions
     * twice.
     */
    public ArrayList<MFPaymentTemplateResult> paymentExpressions = new ArrayList<>();
    public ArrayList<String> success = new ArrayList<>();
    public ArrayList<String> failure = new ArrayList<>();


   public MFPaymentTemplate()
    {

    }

    public  MFPaymentTemplate(JSONObject json) throws IOException, JSONException {

        readIO(json);


    }

    @Override
    public void readIO(JSONObject in) throws IOException, JSONException {

        JSONObject paymentTemplate = null;
        try {
            // optJSONObject returns null when the key is absent or not an object, and in that case
            // ssoTemplateString keeps its previous value.
            paymentTemplate = in.optJSONObject("sso_template");

            if(paymentTemplate != null) {
                setSsoTemplateString(paymentTemplate.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        try {

            // getJSONArray throws when the key is missing, and a non-object element throws on the
            // cast. Either way the loop ends silently and keeps the results already added.
            JSONArray paymentExpressionArray = in.getJSONArray("paymentExpressions");
            for (int i = 0; i < paymentExpressionArray.length(); i++) {
                MFPaymentTemplateResult mfPaymentTemplateResult = new MFPaymentTemplateResult((JSONObject) paymentExpressionArray.get(i));
                paymentExpressions.add(mfPaymentTemplateResult);
            }
        }
        catch (Exception e)
        {

        }

        JSONObject paymentMeta = null;
        try {
            paymentMeta = in.optJSONObject("paymentMeta");

            if(paymentMeta != null) {
                setPaymentMetaString(paymentMeta.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }






    }


    public void setSsoTemplateString(String ssoTemplateString) {
        this.ssoTemplateString = ssoTemplateString;
    }

    /**
     * readIO never sets paymentTemplateString, so getPaymentTemplate returns null unless this
     * setter or the parcel wrapper has filled it.
     */
    public void setPaymentTemplateString(String paymentTemplateString) {
        this.paymentTemplateString = paymentTemplateString;
    }

    public void setPaymentMetaString(String paymentMetaString) {
        this.paymentMetaString = paymentMetaString;
    }

    public String getPaymentMetaString() {
        return paymentMetaString;
    }

    public String getPaymentTemplateString() {
        return paymentTemplateString;
    }
    public String getSsoTemplateString() {
        return ssoTemplateString;
    }

    /**
     * Parses a new JSONObject from the stored string on each call, so edits to the returned object
     * are not kept. Returns null when nothing is stored or the text does not parse.
     */
    public JSONObject getSSOTemplate() {

        if (ssoTemplateString == null) {
            return null;
        }
        try {
            return new JSONObject(ssoTemplateString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public JSONObject getPaymentTemplate() {

        if (paymentTemplateString == null) {
            return null;
        }
        try {
            return new JSONObject(paymentTemplateString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public JSONObject getPaymentMeta() {

        if (paymentMetaString == null) {
            return null;
        }
        try {
            return new JSONObject(paymentMetaString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



}
