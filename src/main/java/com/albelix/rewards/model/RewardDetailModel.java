/*
 * Holds one reward's details, filled either from a JSON object or by the Parceler read path, and
 * derives display values for a reward screen: progress text, a 0 to 100 progress number, text and
 * button colours and the redeem button label. The balance-based values compare walletBalance with
 * the Outcome's value, so they need outcome to be set. The CSS path joins two fields that the JSON
 * constructor never sets.
 */
package com.albelix.rewards.model;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RewardDetailModel {

    private boolean isActive;
    private String imageUrl;
    private String accountId;
    private String programId;
    private String longDesc;
    private boolean isDeleted;
    private String description;
    private Outcome outcome;
    private String id;
    private String name;
    private String eligibilePoints;
    /**
     * Not read from JSON: it stays 0 unless setWalletBalance is called or a parcel supplies it.
     */
    private int walletBalance = 0;
    private boolean redeemable;
    /**
     * This and defaultCssUrl have no setters and are not read from JSON; only unparcelling can
     * replace these defaults.
     */
    private String cssBaseUrl = "https://portal.example";
    private String defaultCssUrl = "/content/defaultCss?ver=4759";

    public final static String PARCEL_KEY = "Rewards_PARCEL_KEY";

    // Wallet balance capped at the reward's value
    private int balance(){
        // Example: walletBalance 750 with an outcome value of 500 gives 500; walletBalance 200
        // gives 200.
        if(walletBalance > outcome.getValue()){
            return outcome.getValue();
        }

        return walletBalance;
    }


    public String textColor(){
        // Green once the uncapped wallet balance reaches the value: value 500 with balance 500 is
        // green, 499 is grey. It tests the balance, while eligibiltyTextColor tests the redeemable
        // flag, so the two colours can differ.
        return outcome.getValue() <= walletBalance ? "#1EC25E" : "#8C8C8C";
    }


    public String redeemButtonTitle(){
        // The label follows the redeemable flag as received, not the balance, and is looked up in
        // the string resources through the App singleton.
        if(redeemable){
            return App.instance().getString(R.string.mf_redeem_button_text);
        }
        else{
            return App.instance().getString(R.string.mf_getmore_button_text);
        }
    }



    public String redeemButtonBgColor(){
        if(redeemable){
            return "#17A732";
        }
        else{
            return "#0F5FFE";
        }
    }

    public String eligibiltyTextColor(){
        return redeemable ? "#1EC25E" : "#8C8C8C";
    }

    public String eligibilty(){
        // Uses the capped balance: walletBalance 750 and value 500 give "500/500"; 200 gives
        // "200/500".
        return  balance() + "/" + outcome.getValue();
    }

    public int progressValue(){
        // Both operands are cast to double before dividing so the ratio doesn't truncate to 0:
        // 200/500 is 0.4, giving 40; 333/1000 is 33.3 and the int cast gives 33. The cap in
        // balance keeps a non-negative result at most 100.
        return (int) ((double) balance() / (double) outcome.getValue() * 100);
    }

    public void setIsActive(boolean isActive){
        this.isActive = isActive;
    }

    public boolean getIsActive(){
        return this.isActive;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public void setAccountId(String accountId){
        this.accountId = accountId;
    }

    public String getAccountId(){
        return this.accountId;
    }

    public void setProgramId(String programId){
        this.programId = programId;
    }

    public String getProgramId(){
        return this.programId;
    }

    public void setLongDesc(String longDesc){
        this.longDesc = longDesc;
    }

    public String getLongDesc(){
        return this.longDesc;
    }

    public void setIsDeleted(boolean isDeleted){
        this.isDeleted = isDeleted;
    }

    public boolean getIsDeleted(){
        return this.isDeleted;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return this.description;
    }

    public void setOutcome(Outcome outcome){
        this.outcome = outcome;
    }

    public Outcome getOutcome(){
        return this.outcome;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public void setEligibilePoints(String eligibilePoints){
        this.eligibilePoints = eligibilePoints;
    }

    public String getEligibilePoints(){
        return this.eligibilePoints;
    }

    public void setWalletBalance(int walletBalance){
        this.walletBalance = walletBalance;
    }

    public int getWalletBalance(){
        return this.walletBalance;
    }

    public void setRedeemable(boolean redeemable){
        this.redeemable = redeemable;
    }

    public boolean getRedeemable(){
        return this.redeemable;
    }

    /**
     * Each key is parsed in its own try, so a missing or wrongly typed key skips only that field
     * and leaves its default (null, false, or the initializer). outcome is set only when "outcome"
     * is a JSON object, and the balance-based methods need it.
     */
    public RewardDetailModel(JSONObject o){
        try {
            this.setId(o.getString("id"));
        } catch (JSONException e) {

        }

        try {
            this.setName(o.getString("name"));
        } catch (JSONException e) {

        }

        try {
            this.setImageUrl(o.getString("imageUrl"));
        } catch (JSONException e) {

        }

        try {
            this.setAccountId(o.getString("accountId"));
        } catch (JSONException e) {

        }

        try {
            this.setProgramId(o.getString("programId"));
        } catch (JSONException e) {

        }

        try {
            this.setDescription(o.getString("description"));
        } catch (JSONException e) {

        }

        try {
            this.setLongDesc(o.getString("longDesc"));
        } catch (JSONException e) {

        }

        try {
            this.setIsActive(o.getBoolean("isActive"));
        } catch (JSONException e) {

        }

        try {
            this.setIsDeleted(o.getBoolean("isDeleted"));
        } catch (JSONException e) {

        }


        try {
            this.setRedeemable(o.getBoolean("redeemable"));
        } catch (JSONException e) {

        }

        try {
            this.setEligibilePoints(o.getString("eligibilePoints"));
        } catch (JSONException e) {

        }

        try {
            JSONObject outcomeJson = o.getJSONObject("outcome");
            this.setOutcome(new Outcome(outcomeJson));

        } catch (JSONException e) {

        }

    }


    /**
     * No-argument constructor used by the parcel read path to create an empty instance before its
     * fields are filled.
     */
    public RewardDetailModel() {
    }

    public String getDefaultCssUrl() {
        return defaultCssUrl;
    }

    public String getCssBaseUrl() {
        return cssBaseUrl;
    }

    public String getCssPath() {
        // Only defaultCssUrl is checked; the base is always put first, so the two defaults join
        // into base plus the path that starts with a slash.
        if (getDefaultCssUrl() != null) {
            return String.format("%s%s", getCssBaseUrl(), getDefaultCssUrl());
        } else {
            return null;
        }
    }


}
