/*
 * Checks MFBeaconManager under Robolectric from app start to a logged beacon event. setUp starts
 * the stub server, reports Bluetooth LE support, points the app at the server and builds
 * HomeActivity. It then polls until AltBeacon's BeaconManager monitors two regions from the club
 * config. enterAndRange reports entry into the region for the test UUID and ranges one beacon in
 * it, and waitForLogs polls the server's myfitapp logs. The test checks the first log's fields and
 * the single notification, then enters again and expects a second log marked suppressed with no
 * new notification.
 */
package com.albelix.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.albelix.home.HomeActivity;
import com.albelix.home.RunApp;
import com.albelix.myfitapplib.App;

import java.util.Collections;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The club's beacon regions come with the config at the app's start and are monitored; a configured beacon seen on
 * entering its region fires the server's ENTER event once within its refire time.
 */
@RunWith(RobolectricTestRunner.class)
public class MFBeaconManagerTest {

    /**
     * Identifier of the region the tests enter; it has to equal the id1 of a monitored region, or
     * enterAndRange passes a null region.
     */
    private static final String UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        app = RuntimeEnvironment.getApplication();
        // Tells the Robolectric package manager that the device has Bluetooth LE, the feature a
        // real device would report.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        RunApp.pointAppAt(server, 12);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls up to 200 times at 50 ms, about ten seconds in all, and idles the main looper each
        // round so work posted by the config load can run until two regions are monitored.
        for (int i = 0; i < 200 && BeaconManager.getInstanceForApplication(app).getMonitoredRegions().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The monitored region is entered (as AltBeacon's bootstrap reports it) and the radio ranges one beacon in it. */
    private void enterAndRange() {
        Region region = null;
        for (Region monitored : BeaconManager.getInstanceForApplication(app).getMonitoredRegions()) {
            // Keeps the last monitored region whose id1 matches the UUID; if none matches, region
            // stays null.
            region = monitored.getId1().equals(Identifier.parse(UUID)) ? monitored : region;
        }
        App.getBeaconManager().didEnterRegion(region);
        Beacon beacon = new Beacon.Builder().setId1(UUID).setId2("100").setId3("1").build();
        // Calls every registered ranging notifier directly with a one-item list, the way AltBeacon
        // reports a single beacon ranged in that region.
        for (RangeNotifier notifier : BeaconManager.getInstanceForApplication(app).getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), region);
        }
    }

    private JSONArray waitForLogs(int count) throws Exception {
        JSONArray logs = null;
        // Returns once at least count logs exist or after about ten seconds; on timeout the array
        // may be null or short, so the asserts that follow fail.
        for (int i = 0; i < 200 && (logs == null || logs.length() < count); i++) {
            Thread.sleep(50);
            logs = server.data.getJSONObject("myfitapp").optJSONArray("logs");
        }
        return logs;
    }

    @Test
    public void enteringTheRegionSendsItsEnterEventOnce() throws Exception {
        assertSame(MFBeaconManager.getInstance(), App.getBeaconManager());
        assertEquals(2, BeaconManager.getInstanceForApplication(app).getMonitoredRegions().size());
        enterAndRange();

        JSONArray logs = waitForLogs(1);
        assertEquals("3", logs.getJSONObject(0).getString("eventType"));
        assertEquals("5", logs.getJSONObject(0).getString("sourceId"));
        assertEquals("1", logs.getJSONObject(0).getString("locationId"));
        // After the first entry exactly one notification must exist; the second entry checks this
        // same count to prove nothing new was posted.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Welcome", notification.extras.getString(Notification.EXTRA_TITLE));

        // seen again within refireAfter: logged as suppressed, no second notification
        enterAndRange();
        logs = waitForLogs(2);
        assertEquals("SUPRESS", logs.getJSONObject(1).getString("notificationScope"));
        assertEquals(1, shadowOf(notifications).size());
    }
}
