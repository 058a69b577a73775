/*
 * Exercises BLLoginActivity as the home screen opens it. Before each test, setup starts the stub
 * server and replaces the home screen's tiles with one BL module tile. That module gets its base
 * URL, Base64 API key and login settings from the server, and setup then points the app at it.
 * openLogin builds HomeActivity, waits for the tile, clicks it and builds BLLoginActivity from the
 * intent the click started. submit fills both fields, clicks login and idles until the activity
 * finishes or a dialog appears. The tests cover a password login and a web sign-in that link the
 * account, a wrong password, an empty field, the four-button limit and a link button.
 */
package com.albelix.blClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.albelix.home.HomeActivity;
import com.albelix.home.RunApp;
import com.albelix.legend.LegendAzureLoginActivity;
import com.albelix.modal.AppUser;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/* The BL login as the app opens it: a BL classes tile of the home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BLLoginActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        // identityProviderId 41 is the provider id the tests later use to find the saved AppUser
        // and the linked account; the API key is Base64-encoded with NO_WRAP so the encoded value
        // holds no line breaks.
        JSONObject module = new JSONObject().put("id", 105).put("name", "Classes").put("type", 22).put("identityProviderId", 41)
                .put("baseUrl", server.getUrl(StubServer.BL))
                .put("blApiKey", Base64.encodeToString("bl-key-1".getBytes(), Base64.NO_WRAP))
                .put("loginSettings", new JSONObject().put("loginText", "Your club account").put("buttons", new JSONArray()
                        .put(new JSONObject().put("label", "Register").put("url", server.getUrl() + "/pages/register.html"))));
        JSONObject tile = new JSONObject().put("x", 0).put("y", 0).put("width", 300).put("height", 100).put("module", module);
        // Replacing the whole tiles array leaves this as the only tile, so openLogin can click
        // child 0.
        server.data.getJSONObject("myfitapp").getJSONObject("homeScreen").put("tiles", new JSONArray().put(tile));
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /* the home screen's BL tile opens the login (request 112) */
    private BLLoginActivity openLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tiles = home.findViewById(R.id.home_tiles);
        // Up to 300 rounds of 50 ms, about fifteen seconds, idling the main looper so the home
        // screen's tile load can add its views.
        for (int i = 0; i < 300 && tiles.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tiles.getChildAt(0).performClick();
        // The tile starts the login for a result; building BLLoginActivity from that intent gives
        // the test the activity the app would have launched, with the module in its extras.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BLLoginActivity.class, intent).setup().get();
    }

    private static void submit(BLLoginActivity login, String username, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.gs_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.gs_login_password)).setText(password);
        login.findViewById(R.id.gs_login_btn_login).performClick();
        // The wait ends when the login finishes on success or a dialog appears on failure,
        // whichever comes first; if neither happens within about fifteen seconds, the caller's
        // asserts decide.
        for (int i = 0; i < 300 && !login.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aMemberLogsInAndTheAccountIsLinked() throws Exception {
        BLLoginActivity login = openLogin();
        submit(login, "member@riverside.example", "bl-pass");

        assertTrue(login.isFinishing());
        assertEquals(BLLoginActivity.LOGIN_RESULT_SUCCESS, shadowOf(login).getResultCode());
        // SL login: the BL member is linked to the app's SL user, whose id the BL user keeps
        AppUser blUser = AppUser.getUserByProviderId("41");
        assertEquals("3301", blUser.getMemberId());
        assertEquals("7", blUser.getAccountId());
        // Takes the last sl user, which the asserts below treat as the one this login created and
        // linked to the BL member.
        JSONArray slUsers = server.data.getJSONObject("sl").getJSONArray("users");
        JSONObject slUser = slUsers.getJSONObject(slUsers.length() - 1);
        assertEquals(blUser.getMfUserId(), slUser.getString("id"));
        assertEquals("3301", slUser.getJSONArray("externalIdentities").getJSONObject(0).getString("id"));
        // the account is linked on the myfitapp server
        JSONObject account = server.data.getJSONObject("myfitapp").getJSONArray("userAccounts").getJSONObject(0);
        assertEquals("41", account.getString("providerId"));
        assertEquals("3301", account.getString("externalId"));
    }

    @Test
    public void aMemberSignsInOnTheWebAndTheAccountIsLinked() throws Exception {
        // Adds an OAUTH_LINK button before the login opens, so it becomes button 2 and opens the
        // web login activity instead of a page.
        server.data.getJSONObject("myfitapp").getJSONObject("homeScreen").getJSONArray("tiles").getJSONObject(0)
                .getJSONObject("module").getJSONObject("loginSettings").getJSONArray("buttons")
                .put(new JSONObject().put("label", "Sign in with Legend").put("type", "OAUTH_LINK").put("url", server.getUrl(StubServer.LEGEND) + "/login"));
        BLLoginActivity login = openLogin();
        login.findViewById(R.id.gs_login_btn2).performClick();
        ShadowActivity.IntentForResult web = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LegendAzureLoginActivity.class.getName(), web.intent.getComponent().getClassName());

        LegendAzureLoginActivity webLogin = Robolectric.buildActivity(LegendAzureLoginActivity.class, web.intent).setup().get();
        WebView view = webLogin.findViewById(R.id.web_view);
        // Calls the WebView client directly with a redirect URL whose fragment carries
        // access_token; the test expects true, meaning the client handled the URL, and then
        // expects RESULT_OK on the web activity.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://app.example/oauth#access_token=legend-token-1"));
        assertEquals(Activity.RESULT_OK, shadowOf(webLogin).getResultCode());
        // Hands the web activity's result intent back to the login as onActivityResult would,
        // keyed by the original request intent.
        shadowOf(login).receiveResult(web.intent, Activity.RESULT_OK, shadowOf(webLogin).getResultIntent());
        // Idles until the login, which links the account in the background, finishes, or until
        // about fifteen seconds have passed.
        for (int i = 0; i < 300 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(login.isFinishing());
        assertEquals(BLLoginActivity.LOGIN_RESULT_SUCCESS, shadowOf(login).getResultCode());
        assertEquals("legend-token-1", AppUser.getUserByProviderId("41").getAccessToken());
        JSONObject account = server.data.getJSONObject("myfitapp").getJSONArray("userAccounts").getJSONObject(0);
        assertEquals("41", account.getString("providerId"));
    }

    @Test
    public void aWrongPasswordShowsTheErrorDialog() throws Exception {
        BLLoginActivity login = openLogin();
        submit(login, "member@riverside.example", "wrong");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // Compares with the string resource rather than a literal, so the check follows the app's
        // text for an invalid login.
        assertEquals(login.getString(R.string.GS_LIST_MSG_INVALID_LOGIN), message.getText().toString());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsItsMessage() throws Exception {
        BLLoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.gs_login_username)).setText("member@riverside.example");
        // The password stays empty, so the click must show the mandatory-password toast instead of
        // sending a request.
        login.findViewById(R.id.gs_login_btn_login).performClick();

        assertEquals(login.getString(R.string.gs_activity_login_password_mandatory_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanFourButtonsShowTheFirstFour() throws Exception {
        JSONArray buttons = server.data.getJSONObject("myfitapp").getJSONObject("homeScreen").getJSONArray("tiles").getJSONObject(0)
                .getJSONObject("module").getJSONObject("loginSettings").getJSONArray("buttons");
        // Together with Register this makes five buttons, Register and Page 2 to Page 5; the
        // fourth view shows Page 4, so only the first four are shown.
        for (int i = 2; i <= 5; i++) {
            buttons.put(new JSONObject().put("label", "Page " + i).put("url", server.getUrl() + "/pages/" + i + ".html"));
        }
        BLLoginActivity login = openLogin();

        TextView fourth = login.findViewById(R.id.gs_login_btn4);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        assertEquals("Page 4", fourth.getText().toString());
    }

    @Test
    public void aLinkButtonOpensItsPage() throws Exception {
        BLLoginActivity login = openLogin();
        TextView text = login.findViewById(R.id.title_view);
        assertEquals("Your club account", text.getText().toString());
        View button = login.findViewById(R.id.gs_login_btn1);
        assertEquals(View.VISIBLE, button.getVisibility());
        // With only the register button configured, button 2 is GONE, so button views without a
        // configured button are hidden.
        assertEquals(View.GONE, login.findViewById(R.id.gs_login_btn2).getVisibility());

        button.performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), opened.getComponent().getClassName());
        // The page opens as a WebModule parceled under Module.PARCEL_KEY, with the button's URL as
        // its web view URL and its label as its name.
        WebModule page = Parcels.unwrap(opened.getParcelableExtra(Module.PARCEL_KEY));
        assertEquals(server.getUrl() + "/pages/register.html", page.getWebViewUrl());
        assertEquals("Register", page.getName());
    }
}
