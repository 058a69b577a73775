/*
 * Holds a member's profile and card details and turns them into display strings and a scannable
 * code image. The JSON constructor fills the name and contact fields and the nested strikes
 * object, while address, user name, member id and the card fields are set only through setters.
 * The display helpers (fullName, memberNo, barcode, cardName, statusText) return an empty string
 * instead of null. barCode renders the uppercased card id as a bitmap in the format picked by
 * codeType, which defaults to Code 39.
 */
package com.albelix.legend.modal;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.albelix.membership.model.Membercard;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendProfile {

    private String salutation;
    private String fName;
    private String lName;
    private String email;
    private String address;
    private String contactNumber;
    private String mobile;

    private String userName;
    private String memberId;

    private String cardId;
    private String cardName;
    private String status;

    private String encode;
    private String cardReadType;

    /**
     * Each constant's text matches its own name, so toString returns the same string as name().
     */
    public enum BarCodeType {
        BARCODE128("BARCODE128"), QRCODE("QRCODE"),BARCODE39("BARCODE39") ; // Declaring Enum
        private final String text;

        private BarCodeType(String s) {
            text = s;
        }
        public String toString() {
            return text;
        }
    }

    public LegendProfile() {}
    /**
     * Stays null unless the JSON passed to the constructor holds a "strikes" object.
     */
    public LegendStrikes strikes;
    /**
     * Each key is read in its own try block, so a missing key skips only that one field and leaves
     * it null while the rest still load; no exception reaches the caller.
     */
    public LegendProfile(JSONObject object)  {
        try {
            setSalutation(object.getString("salutation"));
        }catch(JSONException e){}

        try {
            setFName(object.getString("fName"));
        }catch(JSONException e){}

        try {
            setLName(object.getString("lName"));
        }catch(JSONException e){}

        try {
            setEmail(object.getString("email"));
        }catch(JSONException e){}
        try {
            setContactNumber(object.getString("contactNumber"));
        }catch(JSONException e){}
        try {
            setMobile(object.getString("mobile"));
        }catch(JSONException e){}
        try {
           // getJSONObject throws when "strikes" is absent or not an object, and the catch then
           // leaves strikes null.
           JSONObject jsonObject =  object.getJSONObject("strikes");
           if(jsonObject != null){
                strikes = new LegendStrikes(jsonObject);
           }

        }catch(JSONException e){}

    }

    public String getSalutation() {
        return salutation;
    }

    public String getFName() {
        return fName;
    }

    public String getLName() {
        return lName;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNumber() {
        return contactNumber;
    }
    public String getUserName() {
        return userName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getStatus() {
        return status;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEncode() {
        return encode;
    }

    public String getCardReadType() {
        return cardReadType;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public void setCardReadType(String cardReadType) {
        this.cardReadType = cardReadType;
    }





    /**
     * Joins the names with one space, so fName "Ann" and lName "Lee" give "Ann Lee"; with both
     * null the result is an empty string.
     */
    public String fullName(){
        String name ="";
        if(fName != null)
            name = name + fName;

        if(lName != null)
            name = name+" "+lName;

        return name;
    }

    /**
     * Prefixes the id for display, so memberId "1042" gives "No: 1042"; a null id gives an empty
     * string.
     */
    public String memberNo(){
        String value = "";
        if(memberId!= null)
            value = "No: "+memberId;
        return value;
    }
    /**
     * Uppercases the card id, so "ab12c" becomes "AB12C"; this matters for Code 39, whose standard
     * character set has no lowercase letters. A null id gives an empty string, which barCode then
     * tries to encode.
     */
    public String barcode(){

        if(cardId != null){
            return cardId.toUpperCase();
        }
        return "";
    }
    public String cardName(){
        String value = "";
        if(cardName!= null)
            value = cardName;
        return value;
    }
    /**
     * Returns "Status: " plus the status, or an empty string when status is null.
     */
    public String statusText(){
        String value = "";
        if(status != null)
            value = "Status: "+status;
        return value;
    }



    /**
     * Chooses the symbology for barCode; it starts as BARCODE39, so a profile never given a type
     * renders Code 39.
     */
    private Membercard.BarCodeType codeType = Membercard.BarCodeType.BARCODE39;
    public Membercard.BarCodeType getCodetype() {
        return codeType;
    }

    public void setCodetype(Membercard.BarCodeType codetype) {
        this.codeType  = codetype;
    }
    /**
     * Maps codeType to a ZXing format and encodes barcode() into a bitmap of the requested size.
     * Any exception from encoding, such as content the chosen format cannot represent, is logged
     * and the method returns null, so callers must check for null.
     */
    public Bitmap barCode(int width , int height){




        BarcodeFormat format = BarcodeFormat.CODE_39;
        switch (codeType){
            case BARCODE128:
                format = BarcodeFormat.CODE_128;
                break;
            case BARCODE39:
                format = BarcodeFormat.CODE_39;
                break;
            case QRCODE:
                format = BarcodeFormat.QR_CODE;
                break;
        }


        try{



            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.encodeBitmap(barcode(), format,  width , height);
        }catch(Exception e){
            Log.d("error", e.toString());
        }

        return null;
    }

}
