/*
 * Price model read from a JSON offer that may use either of two key sets: priceCurrency with
 * price, or currency with value.
 */
package com.albelix.legend.modal;

import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LegendOffer {

    private double price;
    private Currency currency;
    public Double  originalPrice = null;
    LegendOffer(){

    }

    /**
     * Keys are read in order and each one found overwrites the previous value, so currency and
     * value win over priceCurrency and price. For example, price 5 with value 7 leaves price at 7.
     * A missing price stays 0.0 and a missing originalValue stays null.
     */
    LegendOffer(JSONObject jsOffer){


        try {
            this.currency = Currency.getInstance(jsOffer.getString("priceCurrency"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            this.price = jsOffer.getDouble("price");
        } catch (JSONException e) {
        }

        try {
            this.currency = Currency.getInstance(jsOffer.getString("currency"));
        } catch (JSONException e) {
        }

        try {
            this.price = jsOffer.getDouble("value");
        } catch (JSONException e) {
        }

        try {
            this.originalPrice = jsOffer.getDouble("originalValue");
        } catch (JSONException e) {
        }


    }



    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public double getPrice() {
        return price;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }



}
