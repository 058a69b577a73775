package com.albelix.gsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.module.GSActivityModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/* The GS login against the stand-in server: the member's GS token is stored and the screen closes with result 4. */
@RunWith(RobolectricTestRunner.class)
public class GSLoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        App.instance().getSharedPreferences(Preferences.SHARED_PREFS_NAME, 0).edit()
                .putString("settings_server_url", server.getUrl(StubServer.MYFITAPP)).commit();
        App.instance().getSharedPreferences("com.myfitapp.config", 0).edit().putString("accountId", "7").commit();
        Config.getInstance().setGSApi(server.getUrl(StubServer.GS));
        Config.getInstance().setGSApiKey("gs-key-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMemberLogsInToGSAndTheTokenIsStored() throws Exception {
        Intent intent = new Intent(App.instance(), GSLoginActivity.class)
                .putExtra(Module.PARCEL_KEY, Parcels.wrap(new GSActivityModule()));
        GSLoginActivity login = Robolectric.buildActivity(GSLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.gs_login_username)).setText("member@riverside.example");
        ((EditText) login.findViewById(R.id.gs_login_password)).setText("gs-pass");
        login.findViewById(R.id.gs_login_btn_login).performClick();
        for (int i = 0; i < 300 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(login.isFinishing());
        assertEquals(GSLoginActivity.GS_LOGIN_RESULT_SUCCESS, shadowOf(login).getResultCode());
        assertTrue(AppUser.getUserByProviderId("gs-7").getAccessToken().startsWith("jwt-9001-"));
        assertEquals("member@riverside.example",
                server.data.getJSONObject("myfitapp").getJSONArray("userAccounts").getJSONObject(0).getString("username"));
    }
}
