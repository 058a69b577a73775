/*
 * Opens CockpitWebViewActivity with a WebModule whose URL is the StubServer's COCKPIT page. With
 * no trainer stored, the cockpit starts TrainerLoginActivity for result. The test drives that
 * login, accepts the success dialog, checks the result code and the stored password, and returns
 * the result to the cockpit. It then waits until the cockpit reports the user validated. Network
 * callbacks reach the main looper, which waitFor idles between sleeps.
 */
package com.albelix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.albelix.home.RunApp;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.trainer.model.Trainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/* The trainer cockpit against the stand-in server: with no trainer stored it opens the login; after it the page. */
@RunWith(RobolectricTestRunner.class)
public class CockpitWebViewActivityTest {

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

    /**
     * Polls at most 300 times, 50 ms apart, and returns silently on timeout, so callers assert
     * afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTrainerLogsInAndTheCockpitOpensItsPageWithTheStoredLogin() throws Exception {
        WebModule page = new WebModule(Module.ModuleType.WEB_VIEW);
        page.setName("Cockpit");
        page.setWebViewUrl(server.getUrl(StubServer.COCKPIT));
        // The activity reads its module as a Parceler-wrapped WebModule under Module.PARCEL_KEY.
        Intent intent = new Intent(App.instance(), CockpitWebViewActivity.class)
                .putExtra(Module.PARCEL_KEY, Parcels.wrap(WebModule.class, page));
        CockpitWebViewActivity cockpit = Robolectric.buildActivity(CockpitWebViewActivity.class, intent).setup().get();

        // no trainer stored: the staff login opens
        ShadowActivity.IntentForResult opened = shadowOf(cockpit).getNextStartedActivityForResult();
        assertEquals(TrainerLoginActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The login was started for result with request code 112.
        assertEquals(112, opened.requestCode);
        // The login activity is built from the captured intent, so it gets exactly what the
        // cockpit sent.
        TrainerLoginActivity login = Robolectric.buildActivity(TrainerLoginActivity.class, opened.intent).setup().get();
        ((EditText) login.findViewById(R.id.gs_login_username)).setText("coach");
        ((EditText) login.findViewById(R.id.gs_login_password)).setText("coach-pass");
        login.findViewById(R.id.gs_login_btn_login).performClick();
        // The success dialog appears only after the login request completes, so the test waits for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        ((AlertDialog) success).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        // The login finishes with result code 5, which is passed back to the cockpit below.
        assertEquals(5, shadowOf(login).getResultCode());
        // The trainer login is stored locally, which the cockpit checks next.
        assertEquals("coach-pass", Trainer.getFromLocalStore().getPassword());

        // back in the cockpit: the stored login is checked, then the page is opened with it
        shadowOf(cockpit).receiveResult(opened.intent, 5, new Intent());
        // The flag is set once the stored login has been validated.
        waitFor(() -> cockpit.didValidatedTheUser);
        assertTrue(cockpit.didValidatedTheUser);
        assertTrue(!cockpit.isFinishing());
    }
}
