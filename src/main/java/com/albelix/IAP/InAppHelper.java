package com.albelix.IAP;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/*
 * in-app purchases: the server grants a subscription only once IAPCreateSubscription has told it about the purchase;
 * purchases stored here whose confirmation did not get through (isUpdated not set) are sent again at every start
 */
public class InAppHelper {

    public static void updatePendingTransactions() {
        Realm realm = App.getRealmInstance();
        List<IAPSubscription> pending = new ArrayList<>();
        for (IAPSubscription subscription : realm.where(IAPSubscription.class).findAll()) {
            if (!Boolean.TRUE.equals(subscription.getIsUpdated())) {
                pending.add(realm.copyFromRealm(subscription));
            }
        }
        for (final IAPSubscription subscription : pending) {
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
                }

                @Override
                public void onErrorResponse(SLApiClient r, MFResponseError error) {
                    // stays pending: sent again at the next start or reconnect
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
}
