package com.albelix.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void keepsWhatIsSetAcrossARestart() {
        Config config = Config.getInstance();

        // a first start: App.isAppOpenedImmediately unboxes these; App.onCreate has just begun a session
        assertEquals(Long.valueOf(0), config.getAppCloseTime());
        assertNotEquals(Long.valueOf(0), config.getGUIDSetTime());
        assertTrue(config.didExpireConfig());
        assertNull(Config.getCurrentAccountId());

        config.setAccountId(42);
        config.setGSApi("http://127.0.0.1:8080/gs");
        config.setTrainerUserObj("42", "{\"id\":\"t-1\"}");
        config.setSessionGUID();
        config.setAppCloseTime();
        config.updateConfigLastSync();
        Config.didCreatedMissingConversationsFor("m-1");
        String uuid = Config.getUUID();

        Config restarted = new Config();
        assertEquals("42", Config.getCurrentAccountId());
        assertEquals("http://127.0.0.1:8080/gs", restarted.getGSApi());
        assertEquals("{\"id\":\"t-1\"}", restarted.getTrainerUserObj("42"));
        assertEquals("", restarted.getTrainerUserObj("43"));
        assertEquals(config.getSessionGUID(), restarted.getSessionGUID());
        assertNotEquals(Long.valueOf(0), restarted.getGUIDSetTime());
        assertNotEquals(Long.valueOf(0), restarted.getAppCloseTime());
        assertFalse(restarted.didExpireConfig());
        assertTrue(Config.hasCreatedMissingConversationsFor("m-1"));
        assertFalse(Config.hasCreatedMissingConversationsFor("m-2"));
        assertEquals(uuid, Config.getUUID());

        restarted.removeTrainerUserObj("42");
        assertEquals("", new Config().getTrainerUserObj("42"));
    }
}
