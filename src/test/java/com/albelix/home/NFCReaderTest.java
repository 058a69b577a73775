/*
 * Opens NFCReader the way the home screen's second tile opens it, then feeds the reader NFC
 * intents. An NDEF message holding a module link opens that module's screen, whether it arrives
 * directly or through the foreground dispatch PendingIntent. A tag without a link starts nothing
 * and leaves an NFC_SCAN_FAILURE record in the stub server's "sl" data. @Before writes a club file
 * with two tiles and an empty "sl" object, starts the server and points the app at club 5.
 */
package com.albelix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.ViewGroup;

import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NFCReaderTest {

    private static final String TILE = "{\"x\":0,\"y\":%d,\"width\":300,\"height\":100,\"module\":%s}";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        String tiles = String.format(TILE, 0, "{\"id\":7,\"name\":\"Opening hours\",\"type\":5,\"webViewUrl\":\"{server}/mf/pages/hours.html\"}")
                + "," + String.format(TILE, 110, "{\"id\":9,\"name\":\"Door\",\"type\":1002}");
        File data = File.createTempFile("club", ".json");
        data.deleteOnExit();
        // The empty "sl" object gives the server a place to keep the log records that the failure
        // test reads back.
        Files.write(data.toPath(), ("{\"club\":{\"id\":5,\"accountId\":3},\"myfitapp\":{\"homeScreen\":{\"tiles\":[" + tiles
                + "]}},\"sl\":{}}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, data.getPath());
        RunApp.pointAppAt(server, 5);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The NFC reader as the home screen's access control tile opens it. */
    private ActivityController<NFCReader> openReader() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RunApp.waitForHomeScreen(home);
        ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(1).performClick();
        // The "Door" moduleName extra confirms that the intent came from the second tile, and that
        // same intent then builds the reader, so the reader receives the tile's extras.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("Door", opened.getStringExtra("moduleName"));
        return Robolectric.buildActivity(NFCReader.class, opened).setup();
    }

    @Test
    public void aTagCarryingALinkOpensThatLinksModule() throws Exception {
        ActivityController<NFCReader> reader = openReader();
        NdefMessage message = new NdefMessage(NdefRecord.createUri(Uri.parse("myfitapp://module/7")));
        // newIntent reaches the already resumed reader through onNewIntent, which is how a tag
        // arrives while the reader is open.
        reader.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message}));

        Intent opened = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), opened.getComponent().getClassName());
        WebModule module = Parcels.unwrap(opened.getParcelableExtra(Module.PARCEL_KEY));
        assertEquals(server.getUrl() + "/mf/pages/hours.html", module.getWebViewUrl());
    }

    @Test
    public void aTagScannedWhileTheReaderIsInFrontComesInThroughItsForegroundDispatch() throws Exception {
        // Without the NFC feature, NfcAdapter.getDefaultAdapter returns null and the reader has no
        // adapter for foreground dispatch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<NFCReader> reader = openReader();
        NdefMessage message = new NdefMessage(NdefRecord.createUri(Uri.parse("myfitapp://module/7")));
        // the system fills the tag into the reader's dispatch intent and delivers it to the reader
        PendingIntent dispatch = shadowOf(NfcAdapter.getDefaultAdapter(reader.get())).getIntent();
        // The fill-in intent adds the action and the tag extras to the registered dispatch intent.
        // Robolectric only records the resulting start, so the next line hands that intent to the
        // reader itself.
        dispatch.send(reader.get(), 0, new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message}));
        reader.newIntent(shadowOf(reader.get()).getNextStartedActivity());

        // The dispatched tag must end in the same web view start as the directly delivered one.
        Intent opened = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aTagWithoutALinkLogsTheFailure() throws Exception {
        ActivityController<NFCReader> reader = openReader();
        // A plain tag intent with no NDEF messages, so there is no link to follow.
        reader.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED));

        assertNull(shadowOf(reader.get()).getNextStartedActivity());
        boolean logged = false;
        // The failure log reaches the server asynchronously, so the loop polls server.data every
        // 50 ms for at most 100 rounds, about 5 s. The "records" array may be missing until the
        // first upload, hence the null check.
        for (int i = 0; i < 100 && !logged; i++) {
            Thread.sleep(50);
            JSONArray records = server.data.getJSONObject("sl").optJSONArray("records");
            for (int r = 0; records != null && r < records.length(); r++) {
                // The |= keeps the flag true once any record matches, and the outer loop stops at
                // that point.
                logged |= "NFC_SCAN_FAILURE".equals(records.getJSONObject(r).getJSONObject("header").optString("eventType"));
            }
        }
        assertTrue(logged);
    }
}
