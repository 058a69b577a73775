package com.albelix.utils;

import static org.junit.Assert.assertEquals;


import com.albelix.config.Config;
import com.albelix.home.RunApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The app's event logs reach the server: ServerLogRequest on the myfitapp server, KinesisEventLog's queue on the SL API. */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JSONArray waitFor(JSONObject in, String key, int count) throws Exception {
        for (int i = 0; i < 100 && (in.optJSONArray(key) == null || in.optJSONArray(key).length() < count); i++) {
            Thread.sleep(50);
        }
        return in.getJSONArray(key);
    }

    @Test
    public void serverLogCarriesTheDeviceAndClub() throws Exception {
        ServerLogRequest log = new ServerLogRequest(null);
        log.addParam("eventType", ServerLogRequest.EventType.MODULE_OPEN.getValue());
        log.fire();

        JSONObject entry = waitFor(server.data.getJSONObject("myfitapp"), "logs", 1).getJSONObject(0);
        assertEquals("logEvent/logAppEventV2", entry.getString("path"));
        assertEquals("1", entry.getString("eventType"));
        assertEquals(String.valueOf(Config.getInstance().getDefaultClubId()), entry.getString("clubId"));
    }

    @Test
    public void savedEventsGoOutWithTheNextSubmit() throws Exception {
        KinesisEventLog start = new KinesisEventLog();
        start.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_START.getValue());
        start.save();
        KinesisEventLog open = new KinesisEventLog();
        open.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_OPEN.getValue());
        open.saveAndSubmit();

        JSONArray records = waitFor(server.data.getJSONObject("sl"), "records", 2);
        int last = records.length() - 1;
        assertEquals("APP_START", records.getJSONObject(last - 1).getJSONObject("header").getString("eventType"));
        assertEquals("APP_OPEN", records.getJSONObject(last).getJSONObject("header").getString("eventType"));
    }
}
