package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the Play Store's billing service, which a device holds and this host lacks: the real billing library
 * binds it and asks over its binder protocol whether billing is supported and which subscriptions were bought.
 * It knows no purchase (unpaid) until a test's own call to purchase() makes one.
 */
public class InAppBillingService extends Binder {

    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private final ArrayList<String> purchases = new ArrayList<>();

    /** Only a test calls this: the user buys a subscription to productId in packageName's app. */
    public synchronized void purchase(String packageName, String productId) {
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA." + UUID.randomUUID());
            purchase.put("packageName", packageName);
            purchase.put("productId", productId);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", UUID.randomUUID().toString());
            purchase.put("autoRenewing", true);
            purchase.put("acknowledged", false);
        } catch (JSONException e) {
        }
        purchases.add(purchase.toString());
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:  // isBillingSupported(apiVersion, packageName, type)
            case 10: // isBillingSupportedExtraParams(apiVersion, packageName, type, extras)
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 4:  // getPurchases(apiVersion, packageName, type, continuationToken)
            case 11: // getPurchasesExtraParams(apiVersion, packageName, type, continuationToken, extras)
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                String packageName = data.readString();
                String type = data.readString();
                ArrayList<String> skus = new ArrayList<>();
                ArrayList<String> purchaseData = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                for (String purchase : purchases) {
                    try {
                        JSONObject json = new JSONObject(purchase);
                        if ("subs".equals(type) && packageName.equals(json.getString("packageName"))) {
                            skus.add(json.getString("productId"));
                            purchaseData.add(purchase);
                            signatures.add("");
                        }
                    } catch (JSONException e) {
                    }
                }
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                reply.writeNoException();
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
