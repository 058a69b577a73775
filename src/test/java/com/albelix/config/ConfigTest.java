/*
 * Robolectric tests of Config. The first sets values on the shared instance, builds a new Config
 * as a restart would, and reads them back. The second runs ConfigSync against a StubServer and
 * checks what it stored in Config and in Realm.
 */
package com.albelix.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.beacon.BeaconRegion;
import com.albelix.home.RunApp;

import io.realm.Realm;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void keepsWhatIsSetAcrossARestart() {
        Config config = Config.getInstance();

        // a first start: App.isAppOpenedImmediately unboxes these; App.onCreate has just begun a session
        assertEquals(Long.valueOf(0), config.getAppCloseTime());
        assertNotEquals(Long.valueOf(0), config.getGUIDSetTime());
        // True before any sync has been recorded; updateConfigLastSync below turns it false after
        // the restart.
        assertTrue(config.didExpireConfig());
        assertNull(Config.getCurrentAccountId());

        config.setAccountId(42);
        config.setGSApi("http://127.0.0.1:8080/gs");
        config.setTrainerUserObj("42", "{\"id\":\"t-1\"}");
        config.setSessionGUID();
        config.setAppCloseTime();
        config.updateConfigLastSync();
        Config.didCreatedMissingConversationsFor("m-1");
        // Read after the setters so the check below shows that a later read returns the same UUID,
        // not a new one.
        String uuid = Config.getUUID();

        Config restarted = new Config();
        // The account id set as the int 42 reads back from the static getter as the string "42".
        assertEquals("42", Config.getCurrentAccountId());
        assertEquals("http://127.0.0.1:8080/gs", restarted.getGSApi());
        assertEquals("{\"id\":\"t-1\"}", restarted.getTrainerUserObj("42"));
        // A trainer key that was never set reads as an empty string, not null.
        assertEquals("", restarted.getTrainerUserObj("43"));
        assertEquals(config.getSessionGUID(), restarted.getSessionGUID());
        assertNotEquals(Long.valueOf(0), restarted.getGUIDSetTime());
        assertNotEquals(Long.valueOf(0), restarted.getAppCloseTime());
        assertFalse(restarted.didExpireConfig());
        assertTrue(Config.hasCreatedMissingConversationsFor("m-1"));
        assertFalse(Config.hasCreatedMissingConversationsFor("m-2"));
        assertEquals(uuid, Config.getUUID());

        restarted.removeTrainerUserObj("42");
        // Another fresh Config, so the removal is seen to have reached storage and not only the
        // restarted object.
        assertEquals("", new Config().getTrainerUserObj("42"));
    }

    @Test
    public void theConfigSyncStoresTheClubTheSlApiTheAppIdAndTheBeaconRegions() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/club.json");
        try {
            // Points the app at this server before ConfigSync fires, so the sync request goes
            // there.
            RunApp.pointAppAt(server, 12);
            final CountDownLatch done = new CountDownLatch(1);
            // Only success counts the latch down; an error answer leaves the await below to fail
            // after 10 seconds.
            new ConfigSync(new BaseApiClient.Listener<Config>() {
                public void onSuccessResponse(BaseApiClient request, Config config) {
                    done.countDown();
                }

                public void onErrorResponse(BaseApiClient request, MFResponseError error) {
                }
            }).fire();
            assertTrue(done.await(10, TimeUnit.SECONDS));

            Club club = Config.getInstance().getActiveClub();
            assertEquals("Riverside Fitness", club.getName());
            assertEquals("7", club.getAccountId());
            // The SL API URL stored by the sync must be the server's SL address.
            assertEquals(server.getUrl(StubServer.SL), Config.getInstance().getSlApiUrl());
            assertEquals("riverside-app", Config.getAppId());
            // The sync writes the beacon regions into the default Realm, and two are expected.
            assertEquals(2, Realm.getDefaultInstance().where(BeaconRegion.class).findAll().size());
        } finally {
            server.stop();
        }
    }
}
