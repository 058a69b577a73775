/*
 * Opens the membership card screen against a server that refuses the licence and checks both ways
 * the refusal is handled. When the refusal has a message, a dialog shows it, the screen stays open
 * and the name stays empty. When licenceMessage is null, the screen finishes. Before each test the
 * app is pointed at a fresh StubServer and the system brightness is set to 100, so a later change
 * can be seen, and tearDown stops the server.
 */
package com.albelix.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelix.home.RunApp;
import com.albelix.module.MembershipCardModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The card screen against the stand-in, whose licence check always refuses: the card never loads. */
@RunWith(RobolectricTestRunner.class)
public class MFMembershipActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
        // WRITE_SETTINGS is granted so the brightness can be written here and later raised to 255,
        // as the first test expects.
        shadowOf(App.instance()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(App.instance().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wraps a MembershipCardModule with Parceler under Module.PARCEL_KEY and builds the screen. It
     * then polls up to 200 times at 50 ms each, about ten seconds, idling the main looper each
     * time so the answer can be delivered. It stops early once a dialog exists or the screen is
     * finishing.
     */
    private MFMembershipActivity open() throws Exception {
        MembershipCardModule module = new MembershipCardModule(new JSONObject(
                "{\"id\":101,\"name\":\"Membership card\",\"type\":44,\"identityProviderId\":21,\"codeDisplayType\":\"QRCODE\"}"));
        Intent intent = new Intent(App.instance(), MFMembershipActivity.class);
        intent.putExtra(Module.PARCEL_KEY, Parcels.wrap(module));
        MFMembershipActivity screen = Robolectric.buildActivity(MFMembershipActivity.class, intent).setup().get();
        // until the licence answer is handled
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void theScreenBrightensAsksForTheLicenceAndShowsTheRefusal() throws Exception {
        MFMembershipActivity screen = open();
        // One more second of looper time lets delayed work settle before the window and dialog are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(255, Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(hasText(content, "No licence"));
        assertTrue(hasText(content, "This feature is not licensed."));
        assertFalse(screen.isFinishing());
        TextView name = screen.findViewById(com.albelix.myfitapplib.R.id.legend_membership_username);
        assertEquals("", name.getText().toString());
    }

    @Test
    public void aRefusalWithNothingToSayOrDoClosesTheScreen() throws Exception {
        // The change is made before open, so the refusal arrives with no message, and the screen
        // is expected to finish instead of showing a dialog.
        server.data.getJSONObject("sl").put("licenceMessage", JSONObject.NULL);
        MFMembershipActivity screen = open();

        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. For a view that is
     * not a ViewGroup, the loop ends at once.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
