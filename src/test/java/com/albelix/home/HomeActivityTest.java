/*
 * Starts the app under Robolectric against a StubServer that serves a temporary club file with two
 * tiles, then checks the home screen built from it. The checks cover the tile count, placement and
 * labels, what a tap opens, and the error shown for a club that the file lacks. @Before creates a
 * fresh server for each test and @After stops it. launch writes the server URL and club id into
 * the app's settings before it builds HomeActivity, so the activity's start request goes to this
 * server for that club.
 */
package com.albelix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelix.home.tile.TileView;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.utils.FlashMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Tile template: %d is the tile's y and becomes its top margin, the first %s is the bottom
     * label text, and the second %s is the module JSON.
     */
    private static final String TILE = "{\"x\":0,\"y\":%d,\"width\":300,\"height\":100,\"bgColor\":\"1E88E5\",\"bgColorA\":1,"
            + "\"labelBottom\":{\"lblShow\":true,\"lblText\":\"%s\",\"lblHeight\":30,\"lblFontSize\":20,\"lblFont\":\"Helvetica-Bold\"},\"module\":%s}";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The first tile is a type 5 web module whose URL starts with the "{server}" placeholder,
        // which the click test expects to be replaced by the server's URL. The second tile, at y
        // 110, is a type 25 module.
        String tiles = String.format(TILE, 0, "Opening hours",
                "{\"id\":7,\"name\":\"Opening hours\",\"type\":5,\"webViewUrl\":\"{server}/mf/pages/hours.html\"}")
                + "," + String.format(TILE, 110, "Classes", "{\"id\":8,\"name\":\"Classes\",\"type\":25}");
        File data = File.createTempFile("club", ".json");
        data.deleteOnExit();
        // The club id here is 5, so launch(5) finds the club and launch(6) does not.
        Files.write(data.toPath(), ("{\"club\":{\"id\":5,\"accountId\":3},\"myfitapp\":{\"homeScreen\":{\"tiles\":[" + tiles
                + "]}}}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, data.getPath());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Points the app at the server and club, builds the activity through create, start and resume,
     * then loops until the home request shows tiles or the flash message.
     */
    private HomeActivity launch(int clubId) throws InterruptedException {
        RunApp.pointAppAt(server, clubId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RunApp.waitForHomeScreen(home);
        return home;
    }

    @Test
    public void theAppStartsAndTheHomeScreenShowsTheClubsTiles() throws Exception {
        // App.onCreate ran to its end: its last steps made the notification channels
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        NotificationManager notifications = App.instance().getSystemService(NotificationManager.class);
        // Both channels must exist, or App.onCreate stopped before its last steps.
        assertNotNull(notifications.getNotificationChannel("NEWS"));
        assertNotNull(notifications.getNotificationChannel("PERSONAL_COMM"));

        HomeActivity home = launch(5);
        ViewGroup tiles = home.findViewById(R.id.home_tiles);
        assertEquals(2, tiles.getChildCount());
        TileView second = (TileView) tiles.getChildAt(1);
        // The y of 110 from the JSON becomes a top margin of exactly 110.
        assertEquals(110, ((ViewGroup.MarginLayoutParams) second.getLayoutParams()).topMargin);
        // The tile's first child is the bottom label, which shows the lblText from the file.
        assertEquals("Classes", ((TextView) second.getChildAt(0)).getText().toString());
    }

    @Test
    public void aTileOpensItsModulesScreenAndATypeWithoutOneOpensNothing() throws Exception {
        HomeActivity home = launch(5);
        ViewGroup tiles = home.findViewById(R.id.home_tiles);

        // Tapping the web-module tile starts ActivityWebView, and the parcelled WebModule in the
        // intent carries the expanded URL.
        tiles.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), opened.getComponent().getClassName());
        WebModule module = Parcels.unwrap(opened.getParcelableExtra(Module.PARCEL_KEY));
        assertEquals(server.getUrl() + "/mf/pages/hours.html", module.getWebViewUrl());

        // MF classes: the class list is not in this library
        tiles.getChildAt(1).performClick();
        // The first started intent was already taken from the shadow above, so null here means the
        // second tap started nothing at all.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anUnknownClubShowsTheClubNotFoundError() throws Exception {
        HomeActivity home = launch(6);
        FlashMessage flash = home.findViewById(R.id.flash_message);
        // For an unknown club, no tiles are added and the flash message becomes visible instead.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildCount());
        assertEquals(android.view.View.VISIBLE, flash.getVisibility());
        TextView title = findText(flash, home.getString(R.string.HOME_ERR_TITLE_CLUB_NOT_FOUND));
        assertNotNull(title);
        assertNotNull(findText(flash, home.getString(R.string.HOME_ERRMSG_CLUB_NOT_FOUND)));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; it returns
     * the first match in child order, or null if nothing matches.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return (TextView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                TextView found = findText((ViewGroup) group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
