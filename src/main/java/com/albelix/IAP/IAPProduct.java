/*
 * Holds the store details of one purchasable product, copied from a billing library SkuDetails,
 * and renders a subset of them as JSON. Every field is a public string, so prices and periods are
 * kept as text rather than numbers.
 */
package com.albelix.IAP;

import com.android.billingclient.api.SkuDetails;
import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPProduct implements JSONReadable {
    public String title;
    public String type;
    public String price;
    public String productId;
    public String priceAmountMicors;
    public String priceCurrencyCode;
    public String methodId;
    public String subscriptionPeriod;
    public String subscriptionId;
    JSONObject json = new JSONObject();

    /**
     * Each getter sits in its own try block, so a read that throws leaves only that field null
     * while the rest are still copied.
     */
    public IAPProduct(SkuDetails skuDetails) {

        try {
            this.title = skuDetails.getTitle();
        } catch (Exception exception) {
        }
        try {
            this.price = skuDetails.getPrice();
        } catch (Exception exception) {
        }
        try {
            this.type = skuDetails.getType();
        } catch (Exception exception) {
        }
        try {
            this.productId = skuDetails.getSku();
        } catch (Exception exception) {
        }
        try {
            // The micros value is kept as text, so a price of 0.99 held as 990000 micros is stored
            // as "990000".
            this.priceAmountMicors = Long.toString(skuDetails.getPriceAmountMicros());
        } catch (Exception exception) {
        }
        try {
            this.priceCurrencyCode = skuDetails.getPriceCurrencyCode();
        } catch (Exception exception) {
        }
        try {
            this.subscriptionPeriod = skuDetails.getSubscriptionPeriod();
        } catch (Exception exception) {
        }
    }

    /**
     * Writes into the same json field on every call, so repeated calls return one shared object
     * with its keys overwritten. With org.json, putting a null value removes that key, so a
     * product with no subscription period has no "subscriptionPeriod" entry.
     */
    public JSONObject getJsonObject() {
        try {

            json.put("price",price);
            json.put("productID",productId);
            json.put("title",title);
            json.put("subscriptionPeriod",subscriptionPeriod);
        } catch (Exception exception) {
        }
        return json;
    }

    public IAPProduct(JSONObject json) throws IOException, JSONException {
        readIO(json);
    }

    public IAPProduct() {

    }

    @Override
    public void readIO(JSONObject jsonObject) throws IOException, JSONException {

    }
}
