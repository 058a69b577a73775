/*
 * Tests SingleShotLocationProvider's three outcomes against Robolectric's shadows. With permission
 * and GPS on, one simulated location reaches the callback. With permission denied, no fix arrives.
 * With GPS off, a dialog's positive button opens the location settings. Each test uses a
 * HomeActivity built through its full start, and the shared callback stores whatever it gets in
 * fix, which stays null unless a location is delivered.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.albelix.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One fix from the device reaches the callback; without permission it is asked for, with GPS off the user is sent to the settings. */
@RunWith(RobolectricTestRunner.class)
public class SingleShotLocationProviderTest {

    private HomeActivity activity;
    private LocationManager locationManager;
    private SingleShotLocationProvider.GPSCoordinates fix;
    /**
     * JUnit makes a new test object for each test, so fix starts null every time.
     */
    private final SingleShotLocationProvider.GeoLocationCallback callback = gps -> fix = gps;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void oneFixReachesTheCallback() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SingleShotLocationProvider.getInstance().requestSingleUpdate(activity, callback);

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        location.setTime(System.currentTimeMillis());
        // Feeds the location through the shadow manager; idling the main looper lets the listener
        // run before the checks.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();

        // The coordinates compare as floats with a 0.0001 tolerance, since -0.12 has no exact
        // float value.
        assertEquals(51.5f, fix.latitude, 0.0001f);
        assertEquals(-0.12f, fix.longitude, 0.0001f);
    }

    @Test
    public void deniedPermissionGivesNoFix() {
        // No permission was granted, so the call asks the activity for it instead of requesting a
        // location.
        SingleShotLocationProvider.getInstance().requestSingleUpdate(activity, callback);

        // Fine location is the second permission requested. The result below answers both
        // permissions, in that order, with denials.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        activity.onRequestPermissionsResult(SingleShotLocationProvider.PERMISSION_LOCATION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fix);
    }

    @Test
    public void disabledLocationAsksToSwitchItOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is off while permission is granted, so the provider shows a dialog rather than
        // waiting for a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SingleShotLocationProvider.getInstance().requestSingleUpdate(activity, callback);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button must start the system's location source settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(fix);
    }
}
