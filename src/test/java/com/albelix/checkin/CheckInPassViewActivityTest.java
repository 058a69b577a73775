/*
 * Robolectric tests of the check-in pass screen, run against a StubServer loaded from club.json
 * whose JSON the tests read and edit directly. Each test logs the member in to InterFit, then
 * opens CheckInPassViewActivity with the check-in module and a location parcelled into its intent.
 * It then polls the main looper until the screen has loaded. The static helpers checkInModule,
 * logIn and waitFor are also called from InterFitLoginActivityTest.
 */
package com.albelix.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.api.LoginApi;
import com.albelix.locationFinder.Location;
import com.albelix.module.CheckInModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckInPassViewActivityTest {

    /**
     * Started on a free port (0) before each test and stopped after it, so edits to its data never
     * carry over between tests.
     */
    private StubServer server;
    /**
     * The check-in module parsed from this server's home-screen tiles; logIn takes its base URL
     * and club credentials from it.
     */
    private CheckInModule module;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        module = checkInModule(server);
        // Clears any InterFit login left by an earlier test, so each test starts logged out and
        // must call logIn itself.
        InterFitUser.logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The check-in module of the club's home screen. */
    static CheckInModule checkInModule(StubServer server) throws Exception {
        JSONArray tiles = server.data.getJSONObject("myfitapp").getJSONObject("homeScreen").getJSONArray("tiles");
        // Walks the tiles from index 0 and returns the first whose module type is 14, cast to
        // CheckInModule; the loop has no bound, so if no tile matches, getJSONObject throws a
        // JSONException once i passes the end of the array.
        for (int i = 0; ; i++) {
            if (tiles.getJSONObject(i).getJSONObject("module").getInt("type") == 14) {
                return (CheckInModule) Module.getModule(tiles.getJSONObject(i).getJSONObject("module"));
            }
        }
    }

    /** The member's InterFit login, as InterFitLoginActivity posts it: InterFitUser keeps the token. */
    static void logIn(StubServer server, CheckInModule module) throws InterruptedException {
        // Counted down only on success; onErrorResponse leaves it alone, so a refused login fails
        // the assertion below after the full 10 second wait.
        final CountDownLatch answered = new CountDownLatch(1);
        LoginApi api = new LoginApi(module.getBaseUrl(), new BaseApiClient.Listener<InterFitUser>() {
            public void onSuccessResponse(BaseApiClient request, InterFitUser user) {
                answered.countDown();
            }

            public void onErrorResponse(BaseApiClient request, MFResponseError error) {
            }
        });
        // The first two params are the member's own InterFit login, while user and password are
        // the club's credentials carried by the module.
        api.addParam("memberUser", "member");
        api.addParam("memberPassword", "if-pass");
        api.addParam("user", module.getUsername());
        api.addParam("password", module.getPassword());
        api.addParam("servletAction", "authenticateAction");
        api.fire();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
    }

    private CheckInPassViewActivity openPass(int locationIndex) throws Exception {
        // The location at this index of the server's locations array; index 0 is the one whose
        // address the first test expects.
        Location location = new Location(server.data.getJSONObject("myfitapp").getJSONArray("locations").getJSONObject(locationIndex));
        Intent intent = new Intent().putExtra(Module.PARCEL_KEY, Parcels.wrap(CheckInModule.class, module))
                .putExtra("PARCEL_KEY_Location", Parcels.wrap(Location.class, location));
        // setup() runs create, start, resume and visible, so the screen has sent its requests by
        // the time this returns; their answers are handled only when the main looper is idled,
        // which waitFor does.
        return Robolectric.buildActivity(CheckInPassViewActivity.class, intent).setup().get();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times, 50 ms apart, about 10 seconds in all; each round idles the main
        // looper so callbacks posted from network threads run on the test thread.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a timeout fails here with the condition still false.
        assertTrue(condition.call());
    }

    private static String row(CheckInPassViewActivity pass, int rowId) {
        View row = pass.findViewById(rowId);
        // Returns null for a row that is GONE, otherwise the text of its title_view; callers
        // compare against null to assert that a row is hidden.
        return row.getVisibility() == View.GONE ? null : ((TextView) row.findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void thePassShowsTheQrCodeOfItsCheckInIdWithTheMembersDetails() throws Exception {
        // The server reads this JSON on its own threads, so edits lock on the same object; with
        // birthday removed the birth_day row is hidden, hence the null expected below.
        synchronized (server.data) {
            server.data.getJSONObject("interfit").getJSONArray("members").getJSONObject(0).remove("birthday");
        }
        logIn(server, module);
        final CheckInPassViewActivity pass = openPass(0);
        // Waits for wrapper_view to become visible so the rows read below are already filled.
        waitFor(() -> pass.findViewById(R.id.wrapper_view).getVisibility() == View.VISIBLE);

        JSONObject checkIn = server.data.getJSONObject("interfit").getJSONArray("checkIns").getJSONObject(0);
        // Opening the pass for location 0 must have left a check-in on the server recorded for
        // site 1.
        assertEquals(1, checkIn.getInt("siteId"));
        String checkInId = String.valueOf(checkIn.getInt("checkInId"));
        assertEquals(checkInId, row(pass, R.id.ticket_code));
        assertEquals("PASS", ((TextView) pass.findViewById(R.id.ticket_code).findViewById(R.id.label_view)).getText().toString());
        assertTrue(row(pass, R.id.valid_until).length() > 0);
        assertEquals("Robin Member", row(pass, R.id.user_name));
        assertEquals("501", row(pass, R.id.member_id));
        assertEquals(null, row(pass, R.id.birth_day));
        assertEquals("1 River Road, AB1 2CD Riverton", row(pass, R.id.location_info));

        // Reads the QR image back as ARGB pixels, binarises them with ZXing and decodes; the text
        // must equal the check-in id shown in the PASS row.
        Bitmap qr = ((BitmapDrawable) ((ImageView) pass.findViewById(R.id.bar_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(checkInId, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void retryAfterTheMemberDetailsFailedLoadsThePass() throws Exception {
        logIn(server, module);
        JSONObject member = server.data.getJSONObject("interfit").getJSONArray("members").getJSONObject(0);
        Location location = new Location(server.data.getJSONObject("myfitapp").getJSONArray("locations").getJSONObject(0));
        Intent intent = new Intent().putExtra(Module.PARCEL_KEY, Parcels.wrap(CheckInModule.class, module))
                .putExtra("PARCEL_KEY_Location", Parcels.wrap(Location.class, location));
        // Only onCreate runs here, so the rest of the lifecycle is held back while the server data
        // is changed.
        ActivityController<CheckInPassViewActivity> controller = Robolectric.buildActivity(CheckInPassViewActivity.class, intent).create();
        // the pass is issued; the member details asked for next fail
        for (int i = 0; i < 200 && !server.data.getJSONObject("interfit").has("checkIns"); i++) {
            Thread.sleep(50);
        }
        Object token;
        synchronized (server.data) {
            // With the member's authToken taken away, the member-details request fails; the token
            // is kept so it can be restored before the retry.
            token = member.remove("authToken");
        }
        // Completes the lifecycle that create() began; the screen then handles the failed answer
        // and shows its flash message.
        final CheckInPassViewActivity pass = controller.start().postCreate(null).resume().visible().get();
        final View flash = pass.findViewById(R.id.flash_message);
        waitFor(() -> flash.getVisibility() == View.VISIBLE);
        synchronized (server.data) {
            // Restores the token so the retry started from the flash button can succeed.
            member.put("authToken", token);
        }

        flash.findViewById(R.id.flash_message_button).performClick();
        // The member's name appearing shows that the retry reloaded the member details.
        waitFor(() -> "Robin Member".equals(row(pass, R.id.user_name)));
    }
}
