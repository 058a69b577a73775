package com.albelix.IAP;

import com.android.billingclient.api.Purchase;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * in-app purchases: the server grants a subscription only once IAPCreateSubscription has told it about the purchase;
 * purchases stored here whose confirmation did not get through (isUpdated not set) are sent again at every start
 */
public class InAppHelper {

    /**
     * A purchase made in the Play store: kept as not yet confirmed, then sent to the server (POST subscription).
     * The listener hears the server's answer; if the send fails it is tried again at the next start.
     */
    public static void createSubscription(Purchase purchase, SLApiClient.ResultListener<IAPCreateSubscription> listener) {
        final IAPSubscription subscription;
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("id", purchase.getPurchaseToken());
            subscription = new IAPSubscription(json);
        } catch (JSONException e) {
            return;
        }
        subscription.setIsUpdated(false);
        App.getRealmInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(subscription);
            }
        });
        send(subscription, listener);
    }

    public static void updatePendingTransactions() {
        Realm realm = App.getRealmInstance();
        List<IAPSubscription> pending = new ArrayList<>();
        for (IAPSubscription subscription : realm.where(IAPSubscription.class).findAll()) {
            if (!Boolean.TRUE.equals(subscription.getIsUpdated())) {
                pending.add(realm.copyFromRealm(subscription));
            }
        }
        for (final IAPSubscription subscription : pending) {
            send(subscription, null);
        }
    }

    private static void send(final IAPSubscription subscription, final SLApiClient.ResultListener<IAPCreateSubscription> listener) {
        IAPCreateSubscription request = new IAPCreateSubscription(new SLApiClient.ResultListener<IAPCreateSubscription>() {
            @Override
            public void onSuccessResponse(SLApiClient r, IAPCreateSubscription response) {
                subscription.setIsUpdated(true);
                App.getRealmInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(subscription);
                    }
                });
                if (listener != null) {
                    listener.onSuccessResponse(r, response);
                }
            }

            @Override
            public void onErrorResponse(SLApiClient r, MFResponseError error) {
                // stays pending: sent again at the next start or reconnect
                if (listener != null) {
                    listener.onErrorResponse(r, error);
                }
            }
        });
        request.addBodyParam("productId", subscription.getProductId());
        request.addBodyParam("orderId", subscription.getOrderId());
        request.addBodyParam("purchaseToken", subscription.getPurchaseToken());
        request.addBodyParam("purchaseTime", subscription.getPurchaseTime());
        request.addBodyParam("packageName", subscription.getPackageName());
        request.fire();
    }
}
