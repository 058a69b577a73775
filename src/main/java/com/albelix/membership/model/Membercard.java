/*
 * Member card data read from JSON. Text helpers turn each field into display strings, and the card
 * id becomes a barcode bitmap through ZXing's BarcodeEncoder. From fullName to bannerImgUrl the
 * helpers return empty strings rather than null when a field is missing. The symbology comes only
 * from setCodetype and starts as Code 39.
 */
package com.albelix.membership.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Membercard {

    private String fName;
    private String lName;
    private String memberId;
    private String cardId;
    private String cardName;
    private String status;
    private String userImage;
    private String bannerImage;
    private String cardReadType;
    /**
     * The JSON constructor never reads this, so it stays Code 39 unless setCodetype changes it.
     */
    private BarCodeType codeType = BarCodeType.BARCODE39;

    public enum BarCodeType {
        BARCODE128, QRCODE, BARCODE39
    }

    public Membercard() {}

    /**
     * Each key is caught separately, so a missing key leaves only that field null. codeType and
     * cardReadType are not taken from the JSON.
     */
    public Membercard(JSONObject object) {
        try {
            this.fName = object.getString("fName");
        } catch (JSONException e) {}

        try {
            this.lName = object.getString("lName");
        } catch (JSONException e) {}

        try {
            this.memberId = object.getString("memberId");
        } catch (JSONException e) {}

        try {
            this.cardId = object.getString("cardId");
        } catch (JSONException e) {}

        try {
            this.cardName = object.getString("cardName");
        } catch (JSONException e) {}

        try {
            this.status = object.getString("status");
        } catch (JSONException e) {}

        try {
            this.userImage = object.getString("userImage");
        } catch (JSONException e) {}

        try {
            this.bannerImage = object.getString("bannerImage");
        } catch (JSONException e) {}
    }

    public String getUserImage() {
        return userImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setCardReadType(String cardReadType) {
        this.cardReadType = cardReadType;
    }

    public BarCodeType getCodetype() {
        return codeType;
    }

    public void setCodetype(BarCodeType codetype) {
        this.codeType = codetype;
    }

    /**
     * Example: fName A and lName B give "A B", fName alone gives "A", and lName alone gives " B".
     */
    public String fullName() {
        String name = "";
        if (fName != null)
            name = name + fName;

        if (lName != null)
            name = name + " " + lName;

        return name;
    }

    public String memberNo() {
        String value = "";
        if (memberId != null)
            value = "No: " + memberId;
        return value;
    }

    /**
     * The card id is upper-cased, and the result is empty when there is no card id. This string is
     * what barCode encodes.
     */
    public String barcode() {
        if (cardId != null) {
            return cardId.toUpperCase();
        }
        return "";
    }

    public String cardName() {
        String value = "";
        if (cardName != null)
            value = cardName;
        return value;
    }

    public String statusText() {
        String value = "";
        if (status != null)
            value = "Status: " + status;
        return value;
    }

    public String bannerImgUrl() {
        String value = "";
        if (bannerImage != null)
            value = bannerImage;
        return value;
    }

    /**
     * Picks the ZXing format from codeType and encodes barcode() at the given pixel size. If
     * encoding throws, the exception is only logged and null is returned, so callers must handle a
     * missing bitmap.
     */
    public Bitmap barCode(int width, int height) {
        // Java needs a value before a switch that has no default branch, so Code 39 is preset.
        BarcodeFormat format = BarcodeFormat.CODE_39;
        switch (codeType) {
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

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.encodeBitmap(barcode(), format, width, height);
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

        return null;
    }
}
