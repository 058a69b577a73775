/*
 * A Realm-stored record of one store subscription purchase, keyed by id and filled from a
 * purchase's JSON. It also carries isUpdated, which the JSON constructor does not read; the caller
 * sets it to mark whether the server has confirmed the record. Only some of the fields have
 * getters.
 */
package com.albelix.IAP;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IAPSubscription extends RealmObject {
    /**
     * The primary key: a second copyToRealmOrUpdate with the same id overwrites the stored row
     * instead of adding one.
     */
    @PrimaryKey
    private String id;
    private String productId;
    private String status;
    private String methodId;
    private Double amount;
    private String orderId;
    private String purchaseToken;
    private Long purchaseTime;
    private String subscriptionId;
    private String packageName;
    private Integer purchaseState;
    private Boolean autoRenewing;
    private Boolean acknowledged;
    /**
     * Null and false both count as not yet confirmed, because InAppHelper tests this with
     * Boolean.TRUE.equals.
     */
    private Boolean isUpdated;
    private String userId;
    private String currency;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public IAPSubscription() {
    }

    /**
     * Each key is read in its own try, so a missing or wrongly typed value leaves only that field
     * null and the others still load. For example, JSON without amount gives a null amount while
     * productId and purchaseToken are still set. No JSONException escapes the constructor.
     */
    public IAPSubscription(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getString("id");
        } catch (JSONException e) {
        }
        try {
            this.productId = jsonObject.getString("productId");
        } catch (JSONException e) {
        }
        try {
            this.status = jsonObject.getString("status");
        } catch (JSONException e) {
        }
        try {
            this.methodId = jsonObject.getString("methodId");
        } catch (JSONException e) {
        }
        try {
            this.amount = jsonObject.getDouble("amount");
        } catch (JSONException e) {
        }
        try {
            this.orderId = jsonObject.getString("orderId");
        } catch (JSONException e) {
        }
        try {
            this.purchaseToken = jsonObject.getString("purchaseToken");
        } catch (JSONException e) {
        }
        try {
            this.purchaseTime = jsonObject.getLong("purchaseTime");
        } catch (JSONException e) {
        }
        try {
            this.subscriptionId = jsonObject.getString("subscriptionId");
        } catch (JSONException e) {
        }
        try {
            this.packageName = jsonObject.getString("packageName");
        } catch (JSONException e) {
        }
        try {
            this.purchaseState = jsonObject.getInt("purchaseState");
        } catch (JSONException e) {
        }
        try {
            this.autoRenewing = jsonObject.getBoolean("autoRenewing");
        } catch (JSONException e) {
        }
        try {
            this.acknowledged = jsonObject.getBoolean("acknowledged");
        } catch (JSONException e) {
        }
        try {
            this.userId = jsonObject.getString("userId");
        } catch (JSONException e) {
        }
        try {
            this.currency = jsonObject.getString("currency");
        } catch (JSONException e) {
        }
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public Boolean getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
    }
}
