/*
 * Debt record read from a JSON object; its balance and due date are turned into display strings on
 * request. Each field is optional. A field that fails to parse stays null, and the matching
 * display method then returns null.
 */
package com.albelix.legend.modal;

import de.appsonair.android.utils.DateTimeUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class  LegendDebt {

    public String identifier;
    public String itemType;
    public String description;
    public String currency;
    public Double balance;
    public Date dueDate;
    public String userMessage;

    /**
     * This zone is passed to the date formatting helper when building the due date text. It does
     * not affect how the due date is parsed.
     */
    public TimeZone timeZone = TimeZone.getTimeZone("Europe/London");

    public LegendDebt(){}


   public LegendDebt(JSONObject debtDic){

       try {
           this.itemType = debtDic.getString("itemType");
       } catch (JSONException e) {
       }
       try {
           this.balance = debtDic.getDouble("balance");
       } catch (JSONException e) {
       }


       try {
           this.identifier = debtDic.getString("identifier");
       } catch (JSONException e) {
       }

       try {
           this.description = debtDic.getString("description");
       } catch (JSONException e) {
       }

       try {
           this.currency = debtDic.getString("currency");
       } catch (JSONException e) {
       }


       // The due date must match the pattern exactly, including a numeric zone offset such as
       // +0100. A string that does not parse leaves dueDate null.
       try {
            String dueDateString = debtDic.getString("dueDate");
            if(dueDateString != null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                dueDate = simpleDateFormat.parse(dueDateString);
            }


        } catch (JSONException | ParseException e) {
        }


    }



    /**
     * Formats balance with the default locale's pattern and with the currency code when one is
     * given. Returns null when balance is missing.
     */
    public String getPriceToDisplay() {


       NumberFormat formatter = NumberFormat.getCurrencyInstance();
       if(currency != null){
           formatter.setCurrency(Currency.getInstance(currency));
       }
       String moneyString = null;

       if(this.balance != null){
           moneyString = formatter.format(this.balance);
       }
        return moneyString;
    }

    /**
     * Any exception thrown while formatting yields null instead of propagating.
     */
    public String getDateAndTimeToDisplay() {

        String dateStr = null;
         try{
             SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
             dateStr = DateTimeUtil.getTimeZoneAdjustedDateString(dateFormat, timeZone, this.dueDate);
         } catch (Exception ex){
         }

        return dateStr;
    }
}
