/*
 * Keeps Play store subscription purchases and the server's record of them in step, with a local
 * Realm table as the state the two sides share. updatePendingTransactions first sends again each
 * stored row not marked confirmed. It then opens a billing connection, queries subscriptions and
 * hands them to createSubscriptions, which skips rows already stored. createSubscription stores a
 * new row as unconfirmed before sending it, and send marks it confirmed only in the success
 * callback. Any failure between the two steps leaves the row for the next pass.
 */
package com.albelix.IAP;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * in-app purchases: the server grants a subscription only once IAPCreateSubscription has told it about the purchase.
 * At every start the Play store's subscriptions not stored here yet are sent, and those stored whose confirmation
 * did not get through (isUpdated not set) are sent again.
 */
public class InAppHelper {

    /** A purchase made in the Play store: kept as not yet confirmed, then sent to the server (POST subscription). */
    private static void createSubscription(Purchase purchase) {
        final IAPSubscription subscription;
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            // The purchase token becomes the row's primary key, so one purchase maps to one row
            // whatever its other fields hold.
            json.put("id", purchase.getPurchaseToken());
            subscription = new IAPSubscription(json);
        } catch (JSONException e) {
            // Unparsable purchase JSON is dropped: nothing is stored or sent for it.
            return;
        }
        // The row is stored as false before sending, so a crash or a failed request leaves a
        // pending row that updatePendingTransactions picks up.
        subscription.setIsUpdated(false);
        App.getRealmInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(subscription);
            }
        });
        send(subscription);
    }

    private static void createSubscriptions(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases that are not yet PURCHASED are skipped. A token already in Realm is not
            // sent again here, since its retry belongs to the pending pass above.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && App.getRealmInstance()
                    .where(IAPSubscription.class).equalTo("id", purchase.getPurchaseToken()).findFirst() == null) {
                createSubscription(purchase);
            }
        }
    }

    public static void updatePendingTransactions() {
        Realm realm = App.getRealmInstance();
        List<IAPSubscription> pending = new ArrayList<>();
        for (IAPSubscription subscription : realm.where(IAPSubscription.class).findAll()) {
            if (!Boolean.TRUE.equals(subscription.getIsUpdated())) {
                // copyFromRealm gives detached objects, which the success callback can change
                // outside a transaction before copying them back.
                pending.add(realm.copyFromRealm(subscription));
            }
        }
        for (final IAPSubscription subscription : pending) {
            send(subscription);
        }

        // Purchases completed while this connection is open also arrive here and go through the
        // same filter.
        final BillingClient billingClient = BillingClient.newBuilder(App.instance()).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                createSubscriptions(purchases);
            }
        }).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        createSubscriptions(purchases);
                        // The connection lasts only until this answer arrives.
                        billingClient.endConnection();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private static void send(final IAPSubscription subscription) {
        IAPCreateSubscription request = new IAPCreateSubscription(new SLApiClient.ResultListener<IAPCreateSubscription>() {
            @Override
            public void onSuccessResponse(SLApiClient r, IAPCreateSubscription response) {
                // The detached object is changed and copied back, replacing the row with the same
                // id, so the row stops being pending.
                subscription.setIsUpdated(true);
                App.getRealmInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(subscription);
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient r, MFResponseError error) {
                // stays pending: sent again at the next start or reconnect
            }
        });
        // A null getter value removes its key from the JSON body, so the server sees the field
        // missing rather than null.
        request.addBodyParam("productId", subscription.getProductId());
        request.addBodyParam("orderId", subscription.getOrderId());
        request.addBodyParam("purchaseToken", subscription.getPurchaseToken());
        request.addBodyParam("purchaseTime", subscription.getPurchaseTime());
        request.addBodyParam("packageName", subscription.getPackageName());
        request.fire();
    }
}
