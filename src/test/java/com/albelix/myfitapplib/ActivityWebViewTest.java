/*
 * Opens ActivityWebView with a WebModule for a timetable page and checks the loaded URL, the
 * title, the values the JavaScript bridge reports, an error banner whose retry reloads the page,
 * and which links leave the app. Only the first test starts the app from a StubServer beforehand,
 * so the club config the bridge reports is in place there. The other tests open the screen without
 * it.
 */
package com.albelix.myfitapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.albelix.home.RunApp;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.utils.FlashMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebViewTest {

    private static final String PAGE = "http://127.0.0.1:8080/club/timetable.html";

    /**
     * Parcels.wrap is given WebModule.class explicitly, and Robolectric's setup drives the
     * activity through create, start and resume before returning it.
     */
    private ActivityWebView openWebModule() {
        WebModule module = new WebModule(Module.ModuleType.WEB_VIEW);
        module.setId(42L);
        module.setName("Timetable");
        module.setWebViewUrl(PAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class);
        intent.putExtra(Module.PARCEL_KEY, Parcels.wrap(WebModule.class, module));
        return Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
    }

    @Test
    public void webModuleOpensItsPageAndThePageReadsTheAppThroughTheBridge() throws Exception {
        // the app starts on its home screen, which brings the club's config
        StubServer server = StubServer.start(0, "stubs/server/club.json");
        RunApp.startApp(server, 12);
        // The server is stopped right after start-up, because the checks need only the config
        // already loaded, and ShadowWebView only records the page URL without fetching it.
        server.stop();
        ActivityWebView activity = openWebModule();
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.web_view));

        assertEquals(PAGE, webView.getLastLoadedUrl());
        assertEquals("Timetable", activity.getSupportActionBar().getTitle());
        WebViewJavaScriptBridge bridge = (WebViewJavaScriptBridge) webView.getJavascriptInterface(ActivityWebView.JS_BRIDGE_NAME);
        assertEquals("42", bridge.getModuleId());
        assertEquals("5.106", bridge.getAppVersion());
        assertEquals("372900", bridge.getAppBuildVersion());
        assertEquals("Android", bridge.getPlatform());
        assertEquals("Riverside Fitness", bridge.getClubName());
        assertEquals("riverside-app", bridge.getAppId());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorBannerWhoseRetryLoadsItAgain() {
        ActivityWebView activity = openWebModule();
        WebView webView = activity.findViewById(R.id.web_view);
        FlashMessage banner = activity.findViewById(R.id.flash_message);
        assertEquals(View.GONE, banner.getVisibility());

        // The client's error callback is called by hand with the page URL as the failing URL, and
        // the test expects that call to show the banner.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        webView.loadUrl("about:blank"); // the WebView's own error page
        assertEquals(View.VISIBLE, banner.getVisibility());
        Button retry = banner.findViewById(R.id.flash_message_button);
        assertEquals("Retry", retry.getText().toString());

        // The looper is idled so that any work posted by the click runs before the reload and the
        // hidden banner are checked.
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheAppWhileOneOnTheModulesSiteStaysIn() {
        ActivityWebView activity = openWebModule();
        WebView webView = activity.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // false means the WebView keeps loading a link on the same host and port inside the app.
        // true means the client handled the link itself, here by starting an ACTION_VIEW intent
        // for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/club/prices.html"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://offers.example/club"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://offers.example/club", opened.getDataString());
    }
}
