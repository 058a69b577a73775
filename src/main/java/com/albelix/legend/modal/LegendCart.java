/*
 * Cart model parsed from a JSON object into three lists: order items, payments on offer and
 * payments already applied. Price totals, the cart's currency and the display strings are computed
 * on demand from the order items. The credit-note checks look only at the first entry of each
 * payment list.
 */
package com.albelix.legend.modal;

import android.util.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegendCart {
    private ArrayList<OrderItem> items = new ArrayList<>();
    public ArrayList<LegendPayment> paymentsAvailable = new ArrayList<>();
    public ArrayList<LegendPayment> payments = new ArrayList<>();

    private String id;

    /**
     * Each key is parsed in its own try block, so a missing identifier or array leaves that field
     * null or its list empty. If an element fails part way through, the entries already added stay
     * in the list.
     */
    public LegendCart(JSONObject cartDic){

        try {
            this.id = cartDic.getString("identifier");
        } catch (JSONException e) {
        }


        try {

            JSONArray jsArray = cartDic.getJSONArray("paymentAvailable");

            if(jsArray.length() > 0){

                for (int i = 0; i < jsArray.length(); i++)
                {

                    JSONObject jsItem = jsArray.getJSONObject(i);
                    LegendPayment payment = new LegendPayment(jsItem);
                    paymentsAvailable.add(payment);
                }
            }

        } catch (JSONException e) {
        }


        try {

            JSONArray jsArray = cartDic.getJSONArray("payment");

            if(jsArray.length() > 0){

                for (int i = 0; i < jsArray.length(); i++)
                {

                    JSONObject jsItem = jsArray.getJSONObject(i);
                    LegendPayment payment = new LegendPayment(jsItem);
                    payments.add(payment);
                }
            }


        } catch (JSONException e) {
        }

        try {
            JSONArray jsArray = cartDic.getJSONArray("orderItem");

            if(jsArray.length() > 0){

                for (int i = 0; i < jsArray.length(); i++)
                {
                     JSONObject jsItem = jsArray.getJSONObject(i);
                    OrderItem item = new OrderItem(jsItem);
                    items.add(item);
                }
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

    /**
     * Returns the live list, so changes made by callers affect later totals and the currency
     * lookup.
     */
    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItem> items) {

            this.items = items;
    }

    /**
     * Adds each item's price as a float and counts items without a price as 0. For example, items
     * priced 10.5 and 4.25 plus one with no price give 14.75.
     */
    public float getTotalPrice() {
        float totalPrice = 0f;
        for (OrderItem item: items) {
           totalPrice += item.getPrice() == null ? 0f : (float) item.getPrice().getPrice();
            Log.d("", "getTotalPrice: " + totalPrice);
        }
        System.out.print(totalPrice);
        Log.d("", "getTotalPrice: " + Float.toString(totalPrice));

        return totalPrice;
    }

    /**
     * Uses the currency of the first item whose price has a currency. Returns null when no item
     * has one, and the formatters then keep the locale's own currency.
     */
    public Currency getCurrency() {

        Currency currency = null;

        for (OrderItem item: items) {
            if(item.getPrice() != null && item.getPrice().getCurrency() != null){
                currency = item.getPrice().getCurrency();
                break;
            }
        }


        return currency;
    }
    /**
     * Formats with the default locale's currency pattern but the cart's currency. For example,
     * 14.75 with USD in a US locale becomes $14.75.
     */
    public String getTotalPriceToDisplay() {

        double value = this.getTotalPrice();
        Currency currency = getCurrency();
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());

        if(currency != null){
            formatter.setCurrency(currency);
        }

        return formatter.format(value);
    }


    /**
     * True only when the first available payment is a CreditNote (case ignored) whose useable
     * value is not zero.
     */
    public boolean isCreditAvailable(){

        boolean isAvailable = false;

        if(paymentsAvailable.size() > 0 && paymentsAvailable.get(0).getItemType().equalsIgnoreCase("CreditNote") && paymentsAvailable.get(0).getUseableValue() != 0.0){
            isAvailable = true;
        }

        return isAvailable;
    }

    /**
     * Checks only the type of the first applied payment; its amount is not considered.
     */
    public boolean isCreditApplied(){

        boolean isApplied = false;

        if(payments.size() > 0 && payments.get(0).getItemType().equalsIgnoreCase("CreditNote")){
            isApplied = true;
        }

        return isApplied;
    }

    /**
     * Applies the same formatting as getTotalPriceToDisplay to any amount the caller supplies.
     */
    public String getAmountWithCurrency(double value){

        Currency currency = getCurrency();
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if(currency != null){
            formatter.setCurrency(currency);
        }

        return formatter.format(value);

    }



}
