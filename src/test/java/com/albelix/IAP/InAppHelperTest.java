package com.albelix.IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A purchase reaches the server once: a send that fails stays pending and goes out at the next start, then no more. */
@RunWith(RobolectricTestRunner.class)
public class InAppHelperTest {

    private MFResponseError error;

    private static void pointAt(String slApiUrl) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.myfitapp.config", 0).edit().putString("slApiUrl", slApiUrl).commit();
    }

    private static JSONArray subscriptions(StubServer server, int count) throws Exception {
        JSONArray sent = new JSONArray();
        for (int i = 0; i < 100 && sent.length() < count; i++) {
            Thread.sleep(50);
            sent = server.data.getJSONObject("sl").optJSONArray("subscriptions") != null
                    ? server.data.getJSONObject("sl").getJSONArray("subscriptions") : sent;
        }
        return sent;
    }

    @Test
    public void failedSendIsReplayedAtTheNextStartOnly() throws Exception {
        StubServer down = StubServer.start(0, "stubs/server/club.json");
        pointAt(down.getUrl(StubServer.SL));
        down.stop();
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.albelix.myfitapplib\",\"productId\":\"club.monthly\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"autoRenewing\":true}", "sig");
        final CountDownLatch done = new CountDownLatch(1);
        InAppHelper.createSubscription(purchase, new SLApiClient.ResultListener<IAPCreateSubscription>() {
            public void onSuccessResponse(SLApiClient request, IAPCreateSubscription response) {
                done.countDown();
            }

            public void onErrorResponse(SLApiClient request, MFResponseError e) {
                error = e;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("Subscription failed", error.getTitle());

        StubServer server = StubServer.start(0, "stubs/server/club.json");
        try {
            pointAt(server.getUrl(StubServer.SL));
            InAppHelper.updatePendingTransactions();
            JSONObject sent = subscriptions(server, 1).getJSONObject(0);
            assertEquals("token-1", sent.getString("purchaseToken"));
            assertEquals("club.monthly", sent.getString("productId"));

            for (int i = 0; i < 100 && !Boolean.TRUE.equals(App.getRealmInstance().where(IAPSubscription.class).findFirst().getIsUpdated()); i++) {
                Thread.sleep(50);
            }
            InAppHelper.updatePendingTransactions();
            Thread.sleep(500);
            assertEquals(1, subscriptions(server, 1).length());
        } finally {
            server.stop();
        }
    }
}
