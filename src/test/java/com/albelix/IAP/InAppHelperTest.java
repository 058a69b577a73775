/*
 * Robolectric tests that bind a billing service to the Play store package, run
 * InAppHelper.updatePendingTransactions() against a StubServer, and read what reached its "sl"
 * subscriptions data. The helpers poll instead of waiting on a callback: each one sleeps 50 ms and
 * drains the main looper, up to 100 times, about 5 seconds. One test checks that nothing is sent
 * without a purchase and that a sent purchase is not sent again; the other sends while the server
 * is down and expects the purchase to be kept and sent later.
 */
package com.albelix.IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.albelix.home.RunApp;
import com.albelix.myfitapplib.App;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Subscriptions bought in the Play store (its stand-in) reach the server at a start, once; a failed send is replayed. */
@RunWith(RobolectricTestRunner.class)
public class InAppHelperTest {

    /** The device's Play store: its billing service bound as the billing library asks for it. */
    private static InAppBillingService installPlayStore() {
        Application app = RuntimeEnvironment.getApplication();
        InAppBillingService service = new InAppBillingService();
        ComponentName playStore = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        // The service must be known to the package manager, answer the billing action through an
        // intent filter, and be returned by bindService for exactly this intent.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(playStore);
        shadowOf(app.getPackageManager()).addIntentFilterForService(playStore, new IntentFilter(InAppBillingService.ACTION));
        Intent bind = new Intent(InAppBillingService.ACTION).setPackage("com.android.vending").setComponent(playStore);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, playStore, service);
        return service;
    }

    /** Runs the main looper for up to 5 s until the server holds count subscriptions. */
    private static JSONArray subscriptions(StubServer server, int count) throws Exception {
        JSONArray sent = new JSONArray();
        for (int i = 0; i < 100 && sent.length() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            JSONArray stored = server.data.getJSONObject("sl").optJSONArray("subscriptions");
            // The array is absent until the first send; after the 5 s, the last array seen is
            // returned even when it is shorter than count.
            sent = stored != null ? stored : sent;
        }
        return sent;
    }

    private static IAPSubscription stored() throws Exception {
        for (int i = 0; i < 100 && App.getRealmInstance().where(IAPSubscription.class).findFirst() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return App.getRealmInstance().where(IAPSubscription.class).findFirst();
    }

    @Test
    public void unpaidUntilAPurchaseIsMadeThenSentOnce() throws Exception {
        InAppBillingService playStore = installPlayStore();
        StubServer server = StubServer.start(0, "stubs/server/club.json");
        try {
            RunApp.pointAppAt(server, 12);
            InAppHelper.updatePendingTransactions();
            // Asking for 1 makes this wait the full 5 s, so the 0 shows nothing arrived in that
            // time.
            assertEquals(0, subscriptions(server, 1).length());
            assertNull(App.getRealmInstance().where(IAPSubscription.class).findFirst());

            playStore.purchase(App.instance().getPackageName(), "club.monthly");
            InAppHelper.updatePendingTransactions();
            assertEquals("club.monthly", subscriptions(server, 1).getJSONObject(0).getString("productId"));
            // This waits until the realm row is marked updated, so the next call finds nothing
            // pending.
            for (int i = 0; i < 100 && !Boolean.TRUE.equals(stored().getIsUpdated()); i++) {
                Thread.sleep(50);
            }
            InAppHelper.updatePendingTransactions();
            // Asking for 2 waits the full time; a count still at 1 shows the purchase was not sent
            // again.
            assertEquals(1, subscriptions(server, 2).length());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedSendIsReplayedAtTheNextStart() throws Exception {
        InAppBillingService playStore = installPlayStore();
        StubServer down = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(down, 12);
        // The server is stopped before the purchase, so the send fails and the subscription stays
        // in the realm.
        down.stop();
        playStore.purchase(App.instance().getPackageName(), "club.monthly");
        InAppHelper.updatePendingTransactions();
        IAPSubscription pending = stored();
        assertNotNull(pending);
        // This gives the failing request time to finish before the new server starts.
        Thread.sleep(500);

        StubServer server = StubServer.start(0, "stubs/server/club.json");
        try {
            RunApp.pointAppAt(server, 12);
            InAppHelper.updatePendingTransactions();
            // The same purchase token shows that the stored row was sent, not a new purchase.
            assertEquals(pending.getPurchaseToken(), subscriptions(server, 1).getJSONObject(0).getString("purchaseToken"));
        } finally {
            server.stop();
        }
    }
}
