/*
 * Starts the app against a StubServer from club.json and saves an AppUser with member id u-100.
 * The shared AppSyncConversationMessageProvider then restarts its subscription, and the test polls
 * the Realm store until that user's two messages arrive. Next it appends a message to the server's
 * data and calls fetchNewMessages, expecting only that one back and three stored.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.home.RunApp;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.personalComm.PCMessage;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Restarting the subscription fetches the user's personal messages and stores them; the next fetch only new ones. */
@RunWith(RobolectricTestRunner.class)
public class AppSyncConversationMessageProviderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.startApp(server, 12);
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("mf-7");
        user.setProviderType("mf");
        user.setMemberId("u-100");
        user.save();
        Config.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<PCMessage> stored() {
        // Messages addressed to member u-100, read from Realm.
        return App.getRealmInstance().where(PCMessage.class).equalTo("to", "u-100").findAll();
    }

    @Test
    public void newMessagesAreFetchedAndStored() throws Exception {
        AppSyncConversationMessageProvider provider = AppSyncConversationMessageProvider.getInstance();
        provider.removeAllSyncTime("u-100"); // the provider outlives an earlier test's app in this JVM
        provider.restartSubscription();
        // Polls for up to 200 × 50 ms (10 s) until two messages are stored.
        for (int i = 0; i < 200 && stored().size() < 2; i++) {
            Thread.sleep(50);
        }
        // The extra wait lets any late writes land, so a count above 2 would be caught.
        Thread.sleep(200);
        List<PCMessage> messages = stored();
        assertEquals(2, messages.size());
        // The order of Realm results is not relied on; the first message is picked out by its id.
        PCMessage first = messages.get(0).id.equals("m-1") ? messages.get(0) : messages.get(1);
        PCMessage second = first == messages.get(0) ? messages.get(1) : messages.get(0);
        assertEquals("Welcome to Riverside!", first.messageParts);
        assertFalse(first.syncReceivedTime);
        assertTrue(second.syncReceivedTime);
        assertEquals(261201L, first.getListSectionId());

        // Adding m-9 to the server's message array gives the next fetch exactly one message it has
        // not seen.
        server.data.getJSONObject("sl").getJSONArray("messages").put(new JSONObject().put("id", "m-9").put("to", "u-100")
                .put("conversationId", "c-1").put("messageParts", "See you soon").put("createdTime", "2030-01-01T08:00:00.000Z"));
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] result = new Object[1];
        provider.fetchNewMessages(new SLApiClient.ResultListener<Object>() {
            public void onSuccessResponse(SLApiClient request, Object response) {
                result[0] = response;
                done.countDown();
            }

            public void onErrorResponse(SLApiClient request, MFResponseError error) {
                result[0] = error;
                done.countDown();
            }
        });
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        // The fetch returns only the new message, while the store grows from 2 to 3.
        assertEquals(1, ((List<PCMessage>) result[0]).size());
        assertEquals(3, stored().size());
    }
}
