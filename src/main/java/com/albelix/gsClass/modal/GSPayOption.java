/*
 * Holds loyalty-point and cashless balances for a payment choice, filled from JSON and parcelled
 * through Parceler's BEAN serialization. The JSON constructor reads the totals first so it can
 * derive pointValue as points per unit of total value, then reads the spendable and cashless
 * amounts. getTotalCashLessToDisplay turns the cashless balance into a currency string.
 */
package com.albelix.gsClass.modal;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class GSPayOption {

    private int totalPoints;
    private double totalValue;
    private double pointValue;

    private int spendablePoints;
    private double spendableValue;

    private double cashlessValue;
    private double spendableCashlessValue;

    public GSPayOption() {
    }

    /**
     * Each key is read in its own try, so a missing key leaves its field at 0 and later keys still
     * load.
     */
    public GSPayOption(JSONObject jsonObject) {
        try {
            this.setTotalPoints(jsonObject.getInt("totalPoints"));
        } catch (JSONException ignore) {}

        try {
            this.setTotalValue(jsonObject.getDouble("totalValue"));
        } catch (JSONException ignore) {}

        // Runs after totalPoints and totalValue are set. For 500 points and a total value of 5.0,
        // pointValue becomes 100.0. A zero totalValue skips the division and leaves pointValue at
        // 0.
        try {
            if (this.getTotalValue() != 0) {
                // An int divided by a double gives a double, so fractions are kept: 7 points over
                // 2.0 gives 3.5.
                this.setPointValue(this.getTotalPoints()/this.getTotalValue());
            }
        } catch (Exception ignore) {}

        try {
            this.setSpendablePoints(jsonObject.getInt("spendablePoints"));
        } catch (JSONException ignore) {}

        try {
            this.setSpendableValue(jsonObject.getDouble("spendableValue"));
        } catch (JSONException ignore) {}

        try {
            this.setCashlessValue(jsonObject.getDouble("cashlessValue"));
        } catch (JSONException ignore) {}

        try {
            this.setSpendableCashlessValue(jsonObject.getDouble("spendableCashlessValue"));
        } catch (JSONException ignore) {}

    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public double getPointValue() {
        return pointValue;
    }

    public void setPointValue(double pointValue) {
        this.pointValue = pointValue;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public int getSpendablePoints() {
        return spendablePoints;
    }

    public void setSpendablePoints(int spendablePoints) {
        this.spendablePoints = spendablePoints;
    }

    public double getSpendableValue() {
        return spendableValue;
    }

    public void setSpendableValue(double spendableValue) {
        this.spendableValue = spendableValue;
    }

    public double getCashlessValue(){return this.cashlessValue;}

    public void setCashlessValue(double cashlessValue) {this.cashlessValue = cashlessValue;}

    public double getSpendableCashlessValue(){ return  this.spendableCashlessValue;}

    public void setSpendableCashlessValue(double spendableCashlessValue){ this.spendableCashlessValue = spendableCashlessValue; }

    /**
     * The currency is pound sterling, taken from Locale.UK, but separators and symbol placement
     * follow the device's default locale. With a UK default locale, a cashless value of 12.5 gives
     * £12.50.
     */
    public String getTotalCashLessToDisplay(){
        Currency currency = Currency.getInstance(Locale.UK);
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
        // Looking the currency up again by its code yields the same Currency, which replaces the
        // default-locale currency the formatter started with.
        currencyFormatter.setCurrency(Currency.getInstance(currency.getCurrencyCode()));
        return currencyFormatter.format(this.getCashlessValue());
    }
}
