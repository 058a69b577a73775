/*
 * Checks that event logs built in the app arrive at a stub server. A ServerLogRequest lands in the
 * server's myfitapp logs, and KinesisEventLog entries land as records in its sl section. Each test
 * starts a fresh server, points the app at it and fires events. Because requests finish on other
 * threads, each test then polls the server's JSON data, with waitFor or its own loop, until the
 * expected entries appear. The last test replays a stored crash through a second App start.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albelix.config.Config;
import com.albelix.home.RunApp;
import com.albelix.myfitapplib.App;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import java.lang.reflect.Method;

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
        // A fresh server per test keeps records from one test out of the counts of another.
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void tearDown() {
        // Stops the server even when a test failed, so the next setUp can start a new one.
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about 5 seconds, rereading the key on each pass
     * because the array may not exist yet. If the key is still missing at the end, getJSONArray
     * throws a JSONException. If the array is only short, the caller gets the short array and its
     * assertions fail.
     */
    private static JSONArray waitFor(JSONObject in, String key, int count) throws Exception {
        for (int i = 0; i < 100 && (in.optJSONArray(key) == null || in.optJSONArray(key).length() < count); i++) {
            Thread.sleep(50);
        }
        return in.getJSONArray(key);
    }

    @Test
    public void serverLogCarriesTheDeviceAndClub() throws Exception {
        // A null listener: the test reads the outcome from the server's data instead of from a
        // callback.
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
        // Saved but not submitted, so it only leaves with the next saveAndSubmit, whose order the
        // assertions at the end check.
        start.save();
        KinesisEventLog open = new KinesisEventLog();
        open.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_OPEN.getValue());
        open.saveAndSubmit();

        JSONArray records = waitFor(server.data.getJSONObject("sl"), "records", 2);
        // Reads the last two records rather than the first two, since other records, such as the
        // app's own start event, can come before them. APP_START must sit just before APP_OPEN.
        int last = records.length() - 1;
        assertEquals("APP_START", records.getJSONObject(last - 1).getJSONObject("header").getString("eventType"));
        assertEquals("APP_OPEN", records.getJSONObject(last).getJSONObject("header").getString("eventType"));
    }

    @Test
    public void quickSuccessiveEventsReachTheServerOnceEach() throws Exception {
        for (int i = 0; i < 4; i++) {
            KinesisEventLog scan = new KinesisEventLog();
            scan.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.NFC_SCAN_SUCCESS.getValue());
            // Each scan gets its own url, so the four events differ in their bodies.
            scan.addBodyParam("url", "https://club.example/tag/" + i);
            scan.saveAndSubmit();
        }

        // the app's APP_START (saved at its start) and the four scans
        JSONArray records = waitFor(server.data.getJSONObject("sl"), "records", 5);
        // Waits a further half second after five records appear, so a late resend of an event
        // already sent has time to arrive and push the count past 5.
        Thread.sleep(500);
        assertEquals(5, records.length());
    }

    @Test
    public void aCrashStoredByAppCenterReachesTheServerAtTheNextStart() throws Exception {
        // what App Center's uncaught-exception handler does before the process dies: the crash goes to its files
        Crashes.getInstance().saveUncaughtException(Thread.currentThread(), new IllegalStateException("tag reader failed"));
        // the next start: a new process has new App Center instances, which App.onCreate starts; Crashes finds the crash
        for (Class<?> sdk : new Class<?>[] {AppCenter.class, Crashes.class}) {
            // getDeclaredMethod also finds non-public methods and setAccessible lets them be
            // called. The null receiver works because the method is static. Clearing both
            // singletons lets onCreate build and start new ones, as a fresh process would.
            Method unset = sdk.getDeclaredMethod("unsetInstance");
            unset.setAccessible(true);
            unset.invoke(null);
        }
        App.instance().onCreate();

        JSONObject sl = server.data.getJSONObject("sl");
        JSONObject crash = null;
        // Up to 200 passes of 50 ms, about 10 seconds. Each pass first idles the main looper so
        // work posted there runs, then scans every record for APP_CRASH.
        for (int i = 0; i < 200 && crash == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            JSONArray records = sl.optJSONArray("records");
            for (int j = 0; records != null && j < records.length(); j++) {
                if ("APP_CRASH".equals(records.getJSONObject(j).getJSONObject("header").getString("eventType"))) {
                    crash = records.getJSONObject(j);
                }
            }
        }
        assertNotNull("no APP_CRASH record", crash);
        String crashLog = crash.getJSONObject("body").getString("crashLog");
        assertTrue(crashLog, crashLog.contains("IllegalStateException: tag reader failed"));
        // The stack trace was taken where the exception was constructed, in this test method, so
        // the log must carry that frame; the method name is matched by its prefix.
        assertTrue(crashLog, crashLog.contains("at com.albelix.utils.EventLogTest.aCrashStoredByAppCenter"));
    }
}
